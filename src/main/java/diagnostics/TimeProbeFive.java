/*
 * Groups stand-alone probes: static greeters printing a fixed line, methods that always throw,
 * getters returning a fresh Date, a clock-ordering check and empty loops. The class has no fields,
 * so no call depends on another and they may run in any order.
 */
package diagnostics;

import java.util.Date;

public class TimeProbeFive {

    /**
     * The arguments are never read, so a null array prints Hello too.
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
    /**
     * Wraps the checked Exception so callers need no throws clause; the method never returns
     * normally.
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
    public Date getCurrentDate() {
        return new Date();
    }
    public Date getCurrentDateAlt() {
        return new Date();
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
    public Date getCurrentDateFourth() {
        return new Date();
    }
    public Date getCurrentDateFifth() {
        return new Date();
    }
    /**
     * Reads the clock three times: with start 1000, reads of 1000 and then 1001 fail both tests
     * and print the forward line.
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
     * Builds a new Date on each call, holding the current time.
     */
    public Date getCurrentDateSixth() {
        return new Date();
    }
    public Date getCurrentDateSeventh() {
        return new Date();
    }
    public void runEmptyLoopFirst() {
        for(int i = 0; i < 10; i++) {}
    }
    public void runEmptyLoopSecond() {
        for(int i = 0; i < 10; i++) {}
    }
    public void runEmptyLoopThird() {
        for(int i = 0; i < 10; i++) {}
    }
    public void runEmptyLoopFourth() {
        for(int i = 0; i < 10; i++) {}
    }
    public void runEmptyLoopFifth() {
        for(int i = 0; i < 10; i++) {}
    }
    /**
     * Ten empty passes; nothing observable changes but elapsed time.
     */
    public void runEmptyLoopSixth() {
        for(int i = 0; i < 10; i++) {}
    }

}
