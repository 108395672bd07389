// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) effect QR code (plain data; no member is used).
package com.ss.ugc.effectplatform.model;

public class EffectQRCode {
}
