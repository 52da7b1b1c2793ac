/*
 * Reusable Room statement that replaces the payload of the message with a given messageId;
 * placeholder 1 is the new payload and 2 the id.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MessageDao_Impl$9 extends SharedSQLiteStatement {
   public final MessageDao_Impl dao;

   public MessageDao_Impl$9(MessageDao_Impl impl, RoomDatabase database) {
      super(database);
      this.dao = impl;
   }

   public String createQuery() {
      return "UPDATE message SET payload = ? WHERE messageId = ?";
   }
}
