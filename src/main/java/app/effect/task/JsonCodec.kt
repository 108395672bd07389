/*
 * Wraps a JsonConverter to encode objects and decode JSON into a type given as a KClass or a
 * reified parameter.
 */
package app.effect.task

import kotlin.reflect.KClass

class JsonCodec(val iJsonConverter: JsonConverter) {

    fun <T : Any> toJson(obj: T): String? = this.iJsonConverter.toJson(obj)

    fun <T : Any> toJson(obj: T, cls: KClass<T>): String? = this.iJsonConverter.toJson(obj)

    fun <T : Any> fromJson(json: String, cls: KClass<T>): T {
        return this.iJsonConverter.fromJson(json, cls.java)
    }

    inline fun <reified T : Any> fromJson(json: String): T {
        return this.iJsonConverter.fromJson(json, T::class.java)
    }
}
