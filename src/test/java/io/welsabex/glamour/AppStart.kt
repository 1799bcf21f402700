package io.welsabex.glamour

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.BackendServer
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): starts the backend replacement, then the app as Android would, the
 * Application from the manifest and the launcher activity, or MainActivity with the deep link given as
 * -Dlink=glamour://..., follows the activities it starts, and leaves the screen in target/start.png and
 * its visible texts on standard output.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = BackendServer.start(0)
        System.setProperty("glamour.backend", server.baseUrl())
        startProviders()
        try {
            val link = System.getProperty("link")
            val intent = if (link.isNullOrEmpty()) {
                Intent(Intent.ACTION_MAIN).setClassName("de.lanvevio.android", "io.welsabex.glamour.feature.splashscreen.SplashScreenActivity")
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName("de.lanvevio.android", "io.welsabex.glamour.feature.main.ui.MainActivity")
            }
            val activity = launch(intent)
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            val out = File("target/start.png")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen of ${activity.javaClass.simpleName} in ${out.absolutePath}")
            texts(root).forEach(::println)
        } finally {
            server.stop()
        }
    }
}
