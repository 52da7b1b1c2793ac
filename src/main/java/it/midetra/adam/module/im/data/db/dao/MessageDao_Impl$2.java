/*
 * Deletes one MessageEntity by its messageId, binding only that field and ignoring the rest of the
 * entity. If the id is null it is bound as NULL, and because messageId = NULL is never true in
 * SQL, no row is deleted.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.MessageEntity;

class MessageDao_Impl$2 extends EntityDeletionOrUpdateAdapter<MessageEntity> {
  public final MessageDao_Impl dao;

  public MessageDao_Impl$2(MessageDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `message` WHERE `messageId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
    // Parameter 1 is the only placeholder, so only the id matters: two entities with the same id
    // but different contents delete the same row.
    if (value.getMessageId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getMessageId());
    }
  }
}
