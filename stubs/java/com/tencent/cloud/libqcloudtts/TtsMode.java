// Stand-in for Tencent Cloud TTS (com.tencent.cloud.libqcloudtts) synthesis modes.
package com.tencent.cloud.libqcloudtts;

public enum TtsMode {
    ONLINE
}
