/*
 * Lists the platforms the code distinguishes: Android, iOS and PC.
 */
package app.effect.task

enum class Platform {
    ANDROID,
    IOS,
    PC,
}
