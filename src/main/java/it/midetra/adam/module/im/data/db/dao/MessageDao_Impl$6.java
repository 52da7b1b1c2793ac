/*
 * Reusable Room statement that moves every message of one conversation from one status to another;
 * placeholders are new status, messageInConversationID, then old status.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MessageDao_Impl$6 extends SharedSQLiteStatement {
   public final MessageDao_Impl dao;

   public MessageDao_Impl$6(MessageDao_Impl impl, RoomDatabase database) {
      super(database);
      this.dao = impl;
   }

   public String createQuery() {
      return "UPDATE message SET status = ? WHERE messageInConversationID = ? AND status = ?";
   }
}
