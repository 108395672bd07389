// Stand-in for RxHttp's failure types (rxhttp, not served): an HTTP status outside 2xx, and a response the
// app could not take (its business code, as text, and message).
package rxhttp.wrapper.exception

import java.io.IOException

class HttpStatusCodeException(val statusCode: Int, message: String?) : IOException(message)

open class ParseException(val errorCode: String, message: String?) : IOException(message)
