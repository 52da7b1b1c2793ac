package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import it.midetra.adam.module.im.data.db.models.UserProfileEntity;

import java.util.Collections;
import java.util.List;

/**
 * User profile DAO. Each write runs in its own transaction and rolls back if the adapter throws.
 */
public final class UserProfileDao_Impl implements UserProfileDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<UserProfileEntity> __insertionAdapterOfUserProfileEntity;
   private final EntityDeletionOrUpdateAdapter<UserProfileEntity> __deletionAdapterOfUserProfileEntity;
   private final EntityDeletionOrUpdateAdapter<UserProfileEntity> __updateAdapterOfUserProfileEntity;

   public UserProfileDao_Impl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfUserProfileEntity = new UserProfileDao_Impl$1(this, database);
      this.__deletionAdapterOfUserProfileEntity = new UserProfileDao_Impl$2(this, database);
      this.__updateAdapterOfUserProfileEntity = new UserProfileDao_Impl$3(this, database);
   }

   /**
    * Returns the row id from insertAndReturnId. OR REPLACE replaces a conflicting row instead of
    * failing.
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
    * Removes the row matching the entity's userProfileId. No match means no change.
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
    * Matches by userProfileId. A missing row updates nothing, and a constraint failure aborts.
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
    * No type converters are needed.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
