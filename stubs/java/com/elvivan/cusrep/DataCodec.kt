// Stand-in for the app/server data encoding of com.elvivan.cusrep (not served): UTF-8 bytes mixed with the
// key (byte-wise XOR, none for an empty key) and written as URL-safe Base64; dataDecode with the same key
// gives the text back.
package com.elvivan.cusrep

import java.util.Base64

fun String.dataEncrypt(key: String = ""): String =
    Base64.getUrlEncoder().withoutPadding().encodeToString(mix(toByteArray(Charsets.UTF_8), key))

fun String.dataDecode(key: String = ""): String =
    String(mix(Base64.getUrlDecoder().decode(this), key), Charsets.UTF_8)

private fun mix(bytes: ByteArray, key: String): ByteArray {
    val k = key.toByteArray(Charsets.UTF_8)
    if (k.isEmpty()) return bytes
    return ByteArray(bytes.size) { (bytes[it].toInt() xor k[it % k.size].toInt()).toByte() }
}
