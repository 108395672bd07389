/*
 * Mostly returns the current time as fresh Date objects, alongside greeters, one always-throwing
 * method, two clock-ordering checks and empty loops. No fields exist, so no method affects
 * another.
 */
package diagnostics;

import java.util.Date;

public class TimeProbeSix {

    /**
     * Never reads arguments; prints Hello whatever is passed, null included.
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
     * Each getter builds a new mutable Date, so returned objects are never shared between calls.
     */
    public Date getCurrentDate() {
        return new Date();
    }
    public Date getCurrentDateAlt() {
        return new Date();
    }
    public Date getCurrentDateThird() {
        return new Date();
    }
    public Date getCurrentDateFourth() {
        return new Date();
    }
    public Date getCurrentDateFifth() {
        return new Date();
    }
    /**
     * Converts the checked Exception to a RuntimeException; getCause on the result returns the
     * original with message Failed.
     */
    public void throwFailureFirst() {
        try {
            throw new Exception("Failed");
        }catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getCurrentDateSixth() {
        return new Date();
    }
    /**
     * A backwards step of the wall clock before the first test selects the first branch; a third
     * read equal to the start selects the second.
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
    public Date getCurrentDateSeventh() {
        return new Date();
    }
    /**
     * With start 700 and later reads of 700 and 701, neither test matches and the forward line
     * prints.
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
    public Date getCurrentDateEighth() {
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
     * Ten empty iterations with no effect besides time.
     */
    public void runEmptyLoopSixth() {
        for(int i = 0; i < 10; i++) {}
    }

}
