// Stand-in for ML Kit text recognition (not served here): there is no OCR, so a frame yields the
// text set in `recognizedText` (empty by default, e.g. set by a test to feed a code).
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

object TextRecognition {
    @JvmStatic
    var recognizedText: List<String> = emptyList()

    @JvmStatic
    fun getClient() = TextRecognizer()
}

class TextRecognizer : Closeable {
    fun process(image: InputImage): Task<Text> =
        Tasks.forResult(Text(listOf(Text.TextBlock(TextRecognition.recognizedText.map { Text.Line(it) }))))

    override fun close() {}
}

class Text(val textBlocks: List<TextBlock>) {
    class TextBlock(val lines: List<Line>)
    class Line(val text: String)
}
