/*
 * Carries one purchase entry across Android Parcel boundaries, writing its fields in a fixed order
 * that CREATOR reads back in the same order.
 */
package io.welsabex.glamour.feature.account.purchases.vm

import android.os.Parcel
import android.os.Parcelable

data class PurchasesItem(
    val id: String,
    val title: String,
    val pdf: String = "",
    val iapId: String,
    val isInvoice: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(pdf)
        dest.writeString(iapId)
        // The Boolean is stored as an int, 1 for true and 0 for false, and createFromParcel treats
        // any nonzero value as true.
        dest.writeInt(if (isInvoice) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PurchasesItem> {
        override fun createFromParcel(parcel: Parcel): PurchasesItem {
            return PurchasesItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PurchasesItem?> {
            return arrayOfNulls(size)
        }
    }

}
