/*
 * Provides standalone demo methods of five kinds: static greeters that print one fixed line,
 * methods that throw a wrapped exception on every call, clock checks that print one of three
 * messages, loops with empty bodies, and factories for Date objects. The class has no fields, so
 * no state is shared, and the methods can be called in any order.
 */
package demo;

import java.util.Date;

/**
    Dummy class.
*/
public class DemoChecker {
    /**
     * The args array is never read, so a null, empty or filled array gives the same result: the
     * word Hello and a line separator on System.out.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public void failWrapped() {
        // The checked Exception is caught as soon as it is thrown, so every call ends with a
        // RuntimeException whose getCause() is that Exception with the message Failed, and callers
        // need no throws clause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * One reading is saved, and then the clock is read again in each test. With readings 1000,
     * 1000 and 1001, the first test fails because 1000 is not less than 1000, and the second fails
     * because 1001 is not 1000, so the forward message prints.
     */
    public void checkClock() {
        final long timestamp = System.currentTimeMillis();
        // This branch runs only if the wall clock steps backward between the two reads, for
        // example after a system time change, because currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The body is empty, so the loop changes no state; it only counts i from 0 to 9.
     */
    public void pauseBriefly() {
        for (int i = 0; i<10; i++) {
        }
    }

    public void idleTen() {
        for (int i = 0; i<10; i++) {
        }
    }

    /**
     * Each call returns a new mutable Date set to the current time in milliseconds, so callers do
     * not share an instance.
     */
    public Date currentDate() {
        return new Date();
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

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Uses the same three-way test as checkClock. The equal branch depends on a third clock read
     * matching the saved one, not on the second read.
     */
    public void compareTime2() {
        final long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate() {
        return new Date();
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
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

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This throws a RuntimeException wrapping the checked Exception, in the same way as
     * failWrapped; nothing is logged or suppressed.
     */
    public void failSilently() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date lastTime() {
        return new Date();
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each comparison reads the clock again, so the three messages depend on readings taken at
     * different moments.
     */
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

}
