/*
 * Downloads an update APK through the system DownloadManager and, if the download succeeds, hands
 * it to the package installer when it is signed like the running app. downloadAPK enqueues the
 * request and registers a completion receiver on the activity. That receiver checks the download's
 * status and calls installAPK, which checks signatures with hasSameSigner before opening the
 * install screen. The activity passed in is finished at the end of installAPK.
 */
package com.norvilia.proc

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.log.Logger
import java.io.File

object VersionUpdate {

    fun downloadAPK(ctx: Activity, version: String?, url: String?) {
        // A null version puts the text null into the file name. installAPK rebuilds the same path
        // from this name and the same directory.
        val fileName = "io.sampleco.store_$version.apk"
        val file = File(ctx.getExternalFilesDir(null), fileName)
        val downloadManager = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        //실제 다운로드 URI 값은 실제 웹/파일서버에 배포된 앱URI을 명시 해야 합니다.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle("최신 앱 다운로드 중")
            .setDescription("최신 앱 다운로드 중...")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(Uri.fromFile(file))
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        // The receiver unregisters itself on the first completion broadcast it gets and queries
        // the id carried by that broadcast. An empty cursor, or any status other than successful,
        // skips installation.
        val onComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                    val query = DownloadManager.Query()
                    query.setFilterById(downloadId)
                    ctx.unregisterReceiver(this)
                    val c: Cursor = downloadManager.query(query)
                    val found = c.use {
                        if (!it.moveToFirst()) return@use false
                        val columnIndex: Int = it.getColumnIndex(DownloadManager.COLUMN_STATUS)

                        it.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL
                    }
                    if (found) {
                        installAPK(ctx, fileName)
                    }
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        ctx.registerReceiver(onComplete, filter)

        //다운로드가 모두 완료 되면 자동으로 설치하도록 합니다.
        downloadManager.enqueue(request)
    }

    fun installAPK(ctx: Activity, fileName: String) {
        val file = File(ctx.getExternalFilesDir(null), fileName)
        val apkURI = Uri.fromFile(file)
        Logger.d("fileName :" + fileName + " " + ctx.applicationContext.packageName + " " + file)
        var finalAURI: Uri = apkURI
        // From Android N a file URI cannot be handed to another app, so a FileProvider content URI
        // is used instead, with the package name as its authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            finalAURI =
                FileProvider.getUriForFile(ctx, ctx.applicationContext.packageName, file)
        }

        try {
            if (hasSameSigner(ctx, file)) {
                `ctx`.startActivity(
                    Intent(Intent.ACTION_VIEW)
                        .putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
                        .setDataAndType(finalAURI, "application/vnd.android.package-archive")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
            } else {
                Logger.d("apk signature mismatch :" + file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after a launch, a signature mismatch or a caught exception alike, so the calling
        // activity closes in all three cases.
        `ctx`.finish()
    }

    @Suppress("DEPRECATION")
    private fun hasSameSigner(ctx: Context, file: File): Boolean {
        val pm = ctx.packageManager
        val archive = pm.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNATURES) ?: return false
        val own = pm.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
        val archiveSigs = archive.signatures ?: return false
        val ownSigs = own.signatures ?: return false
        // Returns false if the archive cannot be parsed, if either signature array is null, or if
        // the archive has no signatures. Otherwise both must hold the same set of signatures, with
        // order and duplicates ignored.
        return archiveSigs.isNotEmpty() && archiveSigs.toSet() == ownSigs.toSet()
    }
}
