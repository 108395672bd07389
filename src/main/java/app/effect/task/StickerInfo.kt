/*
 * Describes a sticker by its id, name and list of tags.
 */
package app.effect.task

interface StickerInfo {
    val id: String
    val name: String
    val tags: List<String>
}
