/*
 * Runs a message query and pairs each row with its conversation, giving one
 * MessageWithConversation per row. The cursor is walked twice. The first pass collects each
 * distinct messageInConversationID as a key of an ArrayMap with null values, and the DAO's
 * relationship fetcher then fills that map in one batch. The second pass builds each message and
 * looks up its conversation by the same key. The cursor is closed in a finally block on every
 * call, while the bound query is released only in finalize.
 */
package it.midetra.adam.module.im.data.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import it.midetra.adam.module.im.data.db.models.ConversationWithUsers;
import it.midetra.adam.module.im.data.db.models.MessageEntity;
import it.midetra.adam.module.im.data.db.models.MessageWithConversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MessageDao_Impl$12 implements Callable<List<MessageWithConversation>> {
  public final MessageDao_Impl dao;
  /**
   * The bound query run on each call; it belongs to this callable and must stay unreleased for as
   * long as call() may still be invoked.
   */
  public final RoomSQLiteQuery statement;

  public MessageDao_Impl$12(MessageDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Releases the query only when this object is collected, because call() can run the same
    // statement again on later invocations.
    statement.release();
  }

  @Override
  public List<MessageWithConversation> call() throws Exception {
    final Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, true, null);
    try {
      // Each index is resolved by name once, before the loops; if the query does not return one of
      // these columns, this throws before any row is read.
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
      // Collect the conversation keys first so the related conversations are loaded in one batch.
      final ArrayMap<String, ConversationWithUsers> _collectionConversation = new ArrayMap<String, ConversationWithUsers>();
      // Map keys are unique, so duplicates collapse: five messages spread over two conversations
      // leave two keys for the batch fetch. A NULL conversation id becomes a null key.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMessageInConversationID);
        _collectionConversation.put(_tmpKey, null);
      }
      // Rewinds to before the first row; without this, the second loop's first moveToNext would
      // return false and the result would be empty.
      _cursor.moveToPosition(-1);
      // Fills the map's values in place; the second pass reads conversations only through this
      // map, so the call must sit between the two loops.
      dao.__fetchRelationshipconversationAsitMidetraAdamModuleImDataDbModelsConversationWithUsers(_collectionConversation);
      final List<MessageWithConversation> _result = new ArrayList<MessageWithConversation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        // A row whose ten message columns are all NULL yields a null message rather than an entity
        // of nulls; if any single column has a value, an entity is built.
        if (! (_cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfRecipient) && _cursor.isNull(_cursorIndexOfMessageInConversationID) && _cursor.isNull(_cursorIndexOfPinnedMessageInConversationId) && _cursor.isNull(_cursorIndexOfMessageDate) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfMessageType) && _cursor.isNull(_cursorIndexOfPayload) && _cursor.isNull(_cursorIndexOfAction))) {
          final String _tmpMessageId;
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
          // Read without a null check, since the field is a primitive long and cannot hold null.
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
          _item = new MessageEntity(_tmpMessageId,_tmpSenderId,_tmpRecipient,_tmpMessageInConversationID,_tmpPinnedMessageInConversationId,_tmpMessageDate,_tmpStatus,_tmpMessageType,_tmpPayload,_tmpAction);
        }  else  {
          _item = null;
        }
        final ConversationWithUsers _tmpConversation;
        final String _tmpKey_1;
        // Reads the key again from the current row, the same value collected in the first pass, so
        // the lookup lands on the entry the fetcher filled.
        _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageInConversationID);
        _tmpConversation = _collectionConversation.get(_tmpKey_1);
        final MessageWithConversation _item_1;
        // The pair is built even when the message or the conversation is null, so the result has
        // exactly one element per cursor row.
        _item_1 = new MessageWithConversation(_item,_tmpConversation);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs on both normal return and exception, so a failing row conversion does not leak the
      // cursor.
      _cursor.close();
    }
  }
}
