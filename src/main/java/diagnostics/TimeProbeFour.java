/*
 * Prints a greeting from static methods, throws wrapped failures, returns the current time as new
 * Date objects, compares successive clock reads and spins empty loops. Nothing is stored in
 * fields, so calls share no state beyond the console and need no order.
 */
package diagnostics;

import java.util.Date;

public class TimeProbeFour {

    /**
     * Static and ignores its argument, so it can be called without an instance and with a null
     * array.
     */
    public static void sayHelloFirst(final String[] arguments) {
        System.out.println("Hello");
    }
    public static void sayHelloSecond(final String[] arguments) {
        System.out.println("Hello");
    }
    public static void sayHelloThird(final String[] arguments) {
        System.out.println("Hello");
    }
    public static void sayHelloFourth(final String[] arguments) {
        System.out.println("Hello");
    }
    public static void sayHelloFifth(final String[] arguments) {
        System.out.println("Hello");
    }
    public static void sayHelloSixth(final String[] arguments) {
        System.out.println("Hello");
    }
    public static void sayHelloSeventh(final String[] arguments) {
        System.out.println("Hello");
    }
    public static void sayHelloEighth(final String[] arguments) {
        System.out.println("Hello");
    }
    /**
     * The first test needs the second clock read to be earlier than the first, as when the wall
     * clock is set back between reads.
     */
    public void checkTimeProgressFirst() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Always ends by throwing a RuntimeException whose cause is an Exception with message Failed.
     */
    public void throwFailureFirst() {
        try {
            throw new Exception("Failed");
        }catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwFailureSecond() {
        try {
            throw new Exception("Failed");
        }catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Each test reads the clock anew: with start 500, reads of 500 then 501 print the forward
     * line, not the still one.
     */
    public void checkTimeProgressSecond() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Returns a distinct Date on every call, so a caller changing it affects no other caller.
     */
    public Date getCurrentDate() {
        return new Date();
    }
    public Date getCurrentDateAlt() {
        return new Date();
    }
    public void throwFailureThird() {
        try {
            throw new Exception("Failed");
        }catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getCurrentDateThird() {
        return new Date();
    }
    public void throwFailureFourth() {
        try {
            throw new Exception("Failed");
        }catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwFailureFifth() {
        try {
            throw new Exception("Failed");
        }catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Loops ten times with an empty body and no side effect.
     */
    public void runEmptyLoopFirst() {
        for(int i = 0; i < 10; i++) {}
    }
    public void runEmptyLoopSecond() {
        for(int i = 0; i < 10; i++) {}
    }

}
