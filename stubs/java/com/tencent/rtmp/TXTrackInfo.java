// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp) audio/subtitle track type (no member is used).
package com.tencent.rtmp;

public class TXTrackInfo {
}
