/*
 * Holds six optional strings and makes them Parcelable by hand. writeToParcel writes them in
 * declaration order, and createFromParcel reads them back by position in that same order. Adding,
 * removing or reordering a field therefore has to change both methods together.
 */
package com.ai.chat.bean

import android.os.Parcel
import android.os.Parcelable

data class AiCreationBean(
    var id :String? = null,
    var coverImage :String? = null,
    var name :String? = null,
    var content :String? = null,
    var routePath :String? = null,
    var templateId :String? = null,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(coverImage)
        dest.writeString(name)
        dest.writeString(content)
        dest.writeString(routePath)
        dest.writeString(templateId)
    }


    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<AiCreationBean> {
        override fun createFromParcel(parcel: Parcel): AiCreationBean {
            return AiCreationBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AiCreationBean?> {
            return arrayOfNulls(size)
        }
    }


}
