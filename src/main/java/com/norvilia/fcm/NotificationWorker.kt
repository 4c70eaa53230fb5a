/*
 * Runs as a WorkManager job that turns its input data into one system notification and then plays
 * a sound through SoundPlayer. doWork reads the title, body, logId and pushMoveUrl, applying
 * defaults where they are missing, and passes them to showNotification. showNotification sets up
 * the channel and builds the notification, and createPendingIntent makes the tap action that opens
 * MainActivity with those values as extras. Every notification uses the same id, so a newer one
 * replaces the one still on screen.
 */
package com.norvilia.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norvilia.shop.R
import com.norvilia.shop.ui.MainActivity
import app.extension.isNumberic
import app.log.Logger
import app.order.SoundPlayer

class NotificationWorker(val appContext: Context, val workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    private val channelId = "on_shop"
    private val channelName = "on_shop_name"

    private fun createPendingIntent(logId: String?, link: String?, requestCode: Int): PendingIntent {
        val intent = Intent(appContext, MainActivity::class.java)
        // logId is attached only when isNumberic accepts it. link is attached whenever it is
        // non-null, which includes the empty string that doWork passes by default.
        if (isNumberic(logId)) intent.putExtra("logId", logId)
        if (link != null) intent.putExtra("link", link)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // ONE_SHOT lets the tap fire only once. UPDATE_CURRENT replaces the extras of an existing
        // pending intent that has the same request code, and every call passes the same code.
        // FLAG_IMMUTABLE is added only from API 23, where it exists.
        val flag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or
            (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        return PendingIntent.getActivity(appContext, requestCode, intent, flag)
    }

    fun showNotification(title: String?, body: String?, logId: String?, pushMoveUrl: String?) {

        val notifyId = NOTI_ID_NOMAL

        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: NotificationCompat.Builder
        // From Android O a channel is required. Creating a channel whose id already exists keeps
        // its first settings, so repeated calls do not change its importance.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN)
            channel.enableLights(true)
            notificationManager.createNotificationChannel(channel)
            builder = NotificationCompat.Builder(appContext, channel.id)
        } else {
            builder = NotificationCompat.Builder(appContext, channelId)
        }

        Logger.d("jdoe set noti! ok? " + title + " " + body)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSmallIcon(R.drawable.ic_launcher_re_round)
        builder.setTicker(appContext.getString(R.string.m_app_name))
        builder.setSound(soundUri)
        builder.setOnlyAlertOnce(true)
        builder.setContentTitle(title)
        builder.setContentText(body)
        builder.setWhen(System.currentTimeMillis())
        val defaults = NotificationCompat.DEFAULT_SOUND
        builder.setDefaults(defaults)
        val pendingIntent = createPendingIntent(logId, pushMoveUrl, NOTI_ID_NOMAL)
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        // On O and later the channel's importance decides how the notification alerts, so this
        // priority matters only on older versions.
        builder.setPriority(NotificationCompat.PRIORITY_MAX)

        notificationManager.notify(notifyId, builder.build())
    }

    override fun doWork(): Result {

        val bundle = workerParams.inputData
        if (bundle != null) {

            // Missing keys fall back to a fixed store title, an empty body, a null logId and an
            // empty pushMoveUrl.
            val title = bundle.getString("title") ?: "예제 스토어"
            val body = bundle.getString("body") ?: ""
            val logId = bundle.getString("logId") ?: null
            val pushMoveUrl = bundle.getString("pushMoveUrl") ?: ""
            Logger.d("push msg : $bundle")
            showNotification(title, body, logId, pushMoveUrl)
            SoundPlayer.pushPlaySound(appContext)
        }

        // Success is returned in every case, so WorkManager does not retry this job.
        return Result.success()
    }


    companion object {
        val NOTI_ID_NOMAL = 100101
    }
}
