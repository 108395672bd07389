/*
 * Mixes unrelated probes in no set order: static greeters, empty counting loops, methods that
 * always throw, clock comparisons and two Date getters. With no fields, the methods share no state
 * and can be called in any order.
 */
package diagnostics;

import java.util.Date;

public class TimeProbeThree {

    /**
     * The array is not final here but is never read or reassigned, so any value, null included, is
     * accepted.
     */
    public static void sayHelloFirst(String[] arguments) {
        System.out.println("Hello");
    }
    public static void sayHelloSecond(String[] arguments) {
        System.out.println("Hello");
    }
    public static void sayHelloThird(String[] arguments) {
        System.out.println("Hello");
    }
    public static void sayHelloFourth(String[] arguments) {
        System.out.println("Hello");
    }
    public static void sayHelloFifth(String[] arguments) {
        System.out.println("Hello");
    }
    /**
     * Counts i from 0 to 9 and discards it; the loop body is empty.
     */
    public void runEmptyLoopFirst() {
        for(int i = 0; i < 10; i++) {}
    }
    public void runEmptyLoopSecond() {
        for(int i = 0; i < 10; i++) {}
    }
    /**
     * Throws and immediately catches a checked Exception, rethrowing it as the cause of a
     * RuntimeException that escapes to the caller.
     */
    public void throwFailureFirst() {
        try {
            throw new Exception("Failed");
        }catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * startTime is read once; each branch test then queries the clock again, so the tests may see
     * different times.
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
    public void throwFailureSecond() {
        try {
            throw new Exception("Failed");
        }catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void runEmptyLoopThird() {
        for(int i = 0; i < 10; i++) {}
    }
    public void runEmptyLoopFourth() {
        for(int i = 0; i < 10; i++) {}
    }
    /**
     * With start 3000, a first read of 2999 prints the time-travelling line, while reads of 3000
     * then 3000 print the still line.
     */
    public void checkTimeProgressThird() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkTimeProgressFourth() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void runEmptyLoopFifth() {
        for(int i = 0; i < 10; i++) {}
    }
    /**
     * Returns a new Date stamped with the current millisecond; no instance is reused.
     */
    public Date getCurrentDate() {
        return new Date();
    }
    public void runEmptyLoopSixth() {
        for(int i = 0; i < 10; i++) {}
    }
    public Date getCurrentDateAlt() {
        return new Date();
    }
    /**
     * Like the other failure methods, it never returns, and the wrapped cause holds the message
     * Failed.
     */
    public void throwFailureThird() {
        try {
            throw new Exception("Failed");
        }catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

}
