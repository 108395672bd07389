/*
 * Groups stateless sample methods: static greet methods that print a line, methods returning a new
 * Date, methods that always end in a RuntimeException, and clock checks on
 * System.currentTimeMillis. No fields are shared, so the methods can be called in any order.
 */
package probe;

public class SampleProbeFour {
    /**
     * Writes Hello and a line separator to standard output; the other greet methods behave the
     * same way.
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
    /**
     * Date is mutable, so each call builds a fresh instance holding the current time and callers
     * never share one.
     */
    public java.util.Date currentDate1() {
        return new java.util.Date();
    }
    public java.util.Date currentDate2() {
        return new java.util.Date();
    }
    public void failWrapped1() {
        try {
            // Caught right away by the catch below and rethrown as a RuntimeException with this
            // Exception as its cause, so callers see an unchecked exception and need no throws
            // clause.
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public java.util.Date currentDate3() {
        return new java.util.Date();
    }
    public void checkClock1()
    {
        long start = System.currentTimeMillis();
        // Compares a fresh clock read with start; only a backward adjustment of the system clock
        // between the two reads makes this true.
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
    public void failWrapped4() {
        try {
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
    /**
     * Every call throws; the RuntimeException's getCause() returns the Exception whose message is
     * Failed.
     */
    public void failWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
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
    public void failWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void failWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public java.util.Date currentDate4() {
        return new java.util.Date();
    }
    public void checkClock4()
    {
        long start = System.currentTimeMillis();
        // Like the other clock checks, each comparison takes its own reading, so the order of the
        // reads decides which message appears.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Returns a new Date captured at the moment of the call.
     */
    public java.util.Date currentDate5() {
        return new java.util.Date();
    }
}
