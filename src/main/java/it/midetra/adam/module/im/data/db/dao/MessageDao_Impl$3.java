/*
 * Binds a MessageEntity into a single-row UPDATE of the message table for Room's update adapter.
 * The adapter compiles the SQL from createQuery and calls bind for each entity before running it.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.MessageEntity;

class MessageDao_Impl$3 extends EntityDeletionOrUpdateAdapter<MessageEntity> {
   /**
    * Reference to the DAO that created this adapter; neither createQuery nor bind reads it.
    */
   public final MessageDao_Impl dao;

   public MessageDao_Impl$3(MessageDao_Impl impl, RoomDatabase database) {
      super(database);
      this.dao = impl;
   }

   /**
    * UPDATE OR ABORT makes a constraint violation stop this statement with an error instead of
    * ignoring it or replacing the row.
    */
   public String createQuery() {
      return "UPDATE OR ABORT `message` SET `messageId` = ?,`senderId` = ?,`recipient` = ?,`messageInConversationID` = ?,`pinnedMessageInConversationId` = ?,`messageDate` = ?,`status` = ?,`messageType` = ?,`payload` = ?,`action` = ? WHERE `messageId` = ?";
   }

   /**
    * Placeholders 1 to 10 take the columns in the order createQuery lists them, and 11 takes the
    * WHERE key; each string that is null is bound as NULL.
    */
   public void bind(SupportSQLiteStatement statement, MessageEntity entity) {
      if (entity.getMessageId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, entity.getMessageId());
      }

      if (entity.getSenderId() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getSenderId());
      }

      if (entity.getRecipient() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getRecipient());
      }

      if (entity.getMessageInConversationID() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getMessageInConversationID());
      }

      if (entity.getPinnedMessageInConversationId() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.getPinnedMessageInConversationId());
      }

      // messageDate is bound as a long every time, with no null branch.
      statement.bindLong(6, entity.getMessageDate());
      if (entity.getStatus() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.getStatus());
      }

      if (entity.getMessageType() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, entity.getMessageType());
      }

      if (entity.getPayload() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, entity.getPayload());
      }

      if (entity.getAction() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, entity.getAction());
      }

      // messageId is bound again as the match key, so the row keeps its id; a null id makes the
      // WHERE clause compare against NULL, which matches no row.
      if (entity.getMessageId() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, entity.getMessageId());
      }

   }
}
