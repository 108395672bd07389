/*
 * Adds getMD5, which returns the uri of file_url, or null.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.algorithm.ModelInfo

fun ModelInfo.getMD5(): String? = file_url?.uri
