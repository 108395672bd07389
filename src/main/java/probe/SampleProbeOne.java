/*
 * Groups stateless sample methods: static greet methods that print a line, clock checks on
 * System.currentTimeMillis, methods that always end in a RuntimeException, a method returning a
 * new Date, and empty counting loops. No fields are shared, so the methods can be called in any
 * order.
 */
package probe;

public class SampleProbeOne {
    /**
     * Prints Hello followed by a line separator; greet2 to greet7 are the same.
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
    public static void greet7(final String[] args) {
        System.out.println("Hello");
    }

    public void checkClock1()
    {
        long start = System.currentTimeMillis();
        // The clock is read again here instead of reusing one later value, so each branch test
        // sees its own reading.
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
            // The catch below converts this checked Exception into a RuntimeException carrying it
            // as the cause, so the method declares no throws and every call fails.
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
    public void checkClock3()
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
    /**
     * Returns a new, separately owned Date set to the current millisecond.
     */
    public java.util.Date currentDate1() {
        return new java.util.Date();
    }
    public void failWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void checkClock4()
    {
        long start = System.currentTimeMillis();
        // True only when the system clock is moved back between taking start and this read.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClock5()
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
    public void failWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    /**
     * Same wrapping: each call ends in a RuntimeException whose cause has the message Failed.
     */
    public void failWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void countToTen1() {
        // Ten passes, ii from 0 to 9, with nothing in the body, so the method has no effect beyond
        // the time spent.
        for (int ii = 0; ii < 10; ii++) {
        }
    }
    public void countToTen2() {
        // Same ten empty passes as countToTen1.
        for (int ii = 0; ii < 10; ii++) {
        }
    }
}
