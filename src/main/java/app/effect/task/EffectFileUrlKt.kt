/*
 * Reads an effect's file URL uri, mapping an empty uri to null.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.Effect

fun Effect.expectedMd5(): String? {
    return if (file_url.uri != "") file_url.uri else null
}
