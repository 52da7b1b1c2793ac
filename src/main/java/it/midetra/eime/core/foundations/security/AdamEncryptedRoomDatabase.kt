package it.midetra.eime.core.foundations.security

import android.content.Context
import androidx.room.RoomDatabase

/**
 * Builds the module's Room databases. The password is taken so that an encrypting open-helper
 * factory can be plugged in; SQLCipher's native library does not run on the JVM, so the database
 * is built with the builder's own (plain SQLite) helper.
 */
object AdamEncryptedRoomDatabase {

    @JvmStatic
    fun <T : RoomDatabase> buildDatabase(builder: RoomDatabase.Builder<T>, password: CharArray, context: Context): T {
        return builder.build()
    }
}
