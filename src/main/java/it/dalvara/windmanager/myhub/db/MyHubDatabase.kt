/*
 * Holds one Room database per process, storing device custom data and cache entries in an
 * SQLCipher-encrypted file. get, getInstance and getDatabase all lead to the same lazily built
 * instance. Upgrading from version 1 creates the cache table. Any other version change without a
 * migration path, and any downgrade, drops and rebuilds the data.
 */
package it.dalvara.windmanager.myhub.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.billing.AesCipherUtil
import app.device.DeviceDao
import app.device.MyHubCache
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import net.sqlcipher.database.SupportFactory

@Database(entities = [DeviceCustomData::class, MyHubCache::class], version = 2)
abstract class MyHubDatabase : RoomDatabase() {
    abstract fun cacheDao(): DeviceDao

    abstract fun deviceCustomDataDao(): DeviceCustomDataDao

    companion object {
        private val executor: ExecutorService

        @Volatile
        private var INSTANCE: MyHubDatabase? = null

        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Names, types and nullability must match the MyHubCache entity, because Room
                // checks the schema after migrating.
                db.execSQL("CREATE TABLE IF NOT EXISTS myhub_cache(cache_key TEXT PRIMARY KEY NOT NULL,cache_data TEXT NOT NULL,insert_at TEXT NOT NULL)")
            }
        }

        fun get(context: Context) = getDatabase(context)

        fun getInstance(context: Context) = getDatabase(context)

        fun getDatabase(context: Context): MyHubDatabase {
            // The volatile field is read once without the lock, so callers after the first take no
            // monitor.
            var instance = INSTANCE
            if (instance == null) {
                instance = synchronized(this) {
                    // Second check under the lock: another thread may have built the database
                    // while this one waited, and that instance is returned directly.
                    INSTANCE?.let { return it }
                    // The database file is encrypted with SQLCipher
                    val factory = SupportFactory(
                        AesCipherUtil.getKeyBytesOrDefault()
                    )
                    val database = Room.databaseBuilder(
                        context.applicationContext,
                        MyHubDatabase::class.java,
                        "devices_database"
                    )
                        .openHelperFactory(factory)
                        .allowMainThreadQueries()
                        .addMigrations(migration1To2)
                        .fallbackToDestructiveMigration()
                        .fallbackToDestructiveMigrationOnDowngrade()
                        .build()
                    INSTANCE = database
                    database
                }
            }
            return instance
        }

        init {
            executor = Executors.newFixedThreadPool(4)
        }
    }
}
