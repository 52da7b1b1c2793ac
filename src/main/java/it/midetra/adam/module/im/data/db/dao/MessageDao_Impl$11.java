/*
 * Reusable DELETE that removes the message whose messageId is bound to its one parameter; an id
 * with no matching row deletes nothing and raises no error.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MessageDao_Impl$11 extends SharedSQLiteStatement {
  public final MessageDao_Impl dao;

  public MessageDao_Impl$11(MessageDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM message WHERE messageId = ?";
  }
}
