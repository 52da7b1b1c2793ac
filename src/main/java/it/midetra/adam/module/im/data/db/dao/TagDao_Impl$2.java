package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.TagEntity;

class TagDao_Impl$2 extends EntityDeletionOrUpdateAdapter<TagEntity> {
   public final TagDao_Impl dao;

   public TagDao_Impl$2(TagDao_Impl impl, RoomDatabase database) {
      super(database);
      this.dao = impl;
   }

   public String createQuery() {
      // Deletes by tagId only; tagName is never compared. No match means no change.
      return "DELETE FROM `tag` WHERE `tagId` = ?";
   }

   public void bind(SupportSQLiteStatement statement, TagEntity entity) {
      // tagId is a primitive long, so it is always bound.
      statement.bindLong(1, entity.getTagId());
   }
}
