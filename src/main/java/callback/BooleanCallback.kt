package callback

/** Answers yes or no, e.g. whether a page returned RESULT_OK. */
fun interface BooleanCallback {
    fun onResult(result: Boolean)
}
