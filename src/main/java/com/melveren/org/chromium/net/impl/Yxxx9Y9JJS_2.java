package com.melveren.org.chromium.net.impl;

/**
 * Unlike Runnable, run may throw checked exceptions to its caller.
 */
public interface Yxxx9Y9JJS_2 {
    void run() throws Exception;
}
