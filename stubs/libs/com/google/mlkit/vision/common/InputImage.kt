// Stand-in for ML Kit's InputImage (vision-common, not served here): it only holds the camera frame
// and its rotation for the text recognizer stand-in.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(val mediaImage: Image, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)
    }
}
