// Stand-in for the Tencent LiteAV player SDK (com.tencent.liteav) subtitle render settings type (no member is used).
package com.tencent.liteav.txcplayer.model;

public class TXSubtitleRenderModel {
}
