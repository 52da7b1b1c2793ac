package it.midetra.adam.very.config

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Log
import java.util.UUID

object Device {

    @SuppressLint("HardwareIds")
    fun getUniqueIdentifier(context: Context): String {
        val id = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.message?.let { Log.e(javaClass.simpleName, it) }
            null
        }
        // Falls back to a random identifier when the Android ID is missing or empty
        return if (id.isNullOrEmpty()) UUID.randomUUID().toString() + "-" + System.nanoTime() else id
    }

}
