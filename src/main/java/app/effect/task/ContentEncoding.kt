package app.effect.task

/** Text encodings the platform reads and writes. */
enum class ContentEncoding { Utf8, Ascii }
