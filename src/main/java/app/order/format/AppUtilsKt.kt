/*
 * Android extension helpers used across the app: toasts, date-string parsing, encrypted and
 * DataStore settings, upload bodies, content URI lookup, keyboard chaining and Glide image
 * loading. Only the settings DataStore delegate holds shared state. The date helpers expect fixed
 * SimpleDateFormat patterns and throw when parsing fails.
 */
package app.order.format

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.fragment.app.DialogFragment
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.extension.showKeyboard
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The preferencesDataStore delegate keeps one DataStore per process for the "settings" file, so
 * every Context reading this property gets the same instance.
 */
val Context.settingDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")


/**
 * Does nothing when the dialog is not attached, since context is then null.
 */
fun DialogFragment.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    context?.toast(resId, duration)
}

fun DialogFragment.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    context?.toast(message, duration)
}

@SuppressLint("WrongConstant")
fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

@SuppressLint("WrongConstant")
fun Context.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, this.resources.getText(resId), duration).show()
}

/**
 * Parses the receiver as yyyy-MM-dd HH:mm:ss and re-emits it in the given pattern, e.g. format
 * "HH:mm" keeps only the time; input that does not start with that shape throws.
 */
fun String.getDateServerFormatChange(format: String): String {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val simpleDateFormat2 = SimpleDateFormat(format)

    val date = simpleDateFormat.parse(this)
    return simpleDateFormat2.format(date)
}

/**
 * Builds a master key handle and opens the "newtrack" preferences on every call; SIV encrypts key
 * names the same way each time, so lookups by name still work.
 */
fun Context.cryptoSharedPreferences(): SharedPreferences {

    //초기 마스터키 설정
    val masterKey: MasterKey = MasterKey.Builder(this)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    //SharedPreferences 초기화
    val sharedPrefs = EncryptedSharedPreferences.create(
        this,
        "newtrack",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    return sharedPrefs
}

fun File.createRequestForImage(): RequestBody =
    asRequestBody("multipart/form-data".toMediaType())

/**
 * 'O' puts 1 before everything after the first seven characters; 'R' and 'S' put 2 or 3 before the
 * middle part and then the last five characters with zeros removed, e.g. "R12300045" gives
 * "2"+"123"+"45" = 212345. Other prefixes return -1; an empty string or a non-numeric result
 * throws.
 */
fun String.idxToKakaoHash(): Int {
    val idxStr = when (this[0]) {
        'O' -> "1${this.drop(7)}"
        'R' -> "2${this.drop(1).dropLast(5)}${this.substring(this.length - 5, this.length).replace("0", "")}"
        'S' -> "3${this.drop(1).dropLast(5)}${this.substring(this.length - 5, this.length).replace("0", "")}"
        else -> return -1
    }
    return idxStr.toInt()
}

@SuppressLint("UseRequireInsteadOfGet")
fun Context.getPath(uri: Uri): Uri {
    if (uri.path.toString().startsWith("/storage")) {
        return uri
    }
    val docId = DocumentsContract.getDocumentId(uri)
    val split = docId.split(":".toRegex()).toTypedArray()

    val contentUri = when (split[0]) {
        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        else -> MediaStore.Files.getContentUri("external")
    }

    val selection = "_id=?"
    val selectionArgs = arrayOf(
        split[1]
    )

    try {
        this.contentResolver.query(
            contentUri!!,
            arrayOf(MediaStore.Files.FileColumns.DATA),
            selection,
            selectionArgs,
            null
        ).use {
            if (it != null && it.moveToFirst()) {
                val column_index = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val fileName = it.getString(column_index)
                if (!fileName.startsWith("content://")) {
                    return when {
                        fileName.startsWith("/")
                                || fileName.startsWith("file://") -> Uri.parse(fileName)
                        else -> Uri.parse("")
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return Uri.parse("")
    }

    return Uri.parse("")
}

/**
 * Presets the picker to today; Calendar.MONTH is zero-based, as DatePickerDialog expects, so the
 * listener also receives a zero-based month.
 */
fun Context.showDateDialog(listener: DatePickerDialog.OnDateSetListener) {
    val c = Calendar.getInstance()
    val year = c.get(Calendar.YEAR)
    val month = c.get(Calendar.MONTH)
    val day = c.get(Calendar.DATE)

    val dpd = DatePickerDialog(this, listener, year, month, day)
    dpd.show()
}

/**
 * An empty string yields the current time; anything else must start with yyyy-MM-dd or parsing
 * throws.
 */
fun String.toDate(): Date =
    when (length) {
        0 -> Date()
        else -> {
            val dateFormar = SimpleDateFormat("yyyy-MM-dd")
            dateFormar.parse(this)
        }
    }

fun TextView.bold() {
    setTypeface(null, Typeface.BOLD)
}

fun TextView.normal() {
    setTypeface(null, Typeface.NORMAL)
}

fun <T> Context.simpleStartActivity(cls: Class<T>) {
    startActivity(Intent(this, cls))
}

/**
 * Null gives 0; otherwise the value is read in the device time zone and returned as epoch
 * milliseconds.
 */
fun dateTimeToLong(s: String?): Long{
    val d = s ?: return 0
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return dateFormat.parse(d).time
}

/**
 * Consumes only the IME Next action, returning true even when activity is null; other actions
 * return false so default handling continues.
 */
fun EditText.nextShowKeyboard(activity: Activity?, editText: EditText) {
    setOnEditorActionListener { v: TextView, actionId: Int, _ ->
        return@setOnEditorActionListener when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                activity?.apply {
                    showKeyboard(editText)
                }
                true
            }
            else -> false
        }
    }
}

/**
 * Each overload loads its source through Glide bound to this view's context, with the shared
 * default options unless others are given.
 */
fun ImageView.imageLoad(url: String, requestOptions: RequestOptions = CommonUtils.defaultImageRequestOptions()) {
    Glide.with(context).load(url).apply(requestOptions).into(this)
}

fun ImageView.imageLoad(file: File, requestOptions: RequestOptions = CommonUtils.defaultImageRequestOptions()) {
    Glide.with(context).load(file).apply(requestOptions).into(this)
}

fun ImageView.imageLoad(uri: Uri, requestOptions: RequestOptions = CommonUtils.defaultImageRequestOptions()) {
    Glide.with(context).load(uri).apply(requestOptions).into(this)
}

fun ImageView.imageLoad(drawable: Drawable, requestOptions: RequestOptions = CommonUtils.defaultImageRequestOptions()) {
    Glide.with(context).load(drawable).apply(requestOptions).into(this)
}

fun ImageView.imageLoad(@DrawableRes resId: Int, requestOptions: RequestOptions = CommonUtils.defaultImageRequestOptions()) {
    Glide.with(context).load(resId).apply(requestOptions).into(this)
}
