/*
 * Runs a message query on each call and returns every row as a MessageEntity, in cursor order,
 * without loading any related conversation or user. The cursor is read in a single pass and closed
 * in a finally block. The bound query is kept across calls and released only in finalize, when
 * this callable is collected. An empty result gives an empty list, not null.
 */
package it.midetra.adam.module.im.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import it.midetra.adam.module.im.data.db.models.MessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MessageDao_Impl$15 implements Callable<List<MessageEntity>> {
  public final MessageDao_Impl dao;
  /**
   * Bound query shared by every call to call(); it is released only in finalize.
   */
  public final RoomSQLiteQuery statement;

  public MessageDao_Impl$15(MessageDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Deferred to collection time because each call() reruns this statement; releasing it sooner
    // would hand it back while later calls still use it.
    statement.release();
  }

  @Override
  public List<MessageEntity> call() throws Exception {
    // Runs on the DAO's database; the null cancellation signal means the read cannot be cancelled
    // partway through.
    final Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
    try {
      // Looked up by name once per call; a missing column throws before any row is mapped.
      int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
      int _cursorIndexOfMessageInConversationID = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInConversationID");
      int _cursorIndexOfPinnedMessageInConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedMessageInConversationId");
      int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      // Presized to the row count; with zero rows the loop is skipped and an empty list is
      // returned.
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final String _tmpMessageId;
        // NULL text cells become null fields, and any other value is read as a string.
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        final String _tmpRecipient;
        if (_cursor.isNull(_cursorIndexOfRecipient)) {
          _tmpRecipient = null;
        } else {
          _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
        }
        final String _tmpMessageInConversationID;
        if (_cursor.isNull(_cursorIndexOfMessageInConversationID)) {
          _tmpMessageInConversationID = null;
        } else {
          _tmpMessageInConversationID = _cursor.getString(_cursorIndexOfMessageInConversationID);
        }
        final String _tmpPinnedMessageInConversationId;
        if (_cursor.isNull(_cursorIndexOfPinnedMessageInConversationId)) {
          _tmpPinnedMessageInConversationId = null;
        } else {
          _tmpPinnedMessageInConversationId = _cursor.getString(_cursorIndexOfPinnedMessageInConversationId);
        }
        final long _tmpMessageDate;
        // The date is read straight into a primitive long, with no null check.
        _tmpMessageDate = _cursor.getLong(_cursorIndexOfMessageDate);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        // Every row yields an entity, even one whose columns are all NULL, because there is no
        // all-NULL check here as in the relation queries.
        _item = new MessageEntity(_tmpMessageId,_tmpSenderId,_tmpRecipient,_tmpMessageInConversationID,_tmpPinnedMessageInConversationId,_tmpMessageDate,_tmpStatus,_tmpMessageType,_tmpPayload,_tmpAction);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor on both return and exception.
      _cursor.close();
    }
  }
}
