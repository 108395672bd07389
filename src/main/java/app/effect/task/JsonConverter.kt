package app.effect.task

/** Converts objects to and from JSON. */
interface JsonConverter {
    fun <T> fromJson(json: String, cls: Class<T>): T

    fun toJson(obj: Any): String?
}
