/*
 * Leans on clock checks: several methods take a start time and compare fresh clock reads against
 * it, printing whether time went back, held or moved on. Alongside sit static greeters, getters
 * returning new Date objects, methods that always throw wrapped exceptions and empty loops. The
 * class keeps no fields, so nothing is shared and no call order is required.
 */
package diagnostics;

import java.util.Date;

public class TimeProbeTwo {

    /**
     * Static, ignores arguments, and prints one line per call.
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
    /**
     * Wraps the current time in a new Date; two calls in the same millisecond still give separate
     * objects.
     */
    public Date getCurrentDate() {
        return new Date();
    }
    public Date getCurrentDateAlt() {
        return new Date();
    }
    /**
     * The catch turns the checked Exception into a RuntimeException, so no throws clause is
     * needed; callers always receive an exception.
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
     * Only the first branch needs the clock to move backwards, as when the system time is reset
     * between reads.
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
    public Date getCurrentDateThird() {
        return new Date();
    }
    public void throwFailureThird() {
        try {
            throw new Exception("Failed");
        }catch(Exception e) {
            throw new RuntimeException(e);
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
    /**
     * Three reads in total: with start 4000, reads of 4000 and 4000 print the still line, while
     * 4000 then 4001 print the forward line.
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
    public Date getCurrentDateFourth() {
        return new Date();
    }
    public Date getCurrentDateFifth() {
        return new Date();
    }
    /**
     * Output depends solely on timing, so repeated calls may print different lines.
     */
    public void checkTimeProgressFifth() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void runEmptyLoopFirst() {
        for(int i = 0; i < 10; i++) {}
    }
    public void runEmptyLoopSecond() {
        for(int i = 0; i < 10; i++) {}
    }
    /**
     * Runs ten empty iterations and returns nothing.
     */
    public void runEmptyLoopThird() {
        for(int i = 0; i < 10; i++) {}
    }

}
