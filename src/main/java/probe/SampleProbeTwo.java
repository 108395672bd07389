/*
 * Groups stateless sample methods: static greet methods that print a line, many clock checks on
 * System.currentTimeMillis, one method that always ends in a RuntimeException, and empty counting
 * loops. No fields are shared, so the methods can be called in any order.
 */
package probe;

public class SampleProbeTwo {
    /**
     * Writes Hello and a line separator to standard output; greet2 to greet6 are identical.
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
        // Taken once as the reference; each test below takes its own new reading to compare with
        // it.
        long start = System.currentTimeMillis();
        // Holds only if the wall clock is set back between taking start and this read.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
        // Because the first test and the equality test read the clock separately, time can pass
        // between them and decide the outcome.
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
    public void checkClock5()
    {
        long start = System.currentTimeMillis();
        // A backward clock adjustment, not ordinary elapsed time, is the only way this first test
        // succeeds.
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
            // The catch below takes this checked Exception and rethrows it inside a
            // RuntimeException, so the method declares no throws and every call fails with a cause
            // whose message is Failed.
            throw new Exception("Failed");
        } catch (final Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void checkClock7()
    {
        long start = System.currentTimeMillis();
        // Same three-read logic as checkClock1: first read 1000 and second read 1000 against start
        // 1000 prints the stood-still message.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClock8()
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
    public void checkClock9()
    {
        long start = System.currentTimeMillis();
        // If start is 1000 and both later reads return 1003, neither of the first two tests holds
        // and the else message prints.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClock10()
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
    public void checkClock11()
    {
        long start = System.currentTimeMillis();
        // The messages go to standard output only; the method returns nothing and keeps no record
        // of which branch ran.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void countToTen1() {
        // The counter goes 0 through 9, ten passes, over an empty body, so the method has no
        // lasting effect.
        for (int ii = 0; ii < 10; ii++) {
        }
    }
    public void countToTen2() {
        // Same ten empty passes as countToTen1.
        for (int ii = 0; ii < 10; ii++) {
        }
    }
    public void countToTen3() {
        // Again ten passes with nothing in the body; the method returns with no state changed.
        for (int ii = 0; ii < 10; ii++) {
        }
    }
}
