/*
 * Groups stateless sample methods: static greet methods that print a line, clock checks on
 * System.currentTimeMillis, methods that always end in a RuntimeException, a method returning a
 * new Date, and empty counting loops. No fields are shared, so the methods can be called in any
 * order.
 */
package probe;

public class SampleProbeThree {
    /**
     * Prints Hello and a line separator to standard output; greet2 to greet6 do likewise.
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
    public static void greet6(final String[] args) {
        System.out.println("Hello");
    }

    public void checkClock1()
    {
        // Taken once as the reference point; the tests below each make a new read to compare
        // against it.
        long start = System.currentTimeMillis();
        // Holds only if the wall clock is set back after start was taken.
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
            // The catch below wraps this checked Exception in a RuntimeException, so no throws
            // clause is needed and every call fails with a cause whose message is Failed.
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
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
    public void checkClock3()
    {
        long start = System.currentTimeMillis();
        // Reading the clock separately for each test means the chosen message depends on when each
        // read happens, not on one fixed elapsed value.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClock4()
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
    public java.util.Date currentDate1() {
        // Each call gives a new Date at the current millisecond, so callers may change theirs
        // without affecting others.
        return new java.util.Date();
    }
    public void failWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void countToTen2() {
        // ii runs 0 through 9, ten passes, over an empty body, so nothing changes.
        for (int ii = 0; ii < 10; ii++) {
        }
    }
    public void failWrapped5() {
        try {
            // Same pattern as failWrapped1: the RuntimeException's getCause() returns the
            // Exception with message Failed.
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void checkClock5()
    {
        long start = System.currentTimeMillis();
        // True only if the system clock moves backwards between the two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void failWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void countToTen1() {
        // Ten empty passes, ii from 0 to 9; the method returns with no state changed.
        for (int ii = 0; ii < 10; ii++) {
        }
    }
}
