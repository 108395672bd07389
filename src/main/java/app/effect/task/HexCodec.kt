/*
 * Converts bytes to and from hex text, two digits per byte, high nibble first.
 */
package app.effect.task

/** Hex text of bytes. */
object HexCodec {
    private const val LOWER = "0123456789abcdef"

    fun encode(bytes: ByteArray): String = encodeLower(bytes)

    fun encodeLower(bytes: ByteArray): String {
        val out = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // The mask drops the sign bits, so byte -1 (0xFF) becomes "ff" instead of an index
            // outside the table.
            out.append(LOWER[(b.toInt() shr 4) and 0xF]).append(LOWER[b.toInt() and 0xF])
        }
        return out.toString()
    }

    fun encodeUpper(bytes: ByteArray): String = encodeLower(bytes).uppercase()

    fun decode(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "Odd hex length: ${hex.length}" }
        return ByteArray(hex.length / 2) { i ->
            val hi = Character.digit(hex[2 * i], 16)
            val lo = Character.digit(hex[2 * i + 1], 16)
            // Character.digit returns -1 for a non-hex character, which this check rejects; upper
            // and lower case digits are both accepted.
            require(hi >= 0 && lo >= 0) { "Not hex: $hex" }
            ((hi shl 4) or lo).toByte()
        }
    }
}
