/*
 * Shares one DefaultsInstance through the companion object, created when the companion is first
 * initialized.
 */
package app.effect.task

class Defaults {
    companion object {
        val instance: DefaultsInstance = DefaultsInstance()

        // No-op.
        fun warmUp() {
        }
    }
}
