/*
 * Builds one shared Room database for instant messaging and hands out its DAOs. The database is
 * opened through AdamEncryptedRoomDatabase with a fixed password. Callers go through getInstance,
 * which creates the database on first use with double-checked locking and then returns the same
 * object. destroyInstance drops that reference, so the next call builds the database again. Older
 * files reach schema version 5 through two migrations applied in order: 3 to 4 adds the tag
 * tables, and 4 to 5 rebuilds the conversation table.
 */
package it.midetra.adam.module.im.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import it.midetra.adam.module.im.data.db.converters.ConversationTypeConverter
import it.midetra.adam.module.im.data.db.dao.AclDao
import it.midetra.adam.module.im.data.db.dao.ConversationDao
import it.midetra.adam.module.im.data.db.dao.MessageDao
import it.midetra.adam.module.im.data.db.dao.TagDao
import it.midetra.adam.module.im.data.db.dao.UserDao
import it.midetra.adam.module.im.data.db.dao.UserInConversationDao
import it.midetra.adam.module.im.data.db.dao.UserProfileDao
import it.midetra.adam.module.im.data.db.models.ACLEntity
import it.midetra.adam.module.im.data.db.models.AdminInConversationEntity
import it.midetra.adam.module.im.data.db.models.ConversationEntity
import it.midetra.adam.module.im.data.db.models.MessageEntity
import it.midetra.adam.module.im.data.db.models.TagEntity
import it.midetra.adam.module.im.data.db.models.TagInConversationEntity
import it.midetra.adam.module.im.data.db.models.UserEntity
import it.midetra.adam.module.im.data.db.models.UserInConversationEntity
import it.midetra.adam.module.im.data.db.models.UserProfileEntity
import it.midetra.eime.core.foundations.security.AdamEncryptedRoomDatabase

/**
 * The design for this database is to use an encrypted version of Room Database.
 * The general attempt is to encrypt all the local data.
 */
@Database(
        entities = [UserEntity::class, UserProfileEntity::class, MessageEntity::class,
            ConversationEntity::class, ACLEntity::class, UserInConversationEntity::class,
            AdminInConversationEntity::class, TagInConversationEntity::class, TagEntity::class],
        version = 5)
/**
 * Registers ConversationTypeConverter for the whole database, so its conversions apply to every
 * entity and DAO listed here.
 */
@TypeConverters(ConversationTypeConverter::class)
abstract class InstantMessagingDatabase : RoomDatabase() {

    companion object {
        /**
         * Converted to a char array on each build and passed to
         * AdamEncryptedRoomDatabase.buildDatabase as the database password.
         */
        const val DATABASE_PASSWORD = "DATABASE_PASSWORD_PLACEHOLDER"
        /**
         * Volatile, so a thread that reads the field outside the lock sees an instance that
         * another thread has fully published.
         */
        @Volatile
        private var instantMessagingDatabase: RoomDatabase? = null

        fun getInstance(
                context: Context
        ) : InstantMessagingDatabase {
            // On this fast path, once the field is set the instance is returned without taking the
            // lock.
            if (instantMessagingDatabase == null) {
                synchronized(InstantMessagingDatabase::class) {

                    // Registers both migrations. allowMainThreadQueries lets DAO calls run on the
                    // UI thread, where Room would otherwise throw IllegalStateException.
                    val builder = Room.databaseBuilder(
                            context.applicationContext,
                            InstantMessagingDatabase::class.java,
                            "IM.db"
                    ).addMigrations(MIGRATION_3_4, MIGRATION_4_5).allowMainThreadQueries()
                    // Checked again inside the lock because another thread may have built the
                    // database while this one waited, and only the first thread to enter assigns
                    // it.
                    if (instantMessagingDatabase == null) {
                        instantMessagingDatabase = AdamEncryptedRoomDatabase.buildDatabase(builder, DATABASE_PASSWORD.toCharArray(), context)
                    }

                }
            }
            // The field is typed as RoomDatabase, so it is cast back here; the cast throws
            // ClassCastException if the stored object is not an InstantMessagingDatabase.
            return instantMessagingDatabase as InstantMessagingDatabase
        }

        /**
         * Only clears the cached reference, so the next getInstance call builds a new database
         * object.
         */
        fun destroyInstance() { instantMessagingDatabase = null }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The composite primary key lets each tag and conversation pair appear at most
                // once.
                database.execSQL("CREATE TABLE IF NOT EXISTS `tagInConversation` (`tagId` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, PRIMARY KEY(`tagId`, `conversationId`))")
                // AUTOINCREMENT stops SQLite from reusing a tagId, even after that tag's row is
                // deleted.
                database.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`tagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagName` TEXT NOT NULL)")
            }
        }

        // Rebuilds the conversation table through a backup copy
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The backup table carries the full version 5 conversation schema: fifteen
                // columns, with conversationId as the primary key.
                database.execSQL("CREATE TABLE IF NOT EXISTS `conversation_backup` (`conversationId` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `lastMessageId` TEXT, `draftMessageId` TEXT, `aclId` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `image` TEXT, `type` TEXT NOT NULL, `isArchived` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `notificationLevel` TEXT, `data` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`conversationId`))")
                // SELECT * copies by column position, so the version 4 conversation table must
                // have fifteen columns in this same order for the rows to line up.
                database.execSQL("INSERT INTO conversation_backup SELECT * FROM conversation")
                database.execSQL("DROP TABLE conversation")
                // Renaming last gives the rebuilt table the name that the conversation entity
                // expects; dropping the old table first frees that name.
                database.execSQL("ALTER TABLE conversation_backup RENAME to conversation")
            }
        }
    }

    /**
     * Room generates the implementations of these DAO getters, and each one works against this
     * encrypted database.
     */
    abstract fun userDao(): UserDao
    abstract fun userProfileDao(): UserProfileDao
    abstract fun messageDao(): MessageDao
    abstract fun conversationDao(): ConversationDao
    abstract fun aclDao(): AclDao
    abstract fun userInConversationDao(): UserInConversationDao
    abstract fun tagDao(): TagDao
}
