package com.elvivan.lib_common_new.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A scene material (/open/common/scene/material/list): its picture and the route it opens. Kept in
 * MMKV as a Parcelable.
 */
class ReloadingBean() : Parcelable {
    var id: Long = 0

    var title: String? = null

    /** Picture URL; empty when the material has none. */
    var showImage: String = ""

    /** Local file the picture was downloaded to. */
    var imageDesPath: String? = null

    var realRoutePath: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        title = parcel.readString()
        showImage = parcel.readString().orEmpty()
        imageDesPath = parcel.readString()
        realRoutePath = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(showImage)
        dest.writeString(imageDesPath)
        dest.writeString(realRoutePath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReloadingBean> {
        override fun createFromParcel(parcel: Parcel) = ReloadingBean(parcel)

        override fun newArray(size: Int): Array<ReloadingBean?> = arrayOfNulls(size)
    }
}
