/*
 * Converts between bytes and Base64 text. Encode packs each three bytes into four alphabet
 * characters and pads the tail with '='. Decode strips spaces and line breaks, narrows each char
 * to its low byte, then maps the characters back through decodeTable.
 */
package app.effect.task

object Base64Codec {
	@JvmField
	var alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + "0123456789+/="
	@JvmField
	val decodeTable: IntArray = run {
		val table = IntArray(256)
		for (i in 0..255) {
			table[i] = -1
		}
		for (i in alphabet.length - 1 downTo 0) {
			table[alphabet[i].code] = i
		}
		table
	}

	fun decode(v: String): ByteArray {
		return decodeIgnoringWhitespace(v)
	}

	fun unsignedAt(array: ByteArray, index: Int): Int {
		return array[index].toInt() and 0xff
	}

	fun pack24(array: ByteArray, index: Int): Int {
		val a = unsignedAt(array, index + 0) shl 16
		val b = unsignedAt(array, index + 1) shl 8
		val c = unsignedAt(array, index + 2) shl 0
		return a or b or c
	}

	fun decodeIgnoringWhitespace(base64: String): ByteArray {
		val normalized = base64.replace(" ", "").replace("\n", "").replace("\r", "")
		return decodeLatin1(normalized)
	}

	fun decodeLatin1(base64: String): ByteArray {
		val src = ByteArray(base64.length)
		for (i in base64.indices) {
			src[i] = (base64[i].code and 0xff).toByte()
		}

		// Four characters yield at most three bytes, so the output never outgrows the input, and
		// the copy trims it to the count written.
		val out = ByteArray(src.size)
		val written = decodeInto(src, out)
		return out.copyOf(written)
	}

	fun decodeInto(src: ByteArray, out: ByteArray): Int {
		var outIndex = 0
		var index = 0
		while (index < src.size) {
			// Characters outside the alphabet are skipped only where a new four-character group
			// would start.
			if (decodeTable[unsignedAt(src, index)] < 0) {
				index++
				continue
			}
			val a = decodeTable[unsignedAt(src, index++)]
			val b = decodeTable[unsignedAt(src, index++)]
			val c = decodeTable[unsignedAt(src, index++)]
			val d = decodeTable[unsignedAt(src, index++)]

			// For "TQ==", a=19 and b=16 give (76 or 1) = 77, a single byte 0x4D, and c=64 stops
			// the group there.
			out[outIndex++] = ((a shl 2) or (b shr 4)).toByte()
			// Padding '=' maps to 64 and ends the group
			if (c < 64) {
				out[outIndex++] = ((b shl 4) or (c shr 2)).toByte()
				if (d < 64) {
					out[outIndex++] = ((c shl 6) or d).toByte()
				}
			}
		}
		return outIndex
	}

	fun encode(src: ByteArray): String {
		val sb = StringBuilder(src.size * 4 / 3 + 4)
		var sIndex = 0
		val remain = src.size % 3

		// Handles whole three-byte groups; the src.size - 2 bound stops before the one or two
		// trailing bytes counted in remain.
		while (sIndex < src.size - 2) {
			val chunk = pack24(src, sIndex)
			sIndex += 3
			sb.append(alphabet[(chunk ushr 18) and 0x3f])
			sb.append(alphabet[(chunk ushr 12) and 0x3f])
			sb.append(alphabet[(chunk ushr 6) and 0x3f])
			sb.append(alphabet[(chunk ushr 0) and 0x3f])
		}

		// With one leftover byte 0x4D, 77 ushr 2 = 19 gives 'T' and (77 shl 4) and 0x3f = 16 gives
		// 'Q', so the output is "TQ==".
		if (remain == 1) {
			val a = unsignedAt(src, sIndex)
			sb.append(alphabet[a ushr 2])
			sb.append(alphabet[(a shl 4) and 0x3f])
			sb.append('=')
			sb.append('=')
		} else if (remain == 2) {
			val a = (unsignedAt(src, sIndex) shl 8) or unsignedAt(src, sIndex + 1)
			sb.append(alphabet[a ushr 10])
			sb.append(alphabet[(a ushr 4) and 0x3f])
			sb.append(alphabet[(a shl 2) and 0x3f])
			sb.append('=')
		}

		return sb.toString()
	}

	fun encodeToString(v: ByteArray): String {
		return encode(v)
	}
}
