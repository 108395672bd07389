// Stand-in for relocated Chromium base's type-token holder for JNI test mocks.
package com.melveren.org.chromium.base;

public abstract class JniStaticTestMocker<T> {
}
