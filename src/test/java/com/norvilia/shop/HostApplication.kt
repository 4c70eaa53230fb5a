package com.norvilia.shop

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.norvilia.shop.base.ShopApplication

/**
 * ShopApplication as the Android host starts it: the manifest's content providers (Firebase's,
 * WorkManager's, FileProvider) are attached before Application.onCreate, which Robolectric skips by default.
 */
class HostApplication : ShopApplication() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
    }
}
