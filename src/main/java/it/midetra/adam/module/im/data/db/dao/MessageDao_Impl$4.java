/*
 * Reusable Room statement that sets the status of the message with a given messageId; placeholder
 * 1 is the new status and 2 the id.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MessageDao_Impl$4 extends SharedSQLiteStatement {
   public final MessageDao_Impl dao;

   public MessageDao_Impl$4(MessageDao_Impl impl, RoomDatabase database) {
      super(database);
      this.dao = impl;
   }

   public String createQuery() {
      return "UPDATE message SET status = ? WHERE messageId = ?";
   }
}
