/*
 * Generic helpers: one returns its argument unchanged, the other accepts every value.
 */
package app.effect.task

fun <T> identity(value: T): T = value

fun <T> alwaysTrue(value: T): Boolean = true
