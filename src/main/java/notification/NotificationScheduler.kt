package notification

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.norvilia.fcm.NotificationWorker

/**
 * Hands a push payload to WorkManager, which runs NotificationWorker with it as input data.
 */
object NotificationScheduler {
    fun startSimpleNotificationWork(data: Data, context: Context) {
        val request = OneTimeWorkRequestBuilder<NotificationWorker>()
            .setInputData(data)
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
