package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.UserProfileEntity;

class UserProfileDao_Impl$1 extends EntityInsertionAdapter<UserProfileEntity> {
   public final UserProfileDao_Impl dao;

   public UserProfileDao_Impl$1(UserProfileDao_Impl impl, RoomDatabase database) {
      super(database);
      this.dao = impl;
   }

   public String createQuery() {
      // nullif turns a userProfileId of 0 into NULL (0 → NULL, 12 → 12). OR REPLACE overwrites a
      // conflicting row.
      return "INSERT OR REPLACE INTO `userProfile` (`userProfileId`,`userId`,`registrationDate`) VALUES (nullif(?, 0),?,?)";
   }

   public void bind(SupportSQLiteStatement statement, UserProfileEntity entity) {
      statement.bindLong(1, entity.getUserProfileId());
      if (entity.getUserId() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getUserId());
      }

      // registrationDate is a primitive long, so it is always bound and never NULL.
      statement.bindLong(3, entity.getRegistrationDate());
   }
}
