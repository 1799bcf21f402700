/*
 * Turns a PDF into a list of page image URLs, either from a given PDF URL or by first finding an
 * epaper by id for the settings locale. Both paths URL-encode the PDF address, ask the repository
 * for its page count and build one image URL per page. fetchPages chooses the path.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Observable
import io.welsabex.glamour.legacy.network.baseUrl
import io.welsabex.glamour.repository.glamour.GlamourRepository
import java.net.URLEncoder

class PdfPagesInteractor(
    private val settingsInteractor: SettingsInteractor,
    private val repository: GlamourRepository
) {

    private fun fetchPageCount(pdfUrl: String): Observable<List<String>> {
        // The encoded form is used both as the repository argument and as a segment inside every
        // page URL.
        val url = URLEncoder.encode(pdfUrl, "UTF-8")
        return repository.getPdfSize(url)
            .map {
                // Page images are numbered starting at 1
                if (it >= 0) {
                    (0 until it).map { idx ->
                        baseUrl("https://renderer.example/pdf/v1/$url/pages/${idx + 1}.jpg")
                    }
                } else {
                    // A negative count gives an empty list, and so does zero, since 0 until 0 is
                    // empty; a count of 3 yields pages 1, 2 and 3.
                    listOf()
                }
            }
    }

    private fun fetchEpaperPagesById(epaperId: String): Observable<List<String>> {
        return repository.getEpapers(settingsInteractor.locale.lcid)
            .toObservable()
            .flatMap { epapers ->
                val epaper = epapers.firstOrNull { it.id.equals(epaperId, ignoreCase = true) }
                    ?: error("Epaper for id $epaperId not found!")
                // An id with no match, compared case-insensitively, throws above inside flatMap,
                // so the Observable ends with an IllegalStateException.
                val url = URLEncoder.encode(epaper.pdf, "UTF-8")
                repository.getPdfSize(url)
                    .map {
                        if (it >= 0) {
                            (0 until it).map { idx ->
                                baseUrl("https://renderer.example/pdf/v1/$url/pages/${idx + 1}.jpg")
                            }
                        } else {
                            listOf()
                        }
                    }
            }
    }

    fun fetchPages(
        inAppId: String,
        pdfUrl: String?
    ): Observable<List<String>> {
        // A null or empty pdfUrl falls back to the epaper lookup by inAppId.
        return if (pdfUrl.isNullOrEmpty()) {
            fetchEpaperPagesById(inAppId)
        } else {
            fetchPageCount(pdfUrl)
        }
    }
}
