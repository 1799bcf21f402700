/*
 * Starts MainActivity right away and finishes itself, passing on the incoming "type" extra only
 * when it is present.
 */
package io.welsabex.glamour.feature.splashscreen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.welsabex.glamour.feature.main.ui.MainActivity

internal class SplashScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getStringExtra("type")

        // This local intent hides Activity.intent, so the extra has to be read before this line.
        val intent = Intent(this, MainActivity::class.java)
        type?.let {
            intent.putExtra("type", it)
        }
        startActivity(intent)
        finish()
    }
}
