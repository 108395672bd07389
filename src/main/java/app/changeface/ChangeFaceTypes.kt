/*
 * Gathers integer codes and lowercase or camel-case string type tags as compile-time constants,
 * with no logic. Many names hold the same value, such as 1, 2, 3, 4 or 5, so two different names
 * do not mean two different values. In a `when` over these codes, only the first branch with a
 * given value can match.
 */
package app.changeface

/**
 * Kotlin copies each const val into every place that reads it, so changing a value here reaches
 * only code rebuilt against this object.
 */
object ChangeFaceTypes {
    const val CODE_SIX: Int = 6
    const val CODE_ONE: Int = 1
    const val CODE_FIVE_A: Int = 5
    const val CODE_ONE_B: Int = 1
    const val CODE_ONE_C: Int = 1
    const val CODE_FIVE_B: Int = 5
    const val CODE_TWO_A: Int = 2
    const val CODE_THREE_A: Int = 3
    const val CODE_THREE_B: Int = 3
    const val CODE_TWO_B: Int = 2
    /**
     * String tags are case-sensitive, and they mix casings ("callShow", "videoTemp", "aipaint"),
     * so an equals check against "callshow" would not match CALL_SHOW_TYPE.
     */
    const val COLLECTION_TYPE: String = "collection"
    const val CODE_ONE_D: Int = 1
    const val CODE_ONE_E: Int = 1
    const val CODE_TWO_C: Int = 2
    /**
     * The negative codes -1 to -6 are separate values from 1 to 6, and nothing here links a
     * negative code to its positive one.
     */
    const val CODE_NEG_SIX: Int = -6
    const val CODE_FOUR_A: Int = 4
    const val CODE_ONE_F: Int = 1
    const val CODE_FOUR_B: Int = 4
    const val CODE_TWO_D: Int = 2
    const val CODE_SEVEN_A: Int = 7
    const val CODE_FOUR_C: Int = 4
    const val CODE_SIX_B: Int = 6
    const val SPECIAL_TYPE: String = "special"
    const val CODE_ONE_G: Int = 1
    const val PICTURE_TYPE: String = "picture"
    const val CODE_ZERO_A: Int = 0
    const val CODE_THREE_C: Int = 3
    const val CODE_THREE_D: Int = 3
    const val CODE_FOUR_D: Int = 4
    const val FACE_TYPE: String = "face"
    const val CODE_THREE_E: Int = 3
    const val DEFAULT_TYPE: String = "default"
    const val CODE_THREE_F: Int = 3
    const val CODE_1066: Int = 1066
    const val CALL_SHOW_TYPE: String = "callShow"
    const val CODE_FIVE_C: Int = 5
    const val CODE_FOUR_E: Int = 4
    const val CODE_FIVE_D: Int = 5
    const val CODE_THREE_G: Int = 3
    const val CODE_ONE_H: Int = 1
    const val CODE_SEVEN_B: Int = 7
    const val CODE_TWO_E: Int = 2
    const val CODE_ONE_I: Int = 1
    const val CODE_NEG_THREE: Int = -3
    const val CODE_TWO_F: Int = 2
    const val CODE_ONE_J: Int = 1
    const val CODE_1067: Int = 1067
    const val CODE_NEG_FOUR: Int = -4
    const val CODE_THREE_H: Int = 3
    const val CODE_FOUR_F: Int = 4
    const val CODE_TWO_G: Int = 2
    const val VIDEO_TEMP_TYPE: String = "videoTemp"
    const val CODE_ZERO_B: Int = 0
    const val CODE_TWO_H: Int = 2
    const val CODE_TWO_I: Int = 2
    const val CODE_TWO_J: Int = 2
    const val CODE_NEG_TWO: Int = -2
    const val CODE_THREE_I: Int = 3
    const val CODE_TWO_L: Int = 2
    const val CODE_TWO_M: Int = 2
    /**
     * Holds the same string as SPECIAL_TYPE, so a string comparison against either name matches
     * the same input and cannot tell the two apart.
     */
    const val SPECIAL_SOURCE_TYPE: String = "special"
    const val CODE_TWO_N: Int = 2
    const val AI_PAINT_TYPE: String = "aipaint"
    const val VIDEO_TYPE: String = "video"
    const val REPLACE_TYPE: String = "replace"
    const val CODE_ONE_K: Int = 1
    const val CODE_THREE_J: Int = 3
    const val CODE_NEG_ONE: Int = -1
    const val CODE_FOUR_G: Int = 4
    const val CODE_NEG_FIVE: Int = -5
    const val CODE_ONE_L: Int = 1
    const val CODE_ONE_M: Int = 1
    const val CODE_FOUR_H: Int = 4
    const val CODE_ONE_N: Int = 1
    const val CODE_THREE_K: Int = 3
    const val CODE_FIVE_E: Int = 5
}
