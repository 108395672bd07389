/*
 * Offers demo members with no fields: six static methods that print one fixed word, five factories
 * that return the current time as a new Date, methods that always throw a RuntimeException
 * wrapping a checked one, a three-way clock check, and loops with empty bodies. The methods do not
 * depend on one another.
 */
package demo;

import java.util.Date;

/**
    Dummy class.
*/
public class DemoErrorHandler {
    /**
     * The args array is ignored, so null or empty input still prints Hello followed by a line
     * separator.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every call creates a separate mutable Date set to the current millisecond, so changing one
     * result leaves later results unchanged.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }

    /**
     * The else-if makes a third clock read. With readings 500, 501 and 502, neither the less-than
     * nor the equal test holds, so the forward message prints.
     */
    public void checkClock() {
        final long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWrapped() {
        // The thrown Exception is caught at once and wrapped, so every call raises a
        // RuntimeException with that Exception as its cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date startTime() {
        return new Date();
    }

    public Date endTime() {
        return new Date();
    }

    public Date nowStamp() {
        return new Date();
    }

    /**
     * The loop body is empty, so only i changes, from 0 to 9.
     */
    public void idleTen() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date lastTime() {
        return new Date();
    }

    public void waitLoop() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void spinTen() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void failAlways() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This loop changes no fields, like idleTen, waitLoop and spinTen, so running it has no
     * visible effect.
     */
    public void pauseBriefly() {
        for (int i = 0; i<10; i++) {
        }
    }

}
