/*
 * Declares an empty class with no members.
 */
package app.effect.task

class EmptyPlaceholder
