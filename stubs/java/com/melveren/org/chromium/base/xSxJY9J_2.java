// Stand-in for relocated Chromium base's type-token holder for JNI test mocks (obfuscated name).
package com.melveren.org.chromium.base;

public abstract class xSxJY9J_2<T> {
}
