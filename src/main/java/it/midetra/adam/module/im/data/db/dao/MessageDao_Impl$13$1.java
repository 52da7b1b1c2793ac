/*
 * Converts one page of a paged message query into MessageWithSender objects, pairing each message
 * with the user who sent it. It reads the page cursor twice. The first pass gathers each distinct
 * senderId into an ArrayMap, and the DAO's user fetcher fills that map in one batch. The second
 * pass builds each message and looks up its sender by the same key. The cursor is supplied by the
 * LimitOffsetDataSource base class and is not closed here.
 */
package it.midetra.adam.module.im.data.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import it.midetra.adam.module.im.data.db.models.MessageEntity;
import it.midetra.adam.module.im.data.db.models.MessageWithSender;
import it.midetra.adam.module.im.data.db.models.UserEntity;

import java.util.ArrayList;
import java.util.List;

class MessageDao_Impl$13$1 extends LimitOffsetDataSource<MessageWithSender> {
  /**
   * The factory that created this source; its dao field gives access to the user relationship
   * fetcher.
   */
  public final MessageDao_Impl$13 outer;

  public MessageDao_Impl$13$1(MessageDao_Impl$13 outer, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
    super(database, query, inTransaction, registerObserver, tables);
    this.outer = outer;
  }

  @Override
  public List<MessageWithSender> convertRows(Cursor cursor) {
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
    // Collect the sender keys first so the related users are loaded in one batch.
    final ArrayMap<String, UserEntity> _collectionUser = new ArrayMap<String, UserEntity>();
    // Only senderId is read in this pass, and duplicates collapse: a page of twenty messages from
    // three senders asks for three users.
    while (cursor.moveToNext()) {
      final String _tmpKey = cursor.getString(_cursorIndexOfSenderId);
      _collectionUser.put(_tmpKey, null);
    }
    // Rewinds so the building loop starts again at the page's first row instead of finding the
    // cursor exhausted.
    cursor.moveToPosition(-1);
    // Fills the map with users for the collected keys; it must finish before the second pass,
    // because sender lookups read only from this map.
    outer.dao.__fetchRelationshipuserAsitMidetraAdamModuleImDataDbModelsUserEntity_1(_collectionUser);
    // Presized to the number of rows this page's cursor holds.
    final List<MessageWithSender> _res = new ArrayList<MessageWithSender>(cursor.getCount());
    while(cursor.moveToNext()) {
      final MessageWithSender _item;
      final MessageEntity _tmpMessage;
      // A row with all ten message columns NULL gives a null message; the sender lookup still runs
      // for it, with a null key when senderId is NULL.
      if (! (cursor.isNull(_cursorIndexOfMessageId) && cursor.isNull(_cursorIndexOfSenderId) && cursor.isNull(_cursorIndexOfRecipient) && cursor.isNull(_cursorIndexOfMessageInConversationID) && cursor.isNull(_cursorIndexOfPinnedMessageInConversationId) && cursor.isNull(_cursorIndexOfMessageDate) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfMessageType) && cursor.isNull(_cursorIndexOfPayload) && cursor.isNull(_cursorIndexOfAction))) {
        final String _tmpMessageId;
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
        // messageDate is a primitive long read without a null check, unlike the text columns.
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
        _tmpMessage = new MessageEntity(_tmpMessageId,_tmpSenderId,_tmpRecipient,_tmpMessageInConversationID,_tmpPinnedMessageInConversationId,_tmpMessageDate,_tmpStatus,_tmpMessageType,_tmpPayload,_tmpAction);
      }  else  {
        _tmpMessage = null;
      }
      final UserEntity _tmpSender;
      final String _tmpKey_1;
      // Same key as collected in the first pass; a key the fetcher left unset still maps to null,
      // so the item then carries a null sender.
      _tmpKey_1 = cursor.getString(_cursorIndexOfSenderId);
      _tmpSender = _collectionUser.get(_tmpKey_1);
      _item = new MessageWithSender(_tmpMessage,_tmpSender);
      _res.add(_item);
    }
    // One item per cursor row, in the cursor's row order.
    return _res;
  }
}
