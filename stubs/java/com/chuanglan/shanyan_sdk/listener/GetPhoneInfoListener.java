// Stand-in for the Shanyan one-tap login SDK (com.chuanglan.shanyan_sdk) listener of the carrier number lookup.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
