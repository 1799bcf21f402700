package io.welsabex.glamour.feature.voucher_gateway

import android.content.Context
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition

/**
 * Reads the text lines of each frame with the on-device recogniser and hands them to onText. A
 * frame is closed once its recognition has finished, so the camera can deliver the next one.
 */
class TextImageProcessor(context: Context, private val onText: (List<String>) -> Unit) : ImageProcessor {
    private val recognizer = TextRecognition.getClient()
    private var stopped = false

    override fun processImageProxy(image: ImageProxy, context: Context) {
        val mediaImage = image.image
        if (stopped || mediaImage == null) {
            image.close()
            return
        }
        recognizer.process(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { text ->
                if (!stopped) onText(text.textBlocks.map { block -> block.lines.map { it.text } }.flatten())
            }
            .addOnCompleteListener { image.close() }
    }

    override fun stop() {
        stopped = true
        recognizer.close()
    }
}
