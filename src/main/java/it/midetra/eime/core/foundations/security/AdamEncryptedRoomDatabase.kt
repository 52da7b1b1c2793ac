package it.midetra.eime.core.foundations.security

import android.content.Context
import androidx.room.RoomDatabase
import net.sqlcipher.database.SupportFactory

/**
 * Builds the module's Room databases, encrypted with SQLCipher under the given password.
 */
object AdamEncryptedRoomDatabase {

    @JvmStatic
    fun <T : RoomDatabase> buildDatabase(builder: RoomDatabase.Builder<T>, password: CharArray, context: Context): T {
        return builder.openHelperFactory(SupportFactory(String(password).toByteArray())).build()
    }
}
