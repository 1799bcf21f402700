/*
 * Turns share requests into share intents delivered as one-shot navigation events. share and
 * shareText post a ShareRequest to a LiveData. switchMap turns the newest request into a pipeline
 * that waits for the cached config and the share image URI, then builds the body from the request
 * text, the optional default download text and a link. A newer request replaces the previous
 * request's pipeline.
 */
package io.welsabex.glamour.interactor

import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import de.lanvevio.android.R
import io.welsabex.glamour.datasource.net.bitmap.BitmapDataSource
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.feature.shared.IntentHelper
import io.welsabex.glamour.feature.shared.ShareContent
import io.welsabex.glamour.feature.shared.ShareRequest
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.glamour.Config

class ShareInteractor internal constructor(
    private val resourcesProvider: ResourcesProvider,
    private val bitmapService: BitmapDataSource,
    private val configInteractor: ConfigInteractor,
    private val intents: IntentHelper,
) {
    private val shareRequests = MutableLiveData<ShareRequest>()

    val shareIntents: LiveData<NavigationEvent<Intent>> = shareRequests.switchMap {
        createShareIntent(it)
    }

    // Builds the article deep link; all whitespace is stripped from the result.
    private fun buildShareText(config: Config, articleId: String): String {
        // Both segments append the article id. The final replace removes the appendLine breaks and
        // any whitespace in the id or URL, so the result is one unbroken string.
        return buildString{
            // Keeps what comes before the first "/openApp". A URL without it is kept whole, and a
            // null downloadUrl gives an empty prefix.
            val prefix=config.downloadUrl?.split("/openApp")?.first().orEmpty()
            append(prefix)
            append("/openArticle?foo=views%2Farticles%2fnativead")
            append(articleId)
            appendLine()
            append("&adjust_t=ADJUST_TRACKER_TOKEN&adjust_deeplink=glamour%3A%2F%2FopenArticle%3Ffoo%3Dviews%2Farticles%2Fnativead")
            append(articleId)
            appendLine()
        }.replace("\\s".toRegex(),"")
    }

    private fun createShareIntent(request: ShareRequest): LiveData<NavigationEvent<Intent>> {
        // Reads the cached config (fetch false) and drops emissions without data, so nothing is
        // emitted until config has loaded.
        val config = configInteractor.configLiveData(false).mapNotNull { it.data }
        val image = bitmapService.getShareImageUri(request.imageUrl)
        return config.combineWithPair(image).map { (config, uri) ->
            val downloadText = if (request.addDefaultDownloadText) {
                resourcesProvider.getString(R.string.share_default_text)
            } else ""
            // A when expression must be exhaustive, so a new ShareContent subtype needs its own
            // branch here. Without content, the plain download URL is shared, or an empty link if
            // it is null.
            val shareLink = when (val content = request.sharedContent) {
                is ShareContent.Article -> buildShareText(config, content.articleId)
                null -> config.downloadUrl.orEmpty()
            }
            NavigationEvent(
                intents.createShareIntent(
                    imageUri = uri,
                    title = request.title.orEmpty(),
                    body =
                    resourcesProvider.getString(R.string.share_body, request.text, downloadText, shareLink)
                )
            )
        }
    }

    /**
     * Resolves the text resource immediately; the value assignment must run on the main thread.
     */
    fun share(
        @StringRes textRes: Int,
        title: String? = null,
        addDefaultDownloadText: Boolean = true,
        imageUrl: String? = null,
        sharedContent: ShareContent? = null,
    ) {
        shareRequests.value = ShareRequest(
            text = resourcesProvider.getString(textRes),
            title = title,
            imageUrl = imageUrl,
            addDefaultDownloadText = addDefaultDownloadText,
            sharedContent = sharedContent,
        )
    }

    fun shareText(
        shareText: String,
        title: String? = null,
        addDefaultDownloadText: Boolean = true,
        imageUrl: String? = null,
        sharedContent: ShareContent? = null,
    ) {
        shareRequests.value = ShareRequest(
            text = shareText,
            title = title,
            imageUrl = imageUrl,
            addDefaultDownloadText = addDefaultDownloadText,
            sharedContent = sharedContent,
        )
    }
}
