/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification whose tap
 * opens a screen chosen by the data field msgType. onMessageReceived picks the target intent and
 * wraps it in a PendingIntent. It then hands it to showChannelNotification on Android 8+ or to
 * showLegacyNotification on older versions. Both post under notification id 1, so each push
 * replaces the last one shown. Admin messages about API key errors or low balance also raise a
 * dialog over the top activity through showInAppMessage, and trade messages are rebroadcast
 * through App.post. onNewToken stores every refreshed token and uploads it only for a logged-in
 * user.
 */
package com.elmevex.royalq.fcm

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.event.EventMessage
import app.util.ActivityStack
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.elmevex.royalq.App
import com.elmevex.royalq.R
import com.elmevex.royalq.data.DataStoreHelper
import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.event.EventCode
import com.elmevex.royalq.net.HttpUtil
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.elmevex.royalq.ui.SplashActivity
import com.elmevex.royalq.ui.dialog.AppRemindDialog
import com.elmevex.royalq.ui.home.NotificationActivity
import com.elmevex.royalq.ui.market.NoticeHistoryActivity
import com.elmevex.royalq.ui.member.CommentMeActivity
import com.elmevex.royalq.ui.member.LikeMeActivity

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class MyFirebaseMessagingService: FirebaseMessagingService() {
    companion object

    /**
     * Pre-Android 8 path: builds without a channel ID and posts only when POST_NOTIFICATIONS is
     * granted, otherwise the push shows nothing.
     */
    fun showLegacyNotification(remoteMessage: RemoteMessage, pendingIntent: PendingIntent) {
        val notificationBuilder = NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        val notificationManager = NotificationManagerCompat.from(this)
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Fixed id 1 means a new push overwrites the previous notification instead of stacking
            // beside it.
            notificationManager.notify(1, notificationBuilder)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun showChannelNotification(remoteMessage: RemoteMessage, channelId: String, channelName: String, pendingIntent: PendingIntent) {
        // Registering the channel on every push does not add duplicates, because the system keeps
        // one channel per ID and repeat calls reuse it.
        val channel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        // The builder must use the channelId just registered, or Android 8+ will not display the
        // notification.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        notificationManager.notify(1, notificationBuilder)
    }

    fun showInAppMessage(message: String) {
        val stack = ActivityStack.getTop()
        // Shows the dialog only when a top activity exists and is neither finishing nor destroyed,
        // since a dialog needs a live window.
        if (stack != null && !stack.isFinishing && !stack.isDestroyed()) {
            // FCM delivers messages on a background thread, so the dialog is created on the
            // activity's UI thread.
            stack.runOnUiThread {
                try {
                    AppRemindDialog.RemindBuilder(stack)
                        .setMessage(message)
                        .create().show()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 新的 FCM token：保存（退出登录时 SettingActivity 据此向服务端删除），已登录则上报服务端
     */
    override fun onNewToken(token: String) {
        DataStoreHelper.putString("SP_FCM_TOKEN", token)
        // Without a logged-in session the token is only kept locally and is not uploaded here.
        if (UserDataCenter.getInstance().isTokenEmpty()) return
        val body = JsonObject()
        body.addProperty("token", token)
        // The upload is fire-and-forget on the IO dispatcher, and runCatching discards errors, so
        // a failed upload is neither reported nor retried here.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { HttpUtil.instance.getApiService().setFcmToken(body) }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Data-only messages, which have no notification block, are ignored entirely and produce
        // nothing.
        if (remoteMessage.notification == null)
            return


        // 根據 msgType 重新定向開啟頁面
        val intent: Intent = when (remoteMessage.data["msgType"] as String?) {
            // 按讚追蹤
            "like" -> Intent(this, LikeMeActivity::class.java)
            // 公告通知
            "admin" -> {
                val intent = NotificationActivity.createIntent(this, remoteMessage.data["msgType"] as String)
                // Admin notices get their own channel, so users can control them separately from
                // the generic FCM channel.
                val channelId = "notification_fcm_admin"
                val channelName = getString(R.string.admin_message)
                // Substring match on msgCode: for example, a code containing api.apikey.error also
                // triggers the in-app dialog, on top of the system notification.
                val msgCode = remoteMessage.data["msgCode"] as String?
                if (msgCode != null && (msgCode.contains("api.apikey.error") ||
                        msgCode.contains("exchange.balance.not.enough.msg"))) {
                    // 如果是 API Key 錯誤或餘額不足公告，則顯示提示對話框
                    val message = remoteMessage.notification!!.body!!
                    showInAppMessage(message)
                }
                // Request code 0 and the same target activity are used on every path, so the
                // system reuses one PendingIntent; FLAG_UPDATE_CURRENT swaps
                // in this intent's extras.
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Android 12+ requires every PendingIntent to declare its mutability
                        // explicitly, and getActivity throws if it is left out.
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    showChannelNotification(remoteMessage, channelId, channelName, pendingIntent)
                } else {
                    showLegacyNotification(remoteMessage, pendingIntent)
                }
                // Returns early because this branch has already posted its own notification;
                // falling through would post a second one on the generic channel.
                return
            }
            // 個人售價通知
            "price" -> Intent(this, NoticeHistoryActivity::class.java)
            // 個人交易提示
            "trade" -> {
                val intent = NotificationActivity.createIntent(this, remoteMessage.data["msgType"] as String)
                val titleRid = R.string.trade_message
                val channelId = "notification_fcm_trade"
                val channelName = getString(titleRid)
                val asset = remoteMessage.data["asset"] as String?
                val bundle =  Bundle()
                // The bundle carries the push body and the optional asset to in-app listeners of
                // PUSH_TRADE_MSG, whether or not the notification is ever tapped.
                bundle.putString("content", remoteMessage.notification!!.body!!)
                bundle.putString("asset", asset)
                App.post(EventMessage(EventCode.PUSH_TRADE_MSG, bundle))
                val pendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    showChannelNotification(remoteMessage, channelId, channelName, pendingIntent)
                } else {
                    showLegacyNotification(remoteMessage, pendingIntent)
                }
                // Same early return as the admin branch, so the trade channel is the only one used
                // for this type.
                return
            }
            // 個人留言追蹤
            "comment" -> Intent(this, CommentMeActivity::class.java)
            // 未判斷類型則開啟 SplashActivity
            else ->  {
                val tempIntent = Intent(this, SplashActivity::class.java)
                // The raw payload string is forwarded under the same extra key; when it is absent,
                // the splash screen simply opens with no extra.
                if (remoteMessage.data["payload"] != null)
                    tempIntent.putExtra("payload",  remoteMessage.data["payload"] as String?)
                tempIntent
            }
        }

        // Shared channel for like, price, comment and unrecognised types; its name is a fixed
        // string rather than a localized resource.
        val channelId = "notification_fcm"
        val channelName = "FCM"
        val pendingIntent = PendingIntent.getActivity(this, 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        // 當 Android 版本為 Android 8 或以上，需要建立 NotificationChannel 才能顯示通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Reached only by branches that produced an intent, never by the admin or trade
            // branches.
            showChannelNotification(remoteMessage, channelId, channelName, pendingIntent)
        } else {
            showLegacyNotification(remoteMessage, pendingIntent)
        }
    }
}
