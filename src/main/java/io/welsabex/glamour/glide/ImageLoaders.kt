/*
 * Extension functions that turn a model into a Glide request on an ImageView: a resource id, an
 * ImageResource, a string URL or any model. All except the resource-id overload pass the request
 * to loadWithOptions, which applies automatic disk caching, an optional placeholder and exactly
 * one crop mode. If the model is null, loadWithOptions still issues a request that carries only
 * the placeholder. loadProfileImage builds its own circle-cropped request. Its caching depends on
 * whether the url contains a slash, and its error drawable depends on isAnonymous.
 */
package io.welsabex.glamour.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import de.lanvevio.android.R
import io.welsabex.glamour.repository.glamour.ImageResource

/**
 * Sets the drawable directly, bypassing Glide, so no caching, placeholder or crop is applied.
 */
fun ImageView.loadImageFromImageResource(resId: Int) {
    this.setImageResource(resId)
}

fun ImageView.loadImageFromImageResource(
        imageResource: ImageResource?,
        showPlaceholder: Boolean?,
        fitCenter: Boolean?,
        circleCrop: Boolean?) {
    // A non-null ImageResource is turned into a sized URL by the GlamourUrlLoader registered in
    // WelsabexAppGlideModule. A null one leaves the builder null, so loadWithOptions falls back to
    // the placeholder request.
    loadWithOptions(this, imageResource?.let { Glide.with(this).load(it) }, showPlaceholder, fitCenter, circleCrop)
}

fun ImageView.loadImageFromString(
        url: String?,
        showPlaceholder: Boolean?,
        fitCenter: Boolean?,
        circleCrop: Boolean?) {
    loadWithOptions(this, url?.let { Glide.with(this).load(it) }, showPlaceholder, fitCenter, circleCrop)
}

/** Loads any model Glide accepts (url, uri, file, resource id, image resource). */
fun ImageView.loadImageFromModel(
        model: Any?,
        showPlaceholder: Boolean?,
        fitCenter: Boolean?,
        circleCrop: Boolean?) {
    loadWithOptions(this, model?.let { Glide.with(this).load(it) }, showPlaceholder, fitCenter, circleCrop)
}

fun ImageView.loadImage(model: Any?, showPlaceholder: Boolean?, fitCenter: Boolean?, circleCrop: Boolean?) =
    loadImageFromModel(model, showPlaceholder, fitCenter, circleCrop)

fun ImageView.loadImageUrl(url: String?, showPlaceholder: Boolean?, fitCenter: Boolean?, circleCrop: Boolean?) =
    loadImageFromString(url, showPlaceholder, fitCenter, circleCrop)

fun ImageView.loadProfileImage(
    url: String?,
    isAnonymous: Boolean?
) {
    Glide
        .with(this)
        .load(url.takeIf { it.isNullOrEmpty().not() })
        .also {
            if (url?.contains("/") == true) {
                it.diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true)
            } else {
                it.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            }
        }
        .error(
            if (isAnonymous == true) {
                R.drawable.ic_icon_profile_guest
            } else {
                R.drawable.placeholder
            }
        ).circleCrop()
        .into(this)
}

/**
 * Shared tail of the load helpers: the builder is configured in place and then loaded into view.
 */
private fun loadWithOptions(
        view: ImageView,
        requestBuilder: RequestBuilder<Drawable>?,
        showPlaceholder: Boolean?,
        fitCenter: Boolean?,
        circleCrop: Boolean?
) {
    if (requestBuilder != null) {
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        // A null showPlaceholder counts as true, so only an explicit false hides the placeholder.
        if (showPlaceholder != false) {
            requestBuilder.placeholder(R.drawable.placeholder)
        }
        when {
            // fitCenter takes precedence over circleCrop. With fitCenter=true and circleCrop=true
            // the image is fit-centered, and centerCrop applies when neither is true.
            fitCenter == true -> requestBuilder.fitCenter()
            circleCrop == true -> requestBuilder.circleCrop()
            else -> requestBuilder.centerCrop()
        }.into(view)
    } else {
        // Without a model the view still gets a request that carries only the placeholder
        // drawable.
        Glide.with(view).load("null").placeholder(R.drawable.placeholder).into(view)
    }
}
