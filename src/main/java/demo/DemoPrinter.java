/*
 * Groups independent demo methods with no shared state: five static greeters that each print
 * Hello, factories that return a new Date, three methods that always throw a RuntimeException
 * wrapping a checked Exception, two three-way clock checks, and six loops with empty bodies. No
 * method calls another, so the order of calls does not matter.
 */
package demo;

import java.util.Date;

/**
    Dummy class.
*/
public class DemoPrinter {
    /**
     * The args array is never read, so a null array is accepted and Hello plus a line separator is
     * printed.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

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

    /**
     * Each call builds a new mutable Date at the current millisecond, so callers can change their
     * copy without affecting other callers.
     */
    public Date currentDate() {
        return new Date();
    }

    public void failWrapped() {
        // The checked Exception is thrown and caught at once, so control always reaches the
        // rethrow as a RuntimeException with that Exception as its cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each test reads the clock again. Readings 20, 20 and 20 print the equal message, while
     * readings 20, 20 and 21 fall through to the forward message.
     */
    public void checkClock() {
        final long timestamp = System.currentTimeMillis();
        // The first branch runs only if the wall clock moves backward between reads, since
        // currentTimeMillis follows system time changes.
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date rather than a shared one, so each caller gets its own time of call.
     */
    public Date createTimestamp() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }

    public void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
     * Uses the same logic as checkClock: one saved reading, then a separate clock read for each
     * comparison.
     */
    public void compareTime() {
        final long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void waitBriefly() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void pauseTenTimes() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void spinOnce() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void idleTenTimes() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void busyWait() {
        for (int i = 0; i<10; i++) {
        }
    }

    /**
     * The body is empty, so the ten iterations change nothing outside the loop variable.
     */
    public void loopTen() {
        for (int i = 0; i<10; i++) {
        }
    }

}
