/*
 * Holds one account's id, type, number and nick name, and makes it Parcelable by writing the four
 * strings in a fixed order and reading them back in that same order.
 */
package com.elvivan.lib_login.bean

import android.os.Parcel
import android.os.Parcelable

data class AccountInfoBean(
    val id: String,
    val account_type: String,
    val account_no: String,
    val nick_name: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AccountInfoBean> {
        override fun createFromParcel(parcel: Parcel): AccountInfoBean {
            // Reads the fields in the order writeToParcel wrote them, so both must change
            // together; a null string throws here.
            return AccountInfoBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AccountInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(account_type)
        out.writeString(account_no)
        out.writeString(nick_name)
    }
}
