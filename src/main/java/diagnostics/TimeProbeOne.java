/*
 * Exercises basic runtime behaviour: static greeters print Hello, several methods compare the
 * clock before and after, two return new Date objects, others throw an unchecked wrapper around a
 * checked exception, and the rest run empty loops. No fields are declared, so each method stands
 * alone and can be called repeatedly in any order.
 */
package diagnostics;

import java.util.Date;

public class TimeProbeOne {

    /**
     * args goes unused; an empty or null array gives the same output.
     */
    public static void sayHelloFirst(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloSecond(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloThird(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloFourth(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloFifth(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Sets the baseline before the comparisons; each comparison then takes its own reading of the
     * wall clock.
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
     * With start 2000, a first read of 2000 fails the less-than test and a second read of 2001
     * fails equality, so the forward line prints.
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
    public Date getCurrentDate() {
        return new Date();
    }
    /**
     * Throws and catches a checked Exception, then rethrows it wrapped, so the method declares no
     * throws and never completes normally.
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
    public void throwFailureThird() {
        try {
            throw new Exception("Failed");
        }catch(Exception e) {
            throw new RuntimeException(e);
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
    /**
     * Like getCurrentDate, builds a new Date from the current millisecond on each call.
     */
    public Date getCurrentDateAlt() {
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
     * Ten iterations of an empty body; only elapsed time changes.
     */
    public void runEmptyLoopSixth() {
        for(int i = 0; i < 10; i++) {}
    }

}
