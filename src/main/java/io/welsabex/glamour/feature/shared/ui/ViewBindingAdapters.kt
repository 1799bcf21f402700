/*
 * Data binding adapters and view extension helpers that map layout attributes onto visibility,
 * text, images, listeners and loading state. Several adapters delegate to others here, such as
 * bindTextRes to setTextResId, textRes to setTextResource and viewLoading to isLoading, so a
 * change to one affects both attributes. Resource lookups go through a new ResourcesProvider built
 * from the view's context on each call. The first four extensions carry no BindingAdapter
 * annotation, so they are not registered as adapters.
 */
package io.welsabex.glamour.feature.shared.ui

import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import de.lanvevio.android.R
import io.welsabex.glamour.feature.shared.resources.ImageResources
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.shared.resources.StringResources
import io.welsabex.glamour.feature.shared.tagOf
import io.welsabex.glamour.repository.settings.AppLocale
import io.welsabex.glamour.widgets.RippleFactory
import java.util.HashMap

fun View.isVisible(string: String?) {
    // Setting isVisible to false means GONE, so null, empty and whitespace-only strings all remove
    // the view from layout.
    isVisible = !string.isNullOrBlank()
}

fun View.isVisible(key: StringResources?) {
    isVisible = ResourcesProvider(context).getString(key).isNotEmpty()
}

fun View.isInvisible(invisible: Boolean) {
    isInvisible = invisible
}

fun View.visibilityGone(gone: Boolean) {
    isGone = gone
}

@BindingAdapter("app:containerVideoThumb", "app:glideVideoId")
fun ImageView.setVideoThumbnail(url: String, thumb: Boolean) {
    // When thumb is false nothing runs, and the image keeps whatever it showed before.
    if (thumb) {
        try {
            val retriever = MediaMetadataRetriever()
            val thumbNail = try {
                retriever.setDataSource(url, HashMap())
                // The time is in microseconds, so this asks for the sync frame nearest 2 ms into
                // the video. The fetch runs synchronously on the binding thread.
                retriever.getFrameAtTime(
                    2000,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
            } finally {
                // The release sits in finally, so the retriever is freed even when setDataSource
                // throws.
                retriever.release()
            }

            Glide.with(context).load(thumbNail).into(this)
        } catch (ex: Exception) {
            // Any failure is only logged at debug level, and the image is left unchanged.
            Log.d(ex.tagOf(), "exception retrieving video Thumbnail ${ex.message}")
        }
    }
}

@BindingAdapter("app:containerVisible")
fun Group.setVisible(visible: Boolean?) {
    isVisible = visible == true
    (parent as? ConstraintLayout)?.let {
        // updatePreLayout pushes the group's visibility onto its referenced views in the parent
        // ConstraintLayout right away.
        updatePreLayout(it)
    }
}

@BindingAdapter("app:containerVisibleOrInvisible")
fun Group.visibleOrInvisible(visible: Boolean?) {
    // Null counts as hidden, and INVISIBLE keeps the members' space in the layout.
    isInvisible = visible != true
    (parent as? ConstraintLayout)?.let {
        updatePreLayout(it)
    }
}

@BindingAdapter("app:ripple")
fun View.rippleBackground(color: Int?) {
    // A null or 0 color leaves the current background in place.
    if (color != null && color != 0) {
        background = RippleFactory.createRipple(color, 10, 0.5f)
    }
}

@BindingAdapter("app:scratchCardText", "app:scratchCard")
fun TextView.setCardType(title: String, type: String) {
    // Only the exact type "scratchCard" hides the title, as GONE; any other type shows it.
    if (type == "scratchCard") {
        isVisible = false
    } else {
        isVisible = true
        this.text = title
    }
}

@BindingAdapter("app:scratchCardType")
fun TextView.setScratchCardType(type: String) {
    // Only "christmasCalendar" picks the advent text; every other type, unknown ones included,
    // falls back to play_to_win.
    text =
        when (type) {
            "christmasCalendar" -> {
                resources.getString(R.string.advent_kalendar)
            }

            else -> {
                resources.getString(R.string.play_to_win)
            }
        }
}

@BindingAdapter("app:countryPickerListener")
fun TextView.setCountryPickerListener(listener: ChangeListener) {
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            // The menu is rebuilt on every click, so it lists AppLocale.getAll() as it is at that
            // moment.
            val popupMenu = PopupMenu(this@setCountryPickerListener.context, this@setCountryPickerListener)
            // Each menu item id is the locale's index in AppLocale.getAll(), and the click handler maps
            // it back with that index. The list must keep its order while the menu is open.
            AppLocale.getAll().forEachIndexed { i, appLocale ->
                popupMenu.menu.add(0, i, i, appLocale.nameRes)
            }

            popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    val selectedItem = AppLocale.getAll()[item.itemId]
                    listener.onChange(selectedItem)
                    // Returning false reports the click as unhandled; the chosen locale has
                    // already been passed to the listener.
                    return false
                }
            })

            popupMenu.show()
        }
    })
}

@BindingAdapter("imageRes")
fun setImage(view: ImageView, resources: ImageResources?) {
    val imageDrawable = ResourcesProvider(view.context).getDrawable(resources)
    view.setImageDrawable(imageDrawable)
}

@BindingAdapter("compoundImageRes")
fun setCompoundDrawable(view: TextView, resources: ImageResources?) {
    val drawable = ResourcesProvider(view.context).getDrawable(resources)
    // The drawable goes in the right slot, and the left, top and bottom compound drawables are
    // cleared.
    view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(text: String?) {
    text?.let {
        // Legacy mode separates block elements with blank lines. A null text skips this block and
        // leaves the previous text in place.
        val sanitizedString = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) ?: return
        this.text = sanitizedString
    }
}

@BindingAdapter("android:textRes")
fun setTextResource(textView: TextView, resources: StringResources?) {
    textView.text = ResourcesProvider(textView.context).getString(resources)
}

@BindingAdapter("textResId")
fun setTextResId(textView: TextView, stringResource: Int?) {
    // A resource id of 0 is treated like null and clears the text.
    if (stringResource != null && stringResource != 0) {
        textView.setText(stringResource)
    } else {
        textView.text = null
    }
}

/**
 * This uses the same attribute name as the TextView adapter; binding picks this one for Toolbar
 * views, which are not TextViews.
 */
@BindingAdapter("textResId")
fun setToolbarTitle(toolbar: Toolbar, stringResource: Int?) {
    if (stringResource != null && stringResource != 0) {
        toolbar.setTitle(stringResource)
    } else {
        toolbar.title = null
    }
}

@BindingAdapter("loading")
fun ContentLoadingProgressBar.isLoading(visible: Boolean?) {
    if (visible == true) {
        // ContentLoadingProgressBar may delay show and hide so that brief loads don't flash.
        show()
    } else {
        hide()
    }
}

@BindingAdapter("visibleIfNotBlank")
fun View.setVisibleIfNotBlank(text: String?) {
    isVisible = !text.isNullOrBlank()
}

@BindingAdapter("visibleIfNotEmpty")
fun View.setVisibleIfStringNotEmpty(text: String?) {
    // Unlike visibleIfNotBlank, a whitespace-only string keeps the view visible here.
    isVisible = !text.isNullOrEmpty()
}

@BindingAdapter("visibleOrInvisible")
fun View.setVisibleOrInvisible(visible: Boolean?) {
    isInvisible = visible != true
}

@BindingAdapter("gone")
fun View.setGone(gone: Boolean) {
    isGone = gone
}

/** A progress bar shows while loading; any other view is disabled while loading. */
@BindingAdapter("viewLoading")
fun View.setLoading(loading: Boolean?) {
    // ContentLoadingProgressBar is a ProgressBar, so it must be matched first to keep its delayed
    // show and hide. A null loading value counts as not loading.
    when (this) {
        is ContentLoadingProgressBar -> isLoading(loading)
        is ProgressBar -> isVisible = loading == true
        else -> isEnabled = loading != true
    }
}

@BindingAdapter("bindText")
fun TextView.bindText(value: String?) {
    text = value
}

@BindingAdapter("bindTextRes")
fun TextView.bindTextRes(stringResource: Int?) = setTextResId(this, stringResource)

@BindingAdapter("textRes")
fun TextView.setText(resources: StringResources?) = setTextResource(this, resources)

@BindingAdapter("textColorRes")
fun TextView.setTextColorRes(colorResource: Int?) {
    // A null or 0 resource leaves the current text color unchanged.
    if (colorResource != null && colorResource != 0) {
        setTextColor(ContextCompat.getColor(context, colorResource))
    }
}

@BindingAdapter("subtitleText")
fun TextView.setSubtitleText(subtitle: String?) {
    text = subtitle
    isVisible = !subtitle.isNullOrBlank()
}

/** Shows the category, or the subtitle when there is no category. */
@BindingAdapter("categoryText", "categorySubtitle")
fun TextView.setCategoryText(category: String?, subtitle: String?) {
    // Category " " with subtitle "Sale" shows "Sale", and when both are blank or null the view is
    // hidden.
    text = category?.takeIf { it.isNotBlank() } ?: subtitle
    isVisible = !text.isNullOrBlank()
}

@BindingAdapter("changeListener")
fun TextView.setChangeListener(listener: ChangeListener?) {
    // A null listener clears the click listener, so no popup opens.
    if (listener != null) setCountryPickerListener(listener) else setOnClickListener(null)
}
