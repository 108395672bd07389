package app.effect.task

/** Rewrites an array of strings (e.g. request parameters) before use. */
fun interface StringArrayProcessor {
    fun process(input: Array<String?>?): Array<String?>?
}
