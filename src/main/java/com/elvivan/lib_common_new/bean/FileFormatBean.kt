package com.elvivan.lib_common_new.bean

/** A file type's accepted extensions from /open/common/file/format. */
class FileFormatBean {
    /** Comma-separated extensions, e.g. "mp4,mov". */
    var fileFormat: String = ""
}
