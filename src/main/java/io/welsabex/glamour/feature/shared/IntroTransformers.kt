/*
 * Turns a stream of Result values into TextState for a text area. Any result carrying data maps to
 * EmptyText; otherwise a Failure becomes ErrorText made of the HTML-parsed intro followed by the
 * failure message, Loading becomes ProgressText, and anything else becomes EmptyText.
 */
package io.welsabex.glamour.feature.shared

import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AlignmentSpan
import androidx.core.text.HtmlCompat
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

object IntroTransformers {

    fun <T> createTransformer(
        intro: String = ""
    ): ObservableTransformer<Result<T>, TextState> {
        return IntroTransformer(intro)
    }

    private class IntroTransformer<T>(val intro: String) : ObservableTransformer<Result<T>, TextState> {
        override fun apply(upstream: Observable<Result<T>>): ObservableSource<TextState> {
            return upstream.map {
                // Any available data hides the text, regardless of the result type
                it.data?.let { TextState.EmptyText } ?: when (it) {
                    is Result.Failure -> {
                        val builder = SpannableStringBuilder(HtmlCompat.fromHtml(intro, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        // offset marks where the message starts, so the alignment span covers only
                        // the appended message; with the default empty intro, offset is 0 and the
                        // span covers all of the text.
                        val offset = builder.length
                        builder.append(it.message)
                        builder.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), offset, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        TextState.ErrorText(SpannedString.valueOf(builder))
                    }
                    is Result.Loading -> TextState.ProgressText
                    else -> TextState.EmptyText
                }
            }
        }
    }
}
