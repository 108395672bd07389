/*
 * Gathers shared string keys, file names, mode and platform labels, a buffer size and integer
 * state codes in one internal object for use across the module.
 */
package app.effect.task

internal object EffectConstants {
    const val categoryVersionKey = "category_version"
    const val effectVersionKey = "effect_version"
    const val updateTimeKey = "updatetime"
    const val effectChannel = "effectchannel"
    const val galleryHotChannel = "effectgalleryhot"
    const val infoStickerChannel = "infosticker"
    const val preloadedEffects = "preloaded_effects"

    const val onlineMode = "online"
    const val localTestSource = "local_test"

    const val normalType = "NORMAL"
    /**
     * Both extensions include the leading dot, so they can be appended directly to a base name.
     */
    const val zipExtension = ".zip"
    const val gifExtension = ".gif"
    const val childrenTagFile = "effect_platform_children.tag"

    const val androidPlatform = "android"
    const val testEnvironment = "test"
    const val networkType = "NETWORK"

    /**
     * Unlike the others this is a var, so it is one mutable value shared process-wide, and a
     * change affects every later reader.
     */
    var bufferSize: Int = 1024

    const val stateZero = 0
    const val stateOne = 1
    const val stateTwo = 2
    const val stateThirteen = 13
    const val stateFourteen = 14
    const val stateFifteen = 15
    const val stateSixteen = 16
    const val stateSeventeen = 17
    const val stateEighteen = 18
    const val stateNineteen = 19
    const val stateTwentyA = 20
    /**
     * Each B-suffixed constant repeats its partner's value (both of these are 20), so comparing
     * against them cannot tell the pair apart.
     */
    const val stateTwentyB = 20
    const val stateTwentyOne = 21
    const val stateTwentyOneB = 21
    const val stateTwentyTwo = 22
    const val stateTwentyTwoB = 22
    const val stateTwentyThree = 23
    const val stateTwentyThreeB = 23
    const val stateTwentyFour = 24
    const val stateTwentyFourB = 24
    const val stateTwentyFive = 25
    const val stateTwentyFiveB = 25
    const val stateTwentySix = 26
    const val stateTwentySeven = 27
    const val stateThirty = 30
    const val stateThirtyOne = 31
    const val stateForty = 40
    const val stateFortyOne = 41
    const val stateFortyTwo = 42
    const val stateFiftyOne = 51
    const val stateFiftyTwo = 52
    const val stateFiftyThree = 53
    const val stateFiftyFour = 54
    const val stateSixty = 60
    const val stateSixtyOne = 61
}
