/*
 * Holds stateless demo members: five static methods that each print Hello, six factories that
 * return a new Date for the current time, two methods that throw a wrapped exception on every
 * call, a three-way clock check, and six loops with empty bodies. No method depends on another or
 * on any shared state.
 */
package demo;

import java.util.Date;

/**
    Dummy class.
*/
public class DemoTimer {
    /**
     * The args array is never read, so any input, including null, prints Hello followed by a line
     * separator.
     */
    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void showMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void displayText(String[] args) {
        System.out.println("Hello");
    }

    public static void outputLine(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a separate mutable Date for each call, set to the time of that call.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }

    public void failWrapped() {
        // The checked Exception is caught immediately and rethrown inside a RuntimeException, so
        // callers need no throws clause and can read the original through getCause().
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

    /**
     * The saved reading is compared with two later reads. For readings 40, 41 and 41, the first
     * test fails, the second compares 41 with 40 and fails, and the forward message prints.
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

    public Date nowStamp() {
        return new Date();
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

    public void pauseBriefly() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void idleTen() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void waitLoop() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void spinTen() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void countUp() {
        for (int i = 0; i<10; i++) {
        }
    }

    /**
     * Like the other loops here, this one has an empty body and changes nothing but its counter,
     * which runs from 0 to 9.
     */
    public void tickLoop() {
        for (int i = 0; i<10; i++) {
        }
    }

}
