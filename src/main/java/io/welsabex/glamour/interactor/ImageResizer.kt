package io.welsabex.glamour.interactor

import kotlin.jvm.Throws
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.max
import kotlin.math.roundToInt

/**
 *  Resizes images to fit in a square of a given maximum size.
 */
class ImageResizer(private val context: Context) {

    /**
     * Reads the rotation from the media store and falls back to the EXIF data of the image.
     */
    @Throws(IOException::class)
    private fun readExifOrientation(uri: Uri): Int? {
        // The media store orientation is in degrees. If there is no row, or the value is 0, the
        // EXIF data is read instead.
        val orientation = context
            .contentResolver
            .query(uri, EXIF_PROJECTION, null, null, null)
            ?.use {
                // Column 0 is the only column in EXIF_PROJECTION; a provider that doesn't know it
                // (the app's own FileProvider for camera pictures) returns no column.
                if (it.moveToFirst() && it.columnCount > 0) {
                    it.getInt(0)
                } else {
                    null
                }
            }
        if (orientation == null || orientation <= 0) {
            val exifOrientation = context.contentResolver.openInputStream(uri)?.use {
                val exif = ExifInterface(it)
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
            }
            // EXIF values 6, 3 and 8 are the plain rotations. Mirrored, unknown or unreadable
            // values give 0.
            return when (exifOrientation) {
                6 ->
                    90
                3 ->
                    180
                8 ->
                    270
                else ->
                    0
            }
        }
        return orientation
    }

    /**
     * Create a new reduced (in size) bitmap  depending on the max size of the layout in pixel.
     *
     * @param uri        The path to the input file
     * @param maxSize The size of the bigger side of the resulting image
     * @return a bitmap resized to fit the max width with a fixed ratio
     */
    @Throws(IOException::class)
    private fun decodeResized(uri: Uri, maxSize: Int): Bitmap? {
        val rotation = readExifOrientation(uri) ?: return null
        // Get the dimensions of the unscaled bitmap
        var bmOptions = BitmapFactory.Options()
        // Reads only the width and height; no pixels are allocated.
        bmOptions.inJustDecodeBounds = true

        var fis: InputStream? = context.contentResolver.openInputStream(uri)
        fis?.use {
            BitmapFactory.decodeStream(it, null, bmOptions)
        }

        // The longer side decides the scale, so portrait and landscape images are handled alike.
        var size = max(bmOptions.outHeight, bmOptions.outWidth)

        if (size > maxSize) {
            // For example, a 4000 px side with maxSize 1000 gives 4, about 1000 px. A 1400 px side
            // rounds to 1 and is kept at full size.
            bmOptions.inSampleSize = (size / maxSize.toFloat()).roundToInt()
        }
        bmOptions.inJustDecodeBounds = false

        // The first stream was consumed by the bounds pass, so a fresh one is needed for the pixel
        // decode.
        fis = context.contentResolver.openInputStream(uri)
        fis?.use {
            var bitmap = BitmapFactory.decodeStream(it, null, bmOptions)
                ?: return null
            // Rotating after sampling keeps the matrix work on the smaller bitmap.
            if (rotation > 0) {
                val rawHeight = bitmap.height
                val rawWidth = bitmap.width
                val matrix = Matrix().apply {
                    postRotate(rotation.toFloat())
                }
                bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, rawWidth, rawHeight,
                    matrix, true
                )
            }

            return bitmap
        }
        // Reached when the stream cannot be opened.
        return null
    }

    /**
     * Writes a JPEG at quality 80, replacing any existing file. A failed decode throws
     * IllegalStateException, not IOException.
     */
    @Throws(IOException::class)
    fun resizeImage(srcFile: Uri, output: File, maxSize: Int) {
        val result = decodeResized(srcFile, maxSize) ?: error("Error resizing image ${srcFile.path}")
        FileOutputStream(output).use {
            result.compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
    }

    companion object {
        /**
         * A single column, read by index 0.
         */
        private val EXIF_PROJECTION = arrayOf(MediaStore.Images.ImageColumns.ORIENTATION)
    }
}
