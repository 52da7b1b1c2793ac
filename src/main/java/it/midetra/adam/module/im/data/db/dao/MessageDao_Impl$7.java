/*
 * Reusable Room statement that deletes every message whose messageType equals its single
 * placeholder; binding NULL matches no row.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MessageDao_Impl$7 extends SharedSQLiteStatement {
   public final MessageDao_Impl dao;

   public MessageDao_Impl$7(MessageDao_Impl impl, RoomDatabase database) {
      super(database);
      this.dao = impl;
   }

   public String createQuery() {
      return "DELETE FROM message WHERE messageType = ?";
   }
}
