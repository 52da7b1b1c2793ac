/*
 * Id and value pair that Gson reads from JSON and that can travel in Android bundles and intents
 * through Parcelable; the parcel constructor reads the fields back in the order writeToParcel
 * writes them.
 */
package it.dalvara.windmanager.model.lineinfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveOrder(
    @Expose
    @SerializedName ("id") private val id :String ?= "",

    @Expose
    @SerializedName ("value") private val value :String ?= ""

):Parcelable {

    /**
     * Reads id and then value; readString may return null, which the nullable fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field, which this named companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<RemoveOrder> {
        override fun createFromParcel(parcel: Parcel): RemoveOrder {
            return RemoveOrder(parcel)
        }

        override fun newArray(size: Int): Array<RemoveOrder?> {
            return arrayOfNulls(size)
        }
    }
}
