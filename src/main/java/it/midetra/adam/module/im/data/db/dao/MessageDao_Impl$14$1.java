/*
 * Converts one page of a paged message query into plain MessageEntity objects, one per cursor row,
 * in cursor order. Unlike the sender-paired source, it loads no relations and has no all-NULL
 * check, so every row becomes an entity even if all its columns are NULL.
 */
package it.midetra.adam.module.im.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import it.midetra.adam.module.im.data.db.models.MessageEntity;

import java.util.ArrayList;
import java.util.List;

class MessageDao_Impl$14$1 extends LimitOffsetDataSource<MessageEntity> {
  /**
   * Link to the factory that created this source; the conversion below reads nothing through it.
   */
  public final MessageDao_Impl$14 outer;

  public MessageDao_Impl$14$1(MessageDao_Impl$14 outer, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
    super(database, query, inTransaction, registerObserver, tables);
    this.outer = outer;
  }

  @Override
  public List<MessageEntity> convertRows(Cursor cursor) {
    // Column indices are resolved by name for each page; a query missing any of these columns
    // throws here before any row is read.
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
    final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(cursor, "recipient");
    final int _cursorIndexOfMessageInConversationID = CursorUtil.getColumnIndexOrThrow(cursor, "messageInConversationID");
    final int _cursorIndexOfPinnedMessageInConversationId = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedMessageInConversationId");
    final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(cursor, "messageDate");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
    final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(cursor, "action");
    // Presized to the number of rows the cursor holds for this page; an empty page skips the loop
    // and returns an empty list.
    final List<MessageEntity> _res = new ArrayList<MessageEntity>(cursor.getCount());
    while(cursor.moveToNext()) {
      final MessageEntity _item;
      final String _tmpMessageId;
      // Each nullable text column is copied as null when the cell is NULL and read as a string
      // otherwise, so a null in the database stays a null field.
      if (cursor.isNull(_cursorIndexOfMessageId)) {
        _tmpMessageId = null;
      } else {
        _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
      }
      final String _tmpSenderId;
      if (cursor.isNull(_cursorIndexOfSenderId)) {
        _tmpSenderId = null;
      } else {
        _tmpSenderId = cursor.getString(_cursorIndexOfSenderId);
      }
      final String _tmpRecipient;
      if (cursor.isNull(_cursorIndexOfRecipient)) {
        _tmpRecipient = null;
      } else {
        _tmpRecipient = cursor.getString(_cursorIndexOfRecipient);
      }
      final String _tmpMessageInConversationID;
      if (cursor.isNull(_cursorIndexOfMessageInConversationID)) {
        _tmpMessageInConversationID = null;
      } else {
        _tmpMessageInConversationID = cursor.getString(_cursorIndexOfMessageInConversationID);
      }
      final String _tmpPinnedMessageInConversationId;
      if (cursor.isNull(_cursorIndexOfPinnedMessageInConversationId)) {
        _tmpPinnedMessageInConversationId = null;
      } else {
        _tmpPinnedMessageInConversationId = cursor.getString(_cursorIndexOfPinnedMessageInConversationId);
      }
      final long _tmpMessageDate;
      // The date is a primitive long and is read without a null check.
      _tmpMessageDate = cursor.getLong(_cursorIndexOfMessageDate);
      final String _tmpStatus;
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
      final String _tmpMessageType;
      if (cursor.isNull(_cursorIndexOfMessageType)) {
        _tmpMessageType = null;
      } else {
        _tmpMessageType = cursor.getString(_cursorIndexOfMessageType);
      }
      final String _tmpPayload;
      if (cursor.isNull(_cursorIndexOfPayload)) {
        _tmpPayload = null;
      } else {
        _tmpPayload = cursor.getString(_cursorIndexOfPayload);
      }
      final String _tmpAction;
      if (cursor.isNull(_cursorIndexOfAction)) {
        _tmpAction = null;
      } else {
        _tmpAction = cursor.getString(_cursorIndexOfAction);
      }
      // The entity is built from the ten values in the same order as the columns resolved above.
      _item = new MessageEntity(_tmpMessageId,_tmpSenderId,_tmpRecipient,_tmpMessageInConversationID,_tmpPinnedMessageInConversationId,_tmpMessageDate,_tmpStatus,_tmpMessageType,_tmpPayload,_tmpAction);
      _res.add(_item);
    }
    // The cursor is left open here; this method only reads it.
    return _res;
  }
}
