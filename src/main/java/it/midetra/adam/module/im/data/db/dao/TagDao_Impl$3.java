package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.TagEntity;

class TagDao_Impl$3 extends EntityDeletionOrUpdateAdapter<TagEntity> {
   public final TagDao_Impl dao;

   public TagDao_Impl$3(TagDao_Impl impl, RoomDatabase database) {
      super(database);
      this.dao = impl;
   }

   public String createQuery() {
      // OR ABORT: a constraint failure stops this statement. Index 3 repeats tagId, so the key is
      // written back unchanged and only tagName changes.
      return "UPDATE OR ABORT `tag` SET `tagId` = ?,`tagName` = ? WHERE `tagId` = ?";
   }

   public void bind(SupportSQLiteStatement statement, TagEntity entity) {
      statement.bindLong(1, entity.getTagId());
      if (entity.getTagName() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getTagName());
      }

      // Must stay equal to index 1, or the row would be looked up by a different id.
      statement.bindLong(3, entity.getTagId());
   }
}
