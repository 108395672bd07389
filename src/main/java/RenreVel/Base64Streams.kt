@file:JvmName("J9YSJ9_2")

package RenreVel

import YxS9Y9xSMx.MJY9xYJ_2

import java.io.InputStream
import java.io.OutputStream

/**
 * @return a [YqJSqM] that reads this stream with [base64]
 */
@xMqMxx9_2
@MJY9xYJ_2("1.8")
fun InputStream.MSJqxY9(base64: MSJqxY9_2): InputStream =
        YqJSqM(this, base64)

/**
 * @return a [YxM999_2] that writes to this stream with [base64]
 */
@xMqMxx9_2
@MJY9xYJ_2("1.8")
fun OutputStream.xM9MJSMJ(base64: MSJqxY9_2): OutputStream =
        YxM999_2(this, base64)
