/*
 * Gives a path function that returns an empty string for any configuration.
 */
package app.effect.task

fun blankPath(effectConfig: EffectConfig): String = ""
