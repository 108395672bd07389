// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) effect QR code (plain data).
package com.ss.ugc.effectplatform.model;

public class EffectQRCode {
    public String sec_id = "";
}
