/*
 * Groups stateless sample methods: static greet methods that print a line, clock checks on
 * System.currentTimeMillis, methods returning a new Date, methods that always end in a
 * RuntimeException, and empty counting loops. No fields are shared, so the methods can be called
 * in any order.
 */
package probe;

public class SampleProbeFive {
    /**
     * Prints Hello and a line separator to standard output; greet2 to greet5 do the same.
     */
    public static void greet1(final String[] args) {
        System.out.println("Hello");
    }
    public static void greet2(final String[] args) {
        System.out.println("Hello");
    }
    public static void greet3(final String[] args) {
        System.out.println("Hello");
    }
    public static void greet4(final String[] args) {
        System.out.println("Hello");
    }
    public static void greet5(final String[] args) {
        System.out.println("Hello");
    }

    /**
     * The counter goes 0 through 9, ten passes, over an empty body, so the method returns with no
     * state changed.
     */
    public void countToTen1() {
        for (int ii = 0; ii < 10; ii++) {
        }
    }
    public void checkClock1()
    {
        long start = System.currentTimeMillis();
        // Each test reads the clock again, so the readings can differ: with start 1000, a read of
        // 1000 and then 1001 fails both tests and prints the else message.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void failWrapped1() {
        try {
            // The catch just below takes this checked Exception and rethrows it wrapped, so no
            // throws clause is needed and every call ends in a RuntimeException whose cause
            // carries the message Failed.
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public java.util.Date currentDate1() {
        // Each call returns a new Date set to the current time in milliseconds.
        return new java.util.Date();
    }
    public void checkClock2()
    {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public java.util.Date currentDate2() {
        return new java.util.Date();
    }
    public void countToTen2() {
        for (int ii = 0; ii < 10; ii++) {
        }
    }
    public void checkClock3()
    {
        long start = System.currentTimeMillis();
        // The first branch can only be taken if the wall clock is set back between the two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void countToTen3() {
        for (int ii = 0; ii < 10; ii++) {
        }
    }
    public void failWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void failWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public java.util.Date currentDate3() {
        return new java.util.Date();
    }
    public void countToTen4() {
        for (int ii = 0; ii < 10; ii++) {
        }
    }
    public void failWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void countToTen5() {
        for (int ii = 0; ii < 10; ii++) {
        }
    }
}
