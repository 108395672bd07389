/*
 * Holds string keys made of "ChangeFace_" followed by a number from 1 to 10.
 * CHANGE_FACE_STYLE_PREFIX is the shared start, so each numbered key equals the prefix followed by
 * its number; for example, the prefix plus 7 gives CHANGE_FACE_STYLE_7.
 */
package app.changeface

object ChangeFaceStyleKeys {
    const val CHANGE_FACE_STYLE_6: String = "ChangeFace_6"
    const val CHANGE_FACE_STYLE_5: String = "ChangeFace_5"
    const val CHANGE_FACE_STYLE_8: String = "ChangeFace_8"
    const val CHANGE_FACE_STYLE_10: String = "ChangeFace_10"
    const val CHANGE_FACE_STYLE_2: String = "ChangeFace_2"
    const val CHANGE_FACE_STYLE_3: String = "ChangeFace_3"
    const val CHANGE_FACE_STYLE_7: String = "ChangeFace_7"
    const val CHANGE_FACE_STYLE_1: String = "ChangeFace_1"
    const val CHANGE_FACE_STYLE_PREFIX: String = "ChangeFace_"
    const val CHANGE_FACE_STYLE_4: String = "ChangeFace_4"
    const val CHANGE_FACE_STYLE_9: String = "ChangeFace_9"
}
