/*
 * Collects stateless demo members: static greeters that print a fixed line, methods that always
 * raise a RuntimeException wrapping a checked Exception, two clock checks that print one of three
 * messages, Date factories, and several loops with empty bodies. With no fields, the members can
 * be called in any order.
 */
package demo;

import java.util.Date;

/**
    Dummy class.
*/
public class DemoLogger {
    /**
     * The args parameter is never read; each call writes Hello and a line separator to System.out.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public void failWrapped() {
        // Catching the checked Exception and wrapping it lets the method throw without declaring
        // it. Callers receive a RuntimeException whose cause has the message Failed.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date each time, set to the time of the call in milliseconds.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }

    public Date startTime() {
        return new Date();
    }

    /**
     * The saved reading is compared with two later reads. The less-than branch needs the wall
     * clock to move back, the equal branch needs the third read to match, and otherwise the
     * forward message prints.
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

    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same three-way test as checkClock. For example, readings 7, 7 and 7 print the equal
     * message.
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

    public void failAlways() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like failWrapped, this throws a RuntimeException whose getCause() is the Exception with the
     * message Failed.
     */
    public void raiseError() {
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

    public void tickLoop() {
        for (int i = 0; i<10; i++) {
        }
    }

    /**
     * The empty body keeps the loop free of side effects; i goes from 0 to 9 and is then
     * discarded.
     */
    public void countUp() {
        for (int i = 0; i<10; i++) {
        }
    }

    /**
     * Has the same empty ten-step loop as the others in this class; no field or output changes.
     */
    public void pollLoop() {
        for (int i = 0; i<10; i++) {
        }
    }

}
