/*
 * Exception subclass that has no message or cause of its own.
 */
package app.effect.task

class TaskException : Exception()
