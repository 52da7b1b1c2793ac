/*
 * Executes a prepared Room query and builds one BasicConversation per row. The mapping is the same
 * as in the sibling callable: named column lookups happen once, image and status go through the
 * DAO's shared type converter, and integer flags become booleans. Unselected fields are set to
 * null. The cursor closes in finally, and the statement is freed only by finalize, so repeated
 * calls reuse it.
 */
package it.midetra.adam.module.im.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import it.midetra.adam.module.im.domain.AdamImage;
import it.midetra.adam.module.im.domain.BasicConversation;
import it.midetra.adam.module.im.domain.ConversationStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class BasicConversationListCallable2 implements Callable<List<BasicConversation>> {
    public final ConversationDao_Impl this$0;
    public final RoomSQLiteQuery val$_statement;

    public BasicConversationListCallable2(ConversationDao_Impl impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = impl;
        this.val$_statement = roomSQLiteQuery;
    }

    public List<BasicConversation> call() throws Exception {
        Cursor _cursor = DBUtil.query(this.this$0.__db, this.val$_statement, false, null);
        try {
            // A missing column makes getColumnIndexOrThrow throw before any row is read. The
            // indexes are resolved once and reused for every row.
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
            int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
            int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // This alias holds the same index as _cursorIndexOfStatus and is used for the status
            // read below.
            int i = _cursorIndexOfStatus;
            List<BasicConversation> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                // A NULL image column becomes null here and is passed to the converter as is.
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfImage);
                }
                AdamImage _tmpImage = this.this$0.__conversationTypeConverter.fromStringAdamImage(_tmp);
                String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                // The flags are stored as integers, and anything other than 0 maps to true. For
                // example, 1 gives true and 0 gives false.
                boolean _tmpIsArchived = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                boolean _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned) != 0;
                String _tmp2;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfData);
                }
                // The status text is read through the alias i and then converted into a
                // ConversationStatus.
                String _tmp3;
                if (_cursor.isNull(i)) {
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(i);
                }
                ConversationStatus _tmpStatus = this.this$0.__conversationTypeConverter.toConversationStatus(_tmp3);
                // Arguments bind by position. The nulls cover fields this query leaves out, so
                // adding or reordering constructor parameters would shift the values below.
                BasicConversation basicConversation = new BasicConversation(_tmpConversationId, _tmpTitle, _tmpImage, null, null, null, null, _tmpIsArchived, _tmpIsPinned, null, null, _tmpType, _tmp2, _tmpStatus);
                _result.add(basicConversation);
            }
            // A fresh list is returned on every call. With no matching rows the list is empty.
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Finalization is the only place where this statement is released back to Room.
     */
    public void finalize() {
        this.val$_statement.release();
    }
}
