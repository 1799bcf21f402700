/*
 * Builds ProductDetailFragmentArgs from a navigation Bundle, and requires a non-null string stored
 * under the key "id".
 */
package io.welsabex.glamour.feature.details.product.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductDetailFragmentArgs(
        val id: String
) : NavArgs {
        @Suppress("CanBeVal", "MemberVisibilityCanBePrivate")
        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
                        // Sets the class loader before any read, so that values in the bundle are
                        // unmarshalled with this class's loader.
                        bundle.setClassLoader(ProductDetailFragmentArgs::class.java.classLoader)
                        val __id : String?
                        if (bundle.containsKey("id")) {
                                __id = bundle.getString("id")
                                if (__id == null) {
                                        throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
                        }
                        return ProductDetailFragmentArgs(__id)
                }
        }
}
