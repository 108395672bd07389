/*
 * Holds stateless demo members: five static greeters that each print Hello, four clock checks that
 * print one of three messages, methods that always throw a wrapped exception, loops with empty
 * bodies, and two Date factories. The class has no fields, so the methods share no data and need
 * no call order.
 */
package demo;

import java.util.Date;

/**
    Dummy class.
*/
public class DemoRunner {
    /**
     * The args parameter is ignored; null or empty input prints the same Hello line to System.out.
     */
    public static void runHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTo(String[] args) {
        System.out.println("Hello");
    }

    public static void showGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void echoGreeting(String[] args) {
        System.out.println("Hello");
    }

    public void checkClock() {
        // Only this first reading is saved. Each later test calls currentTimeMillis again, so the
        // two comparisons can see different times.
        final long timestamp = System.currentTimeMillis();
        // This branch is reached only if system time is set back between the two reads, because
        // currentTimeMillis is wall-clock time.
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWrapped() {
        // The checked Exception is caught as soon as it is thrown, so the method always ends by
        // throwing a RuntimeException with that Exception as its cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop has an empty body; it counts i from 0 to 9 and leaves no other state changed.
     */
    public void pauseBriefly() {
        for (int i = 0; i<10; i++) {
        }
    }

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

    public void idleTen() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void verifyClock() {
        final long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    public void tickLoop() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void countUp() {
        for (int i = 0; i<10; i++) {
        }
    }

    /**
     * Each call returns a new mutable Date set to the current millisecond.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }

    /**
     * Runs the same three-way test as checkClock on fresh readings, so the message printed may
     * differ from an earlier call.
     */
    public void recheckClock() {
        final long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Uses the same test again: a saved reading followed by a separate clock read for each
     * comparison.
     */
    public void monitorClock() {
        final long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like failWrapped, this raises a RuntimeException wrapping the Exception with the message
     * Failed on every call.
     */
    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
