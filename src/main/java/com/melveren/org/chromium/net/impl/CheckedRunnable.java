/*
 * Callback like Runnable, except that its run method may throw any checked Exception.
 */
package com.melveren.org.chromium.net.impl;

public interface CheckedRunnable {
    void run() throws Exception;
}
