package permission

/** A wallpaper to set: the file it shows. */
class WallPaperInfo(val path: String)
