/*
 * Holds one body member as a Parcelable. The secondary constructor reads the fields in exactly the
 * order that writeToParcel writes them: id, five required strings, then the optional photo. Any
 * field that is added or reordered must be changed in both places.
 */
package com.mh.bjpyuva.ui.mandal

import android.os.Parcel
import android.os.Parcelable

data class BodyUser(
    var id: Int = 0,
    val name: String,
    val dob: String,
    val address: String,
    val booth: String,
    val mobileNo: String,
    val photo: String?
) : Parcelable {

    /**
     * The !! makes the read throw if a required string comes back null; only photo may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(dob)
        parcel.writeString(address)
        parcel.writeString(booth)
        parcel.writeString(mobileNo)
        parcel.writeString(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild BodyUser objects and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BodyUser> {
        override fun createFromParcel(parcel: Parcel): BodyUser {
            return BodyUser(parcel)
        }

        override fun newArray(size: Int): Array<BodyUser?> {
            return arrayOfNulls(size)
        }
    }

}
