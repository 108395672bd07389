/*
 * Represents one video-making task as a list entry that can also be parcelled between Android
 * components. The status code picks which of two view types the list shows. Writing and reading
 * the parcel must use the same field order.
 */
package com.ai.chat.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.os.Parcel
import android.os.Parcelable

data class OneKeyVideoTaskBean(
    var taskId:String? = null,
    var id:String? = null,
    var image:String? = null,
    var result:String? = null,
    var copyWriting:String? = null,
    var status:Int = WAITING_MAKE,
) : MultiItemEntity,Parcelable {

    /**
     * Waiting or making gives the generating type, and any other status gives normal. For example,
     * status 1 gives 1 and status 3 gives 2.
     */
    override val itemType: Int
        get() {
            if (status == WAITING_MAKE || status == MAKING) return ITEM_ONE_KEY_VIDEO_GENERATING
            return ITEM_ONE_KEY_VIDEO_NORMAL
        }
    companion object{
        /**
         * Task status codes kept in status. A new task starts at WAITING_MAKE.
         */
        const val WAITING_MAKE = 0

        const val MAKING = 1

        const val MAKE_SUCCESS = 2

        const val MAKE_FAILED = 3

        const val MAKE_CANCELED = 4

        /**
         * View-type codes form their own numbering, separate from the status codes, even though
         * the values 1 and 2 appear in both.
         */
        const val ITEM_ONE_KEY_VIDEO_GENERATING =  1

        const val ITEM_ONE_KEY_VIDEO_NORMAL =  2

        @JvmField
        val CREATOR: Parcelable.Creator<OneKeyVideoTaskBean> =
            object : Parcelable.Creator<OneKeyVideoTaskBean> {
                // Reads five strings and then the int, matching the order in writeToParcel.
                // Reordering one side only would shift every field.
                override fun createFromParcel(parcel: Parcel): OneKeyVideoTaskBean {
                    return OneKeyVideoTaskBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<OneKeyVideoTaskBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(result)
        parcel.writeString(copyWriting)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }
}
