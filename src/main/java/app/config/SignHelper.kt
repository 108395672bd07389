package app.config

import java.security.MessageDigest

/** Request signature: the lower-case MD5 hex of the joined fields (the caller adds the salt). */
object SignHelper {

    fun sign(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
