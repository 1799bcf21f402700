package io.welsabex.glamour

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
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
            var intent = if (link.isNullOrEmpty()) {
                Intent(Intent.ACTION_MAIN).setClassName("de.lanvevio.android", "io.welsabex.glamour.feature.splashscreen.SplashScreenActivity")
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName("de.lanvevio.android", "io.welsabex.glamour.feature.main.ui.MainActivity")
            }
            var controller: ActivityController<Activity>
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                controller = Robolectric.buildActivity(type, intent).setup()
                settle()
                intent = shadowOf(controller.get()).nextStartedActivity ?: break
                if (intent.component == null) break
            }
            val root = controller.get().window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            val out = File("target/start.png")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen of ${controller.get().javaClass.simpleName} in ${out.absolutePath}")
            printTexts(root)
        } finally {
            server.stop()
        }
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
