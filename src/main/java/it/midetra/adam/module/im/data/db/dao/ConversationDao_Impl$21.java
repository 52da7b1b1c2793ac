/*
 * Runs a prepared Room query against the DAO's database and turns each result row into a
 * ForwardData built from the first three columns, read by position. The cursor is closed in a
 * finally block on every path. The query statement is released only in finalize, so call() can run
 * more than once while this object lives.
 */
package it.midetra.adam.module.im.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import it.midetra.adam.module.im.domain.ForwardData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ForwardDataCallable implements Callable<List<ForwardData>> {
    public final ConversationDao_Impl this$0;
    public final RoomSQLiteQuery val$_statement;

    public ForwardDataCallable(ConversationDao_Impl impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = impl;
        this.val$_statement = roomSQLiteQuery;
    }

    public List<ForwardData> call() throws Exception {
        // False asks DBUtil for the cursor as is rather than a copied one, and null passes no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(this.this$0.__db, this.val$_statement, false, null);
        try {
            // The list is sized from the row count, and a query with no rows returns an empty
            // list, not null.
            List<ForwardData> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpConversationId;
                // Columns are read by position, so the query must select id, name and image in
                // exactly this order. Reordering the select list would silently swap fields.
                if (_cursor.isNull(0)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(0);
                }
                String _tmpConversationName;
                if (_cursor.isNull(1)) {
                    _tmpConversationName = null;
                } else {
                    _tmpConversationName = _cursor.getString(1);
                }
                String _tmpConversationImage;
                if (_cursor.isNull(2)) {
                    _tmpConversationImage = null;
                } else {
                    _tmpConversationImage = _cursor.getString(2);
                }
                ForwardData forwardData = new ForwardData(_tmpConversationId, _tmpConversationName, _tmpConversationImage);
                _result.add(forwardData);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * The statement goes back to Room only when the garbage collector finalizes this object.
     */
    public void finalize() {
        this.val$_statement.release();
    }
}
