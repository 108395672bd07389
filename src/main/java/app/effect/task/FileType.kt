/*
 * Classifies a path as a regular file, a directory, or unknown.
 */
package app.effect.task

enum class FileType {
    Regular, Directory, Unknown
}
