package com.elvivan.module.auth.constant

/**
 * Function ids of the authorised functions. The face functions (face swap and the face-video
 * functions) are hidden, with their guide pages, while the config "face" is off.
 */
object AuthConstant {

    /** Face swap on a picture, on a video, and the face-video templates. */
    val FACE_FUNCTION_IDS = setOf(1001L, 1002L, 1003L)

    fun isFace(functionId: Long?): Boolean = functionId != null && functionId in FACE_FUNCTION_IDS
}
