/*
 * Wraps a Preferences DataStore with blocking getters and setters for a phone number, a UUID, a
 * push token and a text size. Every accessor uses runBlocking, so the calling thread waits until
 * the read or edit completes. The phone and UUID reads fill in a missing value on first use. They
 * store it, then read the store again, so the value returned is the one that was persisted.
 */
package app.order.format

import android.Manifest
import android.content.pm.PackageManager
import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.norvilia.shop.base.ShopApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import java.util.UUID

object SettingDataStore {
    /**
     * The store is resolved on first access rather than when the object is initialized.
     */
    val dataStore: DataStore<Preferences> by lazy { ShopApplication.instance.settingDataStore }

    fun setPhone(phone: String) = runBlocking {
        val gcmtoken = stringPreferencesKey("phone")

        dataStore.edit { pref ->
            pref[gcmtoken] = phone
        }
    }

    fun setUuid(uuid: String) = runBlocking {
        val gcmtoken = stringPreferencesKey("uuid")

        dataStore.edit { pref ->
            pref[gcmtoken] = uuid
        }
    }

    @SuppressLint("HardwareIds")
    fun loadPhoneNumber(context: Context) {
        // Stays empty when neither permission is granted, and that empty value is still saved.
        var phone = ""
        // Either phone permission is enough to read line1Number.
        val telPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED

        if (telPermission || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            val systemService = ShopApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            phone = systemService.line1Number ?: ""
            // Korean country code becomes a leading 0, any other leading '+' is stripped
            phone = if (phone.startsWith("+82")) phone.replace("+82", "0") else if (phone.startsWith("+")) phone.replace("+", "") else phone
        }

        // Because the phone getter reloads whenever the stored value is empty, a device without
        // permission repeats this lookup on every read.
        setPhone(phone)
    }

    var gcmToken: String
        get() = runBlocking {
        val gcmtoken = stringPreferencesKey("gcmtoken")
        val prefFlow = dataStore.data
            .map { preferences ->
                preferences[gcmtoken]
            }

        prefFlow.first() ?: ""
    }
        set(gcmToken) = runBlocking {
        val gcmtoken = stringPreferencesKey("gcmtoken")

        dataStore.edit { pref ->
            pref[gcmtoken] = gcmToken
        }
    }

    val phone: String get() = runBlocking {
        val gcmtoken = stringPreferencesKey("phone")
        val prefFlow = dataStore.data
            .map { preferences ->
                preferences[gcmtoken]
            }

        var phone = prefFlow.first() ?: ""

        // An empty value triggers a lookup and save, and then first() takes a fresh snapshot of
        // the store to pick up the written number.
        if (phone.isEmpty()) {
            loadPhoneNumber(ShopApplication.instance)
            phone = prefFlow.first() ?: ""
        }

        phone
    }

    @Throws(InterruptedException::class)
    fun getSize(): Float = runBlocking {
        val size = floatPreferencesKey("textSize")
        val prefFlow = dataStore.data
            .map { preferences ->
                preferences[size]
            }

        // The default scale of 1.0f applies until setSize has written the key.
        prefFlow.first() ?: 1.0f
    }

    val UUID: String get() = runBlocking {
        val gcmtoken = stringPreferencesKey("uuid")
        val prefFlow = dataStore.data
            .map { preferences ->
                preferences[gcmtoken]
            }

        var uuid = prefFlow.first() ?: ""

        // A new random id is generated only when none is stored, so later reads return the same
        // persisted value.
        if (uuid.isEmpty()) {
            setUuid(java.util.UUID.randomUUID().toString())
            uuid = prefFlow.first() ?: ""
        }

        uuid
    }

    @Throws(InterruptedException::class)
    fun setSize(size: Float) = runBlocking {
        val gcmtoken = floatPreferencesKey("textSize")

        dataStore.edit { pref ->
            pref[gcmtoken] = size
        }
    }
}
