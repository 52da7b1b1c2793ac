package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.UserProfileEntity;

class UserProfileDao_Impl$2 extends EntityDeletionOrUpdateAdapter<UserProfileEntity> {
   public final UserProfileDao_Impl dao;

   public UserProfileDao_Impl$2(UserProfileDao_Impl impl, RoomDatabase database) {
      super(database);
      this.dao = impl;
   }

   public String createQuery() {
      // Deletes by userProfileId only; userId and registrationDate are not compared.
      return "DELETE FROM `userProfile` WHERE `userProfileId` = ?";
   }

   public void bind(SupportSQLiteStatement statement, UserProfileEntity entity) {
      // The id is a primitive long, so a profile with id 0 is looked up as 0, not NULL.
      statement.bindLong(1, entity.getUserProfileId());
   }
}
