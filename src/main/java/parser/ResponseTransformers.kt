/*
 * wrap converts a Kotlin KType to a java.lang.reflect.Type, keeping type arguments such as
 * List<String>, and stores it in a ResponseParser.
 */
package parser

import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType

object ResponseTransformers {

    /** Reads a response's data as [type]. */
    @OptIn(ExperimentalStdlibApi::class)
    fun <T> wrap(type: KType): ResponseParser<T> = ResponseParser(type.javaType)
}

class ResponseParser<T>(val type: Type)
