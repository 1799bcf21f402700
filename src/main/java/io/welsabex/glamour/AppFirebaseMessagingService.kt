/*
 * Turns incoming push messages that carry a notification part into a local notification shown on
 * the app's channel. When the data payload has a "type" entry, tapping the notification opens
 * SplashScreenActivity in a fresh task with that type as an extra; otherwise the notification has
 * no tap action. On Android O and later the channel is created right before posting.
 */
package io.welsabex.glamour

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.lanvevio.android.R
import io.welsabex.glamour.feature.splashscreen.SplashScreenActivity

class AppFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part and are ignored here.
        remoteMessage.notification?.let { notificationData ->
            val channelId = getString(R.string.notification_channel_id)

            // Null when the data has no "type", which leaves the notification with no content
            // intent.
            val pendingIntent = remoteMessage.data["type"]?.let { type ->
                val clickIntent = Intent(this, SplashScreenActivity::class.java).apply {
                    putExtra("type", type)
                    // Clearing the task makes a tap start over from the splash screen instead of
                    // landing on an existing back stack.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                // Because request code 111 is fixed and FLAG_UPDATE_CURRENT is set, every message
                // reuses one PendingIntent and overwrites its "type" extra; Android 12 and later
                // require a mutability flag such as FLAG_IMMUTABLE.
                PendingIntent.getActivity(
                    this,
                    111,
                    clickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

            val notification = NotificationCompat.Builder(this, channelId)
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.body)
                .setSmallIcon(R.drawable.ic_push)
                .setColor(
                    ResourcesCompat.getColor(
                        this.resources,
                        R.color.color_primary,
                        null
                    )
                )
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()

            notification?.let {
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                // Creating a channel that already exists is allowed and does not reset its
                // importance, so doing it on every message is fine.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            it.channelId,
                            getString(R.string.notification_channel_name),
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                    )
                }

                // The fixed id 1337 means each new message replaces the notification shown before
                // it.
                notificationManager.notify(1337, it)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
