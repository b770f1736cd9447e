/*
 * Parcelable winner entry with a name, score and cash amount, so it can be passed between Android
 * components in a Bundle or Intent. Writing goes through writeToParcel, and reading goes through
 * the private Parcel constructor that CREATOR calls. Both must handle the three fields in the same
 * order, or the values land in the wrong fields.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.tournament.play.lite

import android.os.Parcel
import android.os.Parcelable

class SpinResultWinner() : Parcelable {

    var name: String = ""
    var score: Int = 0
    var cashAmount: Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpinResultWinner> =
            object : Parcelable.Creator<SpinResultWinner> {
                override fun newArray(size: Int): Array<SpinResultWinner?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): SpinResultWinner {
                    return SpinResultWinner(parcel)
                }
            }
    }

    /**
     * Leaves cashAmount at zero, the same as the no-argument constructor.
     */
    constructor(name: String, score: Int) : this() {
        this.name = name
        this.score = score
        this.cashAmount = 0
    }

    constructor(name: String, score: Int, cashAmount: Int) : this() {
        this.name = name
        this.score = score
        this.cashAmount = cashAmount
    }

    private constructor(parcel: Parcel) : this() {
        parcel.run {
            // A null string in the parcel becomes an empty name, so name stays non-null.
            name = readString().orEmpty()
            score = readInt()
            cashAmount = readInt()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeInt(score)
            writeInt(cashAmount)
        }
    }
}
