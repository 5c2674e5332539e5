/*
 * Carries a word and a state string that can be serialized with kotlinx.serialization or passed
 * through an Android Parcel, written and read in the same order.
 */
package com.obdavo.start_game.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EndGameResult(val word: String, val state: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(word)
        dest.writeString(state)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EndGameResult> = Creator()
    }

    class Creator : Parcelable.Creator<EndGameResult> {
        /**
         * Reads word before state, matching writeToParcel; a null string in the parcel throws
         * through !!.
         */
        override fun createFromParcel(parcel: Parcel) = EndGameResult(
            word = parcel.readString()!!,
            state = parcel.readString()!!,
        )
        override fun newArray(size: Int) = arrayOfNulls<EndGameResult>(size)
    }
}
