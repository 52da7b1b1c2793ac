/*
 * Room data access object for the userProfile table that inserts, deletes and updates a
 * UserProfileEntity. The constructor creates one insertion adapter and two deletion-or-update
 * adapters over the same database. Each adapter supplies its SQL and a bind method that copies
 * entity fields into the placeholders. Each public method runs its adapter inside its own
 * transaction and commits only when the adapter returns without an exception.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.UserProfileEntity;

import java.util.Collections;
import java.util.List;

public final class UserProfileDao_Impl implements UserProfileDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<UserProfileEntity> __insertionAdapterOfUserProfileEntity;
   private final EntityDeletionOrUpdateAdapter<UserProfileEntity> __deletionAdapterOfUserProfileEntity;
   private final EntityDeletionOrUpdateAdapter<UserProfileEntity> __updateAdapterOfUserProfileEntity;

   public UserProfileDao_Impl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfUserProfileEntity = new InsertionAdapter(this, database);
      this.__deletionAdapterOfUserProfileEntity = new DeletionAdapter(this, database);
      this.__updateAdapterOfUserProfileEntity = new UpdateAdapter(this, database);
   }

   /**
    * Returns the row id reported by insertAndReturnId; when the adapter throws, the transaction
    * ends without a commit and no value is returned.
    */
   public long insert(UserProfileEntity entity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long insertedId;
      try {
         insertedId = this.__insertionAdapterOfUserProfileEntity.insertAndReturnId(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return insertedId;
   }

   /**
    * Matches on userProfileId alone; the other fields of the entity are ignored.
    */
   public void delete(UserProfileEntity entity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__deletionAdapterOfUserProfileEntity.handle(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Rewrites every column of the row whose userProfileId matches the entity.
    */
   public void update(UserProfileEntity entity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfUserProfileEntity.handle(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Empty, because no field needs a type converter to be bound.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   static class InsertionAdapter extends EntityInsertionAdapter<UserProfileEntity> {
      public final UserProfileDao_Impl dao;

      public InsertionAdapter(UserProfileDao_Impl impl, RoomDatabase database) {
         super(database);
         this.dao = impl;
      }

      /**
       * nullif makes a userProfileId of 0 NULL, so if the column is an integer primary key SQLite
       * picks a new id; any other id inserts or replaces the row with that id.
       */
      public String createQuery() {
         return "INSERT OR REPLACE INTO `userProfile` (`userProfileId`,`userId`,`registrationDate`) VALUES (nullif(?, 0),?,?)";
      }

      public void bind(SupportSQLiteStatement statement, UserProfileEntity entity) {
         statement.bindLong(1, entity.getUserProfileId());
         if (entity.getUserId() == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, entity.getUserId());
         }

         // registrationDate is bound as a long with no null branch; userId is the only field here
         // that may be NULL.
         statement.bindLong(3, entity.getRegistrationDate());
      }
   }

   static class DeletionAdapter extends EntityDeletionOrUpdateAdapter<UserProfileEntity> {
      public final UserProfileDao_Impl dao;

      public DeletionAdapter(UserProfileDao_Impl impl, RoomDatabase database) {
         super(database);
         this.dao = impl;
      }

      public String createQuery() {
         return "DELETE FROM `userProfile` WHERE `userProfileId` = ?";
      }

      public void bind(SupportSQLiteStatement statement, UserProfileEntity entity) {
         statement.bindLong(1, entity.getUserProfileId());
      }
   }

   static class UpdateAdapter extends EntityDeletionOrUpdateAdapter<UserProfileEntity> {
      public final UserProfileDao_Impl dao;

      public UpdateAdapter(UserProfileDao_Impl impl, RoomDatabase database) {
         super(database);
         this.dao = impl;
      }

      /**
       * UPDATE OR ABORT stops the statement with an error on a constraint violation, such as a
       * duplicate unique value.
       */
      public String createQuery() {
         return "UPDATE OR ABORT `userProfile` SET `userProfileId` = ?,`userId` = ?,`registrationDate` = ? WHERE `userProfileId` = ?";
      }

      public void bind(SupportSQLiteStatement statement, UserProfileEntity entity) {
         statement.bindLong(1, entity.getUserProfileId());
         if (entity.getUserId() == null) {
            statement.bindNull(2);
         } else {
            statement.bindString(2, entity.getUserId());
         }

         statement.bindLong(3, entity.getRegistrationDate());
         // The id is bound again as the WHERE key and matches the SET value, so the profile keeps
         // its userProfileId; an id with no row updates nothing.
         statement.bindLong(4, entity.getUserProfileId());
      }
   }
}
