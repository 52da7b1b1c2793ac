/*
 * Room data access object for the tag table that inserts, deletes and updates a TagEntity and
 * looks up a tag's id by its name. The constructor builds one adapter for each write. Each adapter
 * pairs a SQL statement with a bind method that copies entity fields into its placeholders. Every
 * public method runs its adapter call or query in its own transaction, which commits only if the
 * work finishes without throwing.
 */
package it.midetra.adam.module.im.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.TagEntity;

import java.util.Collections;
import java.util.List;

public final class TagDao_Impl implements TagDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<TagEntity> __insertionAdapterOfTagEntity;
   private final EntityDeletionOrUpdateAdapter<TagEntity> __deletionAdapterOfTagEntity;
   private final EntityDeletionOrUpdateAdapter<TagEntity> __updateAdapterOfTagEntity;

   public TagDao_Impl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfTagEntity = new InsertionAdapter(this, database);
      this.__deletionAdapterOfTagEntity = new DeletionAdapter(this, database);
      this.__updateAdapterOfTagEntity = new UpdateAdapter(this, database);
   }

   /**
    * Returns the row id that insertAndReturnId reports; if the adapter throws,
    * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    */
   public long insert(TagEntity entity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long insertedId;
      try {
         insertedId = this.__insertionAdapterOfTagEntity.insertAndReturnId(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return insertedId;
   }

   /**
    * Deletes the row whose tagId matches the entity; a tagId with no row leaves the table
    * unchanged.
    */
   public void delete(TagEntity entity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__deletionAdapterOfTagEntity.handle(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   public void update(TagEntity entity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfTagEntity.handle(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Returns the tagId of the first matching row, or null when no row matches or the column is
    * NULL; a null name compares against NULL and so always yields null.
    */
   public Long getTagIdByTagName(String tagName) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT tagId FROM tag WHERE tagName = ?", 1);
      if (tagName == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, tagName);
      }

      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      Long tagId;
      try {
         Cursor cursor = DBUtil.query(this.__db, query, false, null);

         try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
               tagId = cursor.getLong(0);
            } else {
               tagId = null;
            }

            // Marked successful only after the cursor is read, so a failure while reading ends the
            // transaction without a commit.
            this.__db.setTransactionSuccessful();
         } finally {
            // On every path the cursor is closed before the query goes back to Room's pool.
            cursor.close();
            query.release();
         }
      } finally {
         this.__db.endTransaction();
      }

      return tagId;
   }

   /**
    * Empty, because every bind here uses only longs and strings.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   static class InsertionAdapter extends EntityInsertionAdapter<TagEntity> {
      public final TagDao_Impl dao;

      public InsertionAdapter(TagDao_Impl impl, RoomDatabase database) {
         super(database);
         this.dao = impl;
      }

      /**
       * INSERT OR REPLACE overwrites a conflicting row. nullif turns a tagId of 0 into NULL, so if
       * tagId is an integer primary key SQLite picks the id, while tagId 5 writes or replaces row
       * 5.
       */
      public String createQuery() {
         return "INSERT OR REPLACE INTO `tag` (`tagId`,`tagName`) VALUES (nullif(?, 0),?)";
      }

      public void bind(SupportSQLiteStatement statement, TagEntity entity) {
         statement.bindLong(1, entity.getTagId());
         if (entity.getTagName() == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, entity.getTagName());
         }

      }
   }

   static class DeletionAdapter extends EntityDeletionOrUpdateAdapter<TagEntity> {
      public final TagDao_Impl dao;

      public DeletionAdapter(TagDao_Impl impl, RoomDatabase database) {
         super(database);
         this.dao = impl;
      }

      public String createQuery() {
         return "DELETE FROM `tag` WHERE `tagId` = ?";
      }

      public void bind(SupportSQLiteStatement statement, TagEntity entity) {
         statement.bindLong(1, entity.getTagId());
      }
   }

   static class UpdateAdapter extends EntityDeletionOrUpdateAdapter<TagEntity> {
      public final TagDao_Impl dao;

      public UpdateAdapter(TagDao_Impl impl, RoomDatabase database) {
         super(database);
         this.dao = impl;
      }

      public String createQuery() {
         return "UPDATE OR ABORT `tag` SET `tagId` = ?,`tagName` = ? WHERE `tagId` = ?";
      }

      public void bind(SupportSQLiteStatement statement, TagEntity entity) {
         statement.bindLong(1, entity.getTagId());
         if (entity.getTagName() == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, entity.getTagName());
         }

         // tagId fills both the SET value and the WHERE key, so for id 7 the statement reads SET
         // tagId = 7 … WHERE tagId = 7 and the key never changes.
         statement.bindLong(3, entity.getTagId());
      }
   }
}
