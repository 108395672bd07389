/*
 * Contract for building a sticker-list task from task arguments.
 */
package app.effect.task

interface TaskFactory {
    fun createTask(arguments: TaskArguments): Task<StickerListResult>
}
