package com.norvilia.fcm;

import android.util.Log;

import androidx.work.Data;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notification.NotificationScheduler;

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // 푸시 받았을 때.

        // 넘어온 push data에 대해서. workmanager에 동록해서 시작하자.

        // 1. data -> workdata 로 변환.
        val workData: Data = remoteMessage.data.let {
            // putAll copies every key-value pair of the push payload into the work input.
            // WorkManager caps the serialized size of Data, so an oversized payload makes build()
            // throw before any work is queued.
            Data.Builder()
                .putAll(it as Map<String, Any>)
                .build()
        }

        // 2. notificationWork로 전달해서 실행
        NotificationScheduler.startSimpleNotificationWork(workData, applicationContext)

        // 3. 로그로 찍어보자.
        remoteMessage.data.forEach { (key, value) ->
            Log.d("jdoe", " key : $key | value : $value")
        }
    }
}
