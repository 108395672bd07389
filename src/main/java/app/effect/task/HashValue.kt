/*
 * Wraps raw hash bytes as an inline value and converts them to and from hex or Base64 through
 * HexCodec and Base64Codec.
 */
package app.effect.task

@JvmInline
value class HashValue(val bytes: ByteArray) {
    fun encodeHex(): String = HexCodec.encode(bytes)
    fun encodeBase64(): String = Base64Codec.encode(bytes)
    fun encodeHexUpper(): String = HexCodec.encodeUpper(bytes)
    fun encodeHexLower(): String = HexCodec.encodeLower(bytes)

    /**
     * Prints the byte contents, because a ByteArray's own toString shows only an identity string.
     */
    override fun toString() = "Hash(bytes=${bytes.contentToString()})"

    companion object {
        fun fromBase64(base64: String): HashValue = HashValue(Base64Codec.decode(base64))
        fun fromHex(hex: String): HashValue = HashValue(HexCodec.decode(hex))
    }
}
