// Stand-in for relocated Cronet's engine base class (obfuscated name).
package com.melveren.org.chromium.net;

public abstract class JqYYSMqMJ_2 {
}
