package download

/** How far a download is, in percent (0-100). */
class DownloadProgress(val progress: Int)
