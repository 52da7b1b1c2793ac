/*
 * Reusable UPDATE that sets a conversation's lastMessageId; the caller binds the new message id to
 * parameter 1 and the conversation id to parameter 2, and a conversationId with no match updates
 * no rows.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MessageDao_Impl$10 extends SharedSQLiteStatement {
  public final MessageDao_Impl dao;

  public MessageDao_Impl$10(MessageDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE conversation SET lastMessageId = ? WHERE conversationId = ?";
  }
}
