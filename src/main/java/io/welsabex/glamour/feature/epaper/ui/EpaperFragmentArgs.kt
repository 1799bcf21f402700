/*
 * Carries the screen's single required argument, purchasesItem, and rebuilds it from a Bundle.
 * fromBundle first sets the class loader, then checks that the key exists, that the type can be
 * stored in a Bundle, and that the value is non-null. It throws at the first failed check.
 */
package io.welsabex.glamour.feature.epaper.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.welsabex.glamour.feature.account.purchases.vm.PurchasesItem
import java.io.Serializable

data class EpaperFragmentArgs(val purchasesItem: PurchasesItem) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EpaperFragmentArgs {
            // Without this loader, unmarshalling the stored custom class may fail to find
            // PurchasesItem.
            bundle.classLoader = EpaperFragmentArgs::class.java.classLoader
            val __purchasesItem : PurchasesItem?
            if (bundle.containsKey("purchasesItem")) {
                // This check is on the class itself, so it passes or fails the same way whatever
                // the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(PurchasesItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(PurchasesItem::class.java)) {
                    __purchasesItem = bundle.get("purchasesItem") as PurchasesItem?
                } else {
                    throw UnsupportedOperationException(PurchasesItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__purchasesItem == null) {
                    throw IllegalArgumentException("Argument \"purchasesItem\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                // There is no default value to fall back on, so a missing key always throws.
                throw IllegalArgumentException("Required argument \"purchasesItem\" is missing " +
                    "and does not have an android:defaultValue")
            }
            return EpaperFragmentArgs(__purchasesItem)
        }
    }
}
