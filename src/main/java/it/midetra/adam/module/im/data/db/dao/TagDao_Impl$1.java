package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.TagEntity;

class TagDao_Impl$1 extends EntityInsertionAdapter<TagEntity> {
   public final TagDao_Impl dao;

   public TagDao_Impl$1(TagDao_Impl impl, RoomDatabase database) {
      super(database);
      this.dao = impl;
   }

   public String createQuery() {
      // nullif turns a tagId of 0 into NULL (0 → NULL, 7 → 7). OR REPLACE overwrites a row that
      // conflicts.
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
