// Stand-in for relocated Cronet's engine base class.
package com.melveren.org.chromium.net;

public abstract class ExperimentalCronetEngine {
}
