/*
 * Stand-in for Tencent's MMKV key-value store. The served AAR carries only Android native
 * libraries, which can't load on this JVM, so this keeps each MMKV id's values in a
 * SharedPreferences file of its own ("mmkv_<id>"). Only the members the app calls are here.
 */
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) :
    SharedPreferences by prefs, SharedPreferences.Editor by prefs.edit() {

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()
    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    /** A Parcelable is kept as its marshalled bytes (Base64) and read back through its CREATOR. */
    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return prefs.edit().remove(key).commit()
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit()
        } finally {
            parcel.recycle()
        }
    }

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } catch (e: Exception) {
            return null
        } finally {
            parcel.recycle()
        }
    }

    fun decodeBool(key: String): Boolean = decodeBool(key, false)
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
    fun decodeInt(key: String): Int = decodeInt(key, 0)
    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)
    fun decodeString(key: String): String? = decodeString(key, null)
    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun encode(key: String, value: Double): Boolean = encode(key, java.lang.Double.doubleToRawLongBits(value))
    fun decodeLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)
    fun decodeDouble(key: String): Double = java.lang.Double.longBitsToDouble(prefs.getLong(key, 0L))
    fun removeValuesForKeys(keys: Array<String>) {
        prefs.edit().apply { keys.forEach { remove(it) } }.commit()
    }

    fun clearAll() {
        prefs.edit().clear().commit()
    }

    companion object {
        private var context: Context? = null

        /** Remembers the application context; returns the folder MMKV would keep its files in. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        @JvmStatic
        fun mmkvWithID(id: String): MMKV {
            val context = checkNotNull(context) { "You should Call MMKV.initialize() first." }
            return MMKV(context.getSharedPreferences("mmkv_$id", Context.MODE_PRIVATE))
        }
    }
}
