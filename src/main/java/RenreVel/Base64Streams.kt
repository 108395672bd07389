@file:JvmName("J9YSJ9_2")

package RenreVel

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.io.encoding.decodingWith
import kotlin.io.encoding.encodingWith

import java.io.InputStream
import java.io.OutputStream

/**
 * @return an [InputStream] that reads this stream with [base64]
 */
@ExperimentalEncodingApi
@SinceKotlin("1.8")
fun InputStream.MSJqxY9(base64: Base64): InputStream =
        decodingWith(base64)

/**
 * @return an [OutputStream] that writes to this stream with [base64]
 */
@ExperimentalEncodingApi
@SinceKotlin("1.8")
fun OutputStream.xM9MJSMJ(base64: Base64): OutputStream =
        encodingWith(base64)
