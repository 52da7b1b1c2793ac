/*
 * Binds one MessageEntity to a ten-parameter INSERT OR REPLACE on the message table. If the new
 * row clashes with an existing row on a unique key, SQLite deletes the old row and inserts this
 * one instead of failing.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.MessageEntity;

class MessageDao_Impl$1 extends EntityInsertionAdapter<MessageEntity> {
  public final MessageDao_Impl dao;

  public MessageDao_Impl$1(MessageDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // The column list fixes the parameter order: placeholder n here is the index passed to the
    // bind call for that field below, so adding or reordering a column means changing both
    // together.
    return "INSERT OR REPLACE INTO `message` (`messageId`,`senderId`,`recipient`,`messageInConversationID`,`pinnedMessageInConversationId`,`messageDate`,`status`,`messageType`,`payload`,`action`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
    // Every nullable text field follows the same rule: a null getter result is written with
    // bindNull, and any other value with bindString at the same index.
    if (value.getMessageId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getMessageId());
    }
    if (value.getSenderId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getSenderId());
    }
    if (value.getRecipient() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getRecipient());
    }
    if (value.getMessageInConversationID() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getMessageInConversationID());
    }
    if (value.getPinnedMessageInConversationId() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getPinnedMessageInConversationId());
    }
    // messageDate comes back as a primitive long, so it is always bound and this adapter can never
    // store it as NULL.
    stmt.bindLong(6, value.getMessageDate());
    if (value.getStatus() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getStatus());
    }
    if (value.getMessageType() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getMessageType());
    }
    if (value.getPayload() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getPayload());
    }
    if (value.getAction() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getAction());
    }
  }
}
