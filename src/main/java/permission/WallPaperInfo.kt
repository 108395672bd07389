package permission

/** A picture or video to set as the wallpaper, by its local path. */
class WallPaperInfo(val path: String)
