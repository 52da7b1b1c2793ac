package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.UserProfileEntity;

class UserProfileDao_Impl$3 extends EntityDeletionOrUpdateAdapter<UserProfileEntity> {
   public final UserProfileDao_Impl dao;

   public UserProfileDao_Impl$3(UserProfileDao_Impl impl, RoomDatabase database) {
      super(database);
      this.dao = impl;
   }

   public String createQuery() {
      // OR ABORT: a constraint failure stops this statement. Only userId and registrationDate
      // change.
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
      // Index 4 repeats userProfileId, so SET writes the same key back and an update cannot change
      // a profile's id.
      statement.bindLong(4, entity.getUserProfileId());
   }
}
