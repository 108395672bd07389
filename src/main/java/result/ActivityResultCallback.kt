package result

/** Receives a started page's result code and data. */
typealias ActivityResultCallback<C, D> = (C, D) -> Unit
