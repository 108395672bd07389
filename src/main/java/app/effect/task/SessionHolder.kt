/*
 * Keeps one process-wide mutable Session, null until some code assigns it.
 */
package app.effect.task

object SessionHolder {
    var session: Session? = null
}
