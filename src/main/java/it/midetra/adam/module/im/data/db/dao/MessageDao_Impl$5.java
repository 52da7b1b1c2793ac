/*
 * Reusable Room statement that changes a message's status only while it still has an expected
 * status; placeholders are new status, messageId, then expected status.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MessageDao_Impl$5 extends SharedSQLiteStatement {
   public final MessageDao_Impl dao;

   public MessageDao_Impl$5(MessageDao_Impl impl, RoomDatabase database) {
      super(database);
      this.dao = impl;
   }

   public String createQuery() {
      return "UPDATE message SET status = ? WHERE messageId = ? AND status = ?";
   }
}
