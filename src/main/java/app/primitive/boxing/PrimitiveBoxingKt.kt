/*
 * Helpers that box each primitive type into its Java wrapper, published so public inline callers
 * can reach them. Byte and Boolean go through valueOf and get shared cached instances; the other
 * six call a constructor, so every call yields a distinct object.
 */
package app.primitive.boxing

@SinceKotlin("1.3")
@PublishedApi
internal fun boxByte(
    value: Byte
): java.lang.Byte = java.lang.Byte.valueOf(value) as java.lang.Byte

/**
 * Built by constructor, so two boxes of equal value are never the same reference.
 */
@SinceKotlin("1.3")
@PublishedApi
internal fun boxShort(
    value: Short
): java.lang.Short = java.lang.Short(value)

@SinceKotlin("1.3")
@PublishedApi
internal fun boxInt(
    value: Int
): java.lang.Integer = java.lang.Integer(value)

@SinceKotlin("1.3")
@PublishedApi
internal fun boxLong(
    value: Long
): java.lang.Long = java.lang.Long(value)

@SinceKotlin("1.3")
@PublishedApi
internal fun boxChar(
    value: Char
): java.lang.Character = java.lang.Character(value)

@SinceKotlin("1.3")
@PublishedApi
internal fun boxFloat(
    value: Float
): java.lang.Float = java.lang.Float(value)

@SinceKotlin("1.3")
@PublishedApi
internal fun boxDouble(
    value: Double
): java.lang.Double = java.lang.Double(value)

@SinceKotlin("1.3")
@PublishedApi
internal fun boxBoolean(
    value: Boolean
): java.lang.Boolean = java.lang.Boolean.valueOf(value) as java.lang.Boolean
