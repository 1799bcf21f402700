/*
 * Reads the shop finder screen's navigation arguments from a Bundle: brandId and shopId are
 * optional strings, and type is required. A bundle holding only "type" yields null for brandId and
 * shopId, while a missing or null type throws IllegalArgumentException.
 */
package io.welsabex.glamour.feature.shopfinder.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.welsabex.glamour.feature.shopfinder.ui.ShopfinderFragment.Type
import java.io.Serializable

data class ShopfinderFragmentArgs(
        val brandId: String?,
        val shopId: String?,
        val type: Type
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopfinderFragmentArgs {
            // Sets the class loader so the bundle can restore app-defined Parcelable or
            // Serializable values such as Type.
            bundle.setClassLoader(ShopfinderFragmentArgs::class.java.classLoader)
            val _brandId: String?
            if(bundle.containsKey("brandId")) {
                _brandId = bundle.getString("brandId")
            } else {
                _brandId = null
            }
            val _shopId: String?
            if(bundle.containsKey("shopId")) {
                _shopId = bundle.getString("shopId")
            } else {
                _shopId = null
            }
            val _type : Type?
            if(bundle.containsKey("type")) {
                // Type must be Parcelable or Serializable to be read back with get. The cast
                // throws ClassCastException if some other kind of value was stored under "type".
                if (Parcelable::class.java.isAssignableFrom(Type::class.java) || Serializable::class.java.isAssignableFrom(Type::class.java)) {
                    _type = bundle.get("type") as Type?
                    if(_type ==null) throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Type::class.java.getName() +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return ShopfinderFragmentArgs(
                    _brandId, _shopId, _type)
        }
    }
}
