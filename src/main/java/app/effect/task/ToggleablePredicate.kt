/*
 * Base for effect filters that carry an enabled flag, off by default.
 */
package app.effect.task

abstract class ToggleablePredicate {
    var enabled: Boolean = false

    abstract fun accept(effect: EffectFilter): Boolean
}
