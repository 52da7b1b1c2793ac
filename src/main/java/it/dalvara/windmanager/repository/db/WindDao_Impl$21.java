/*
 * Reads one session row when called and fills a new Session through setters, including its numeric
 * key and its digital flag. The query and the DAO are supplied through public fields that must be
 * set before call(). The cursor is closed after each call, and the query is released only when
 * this callable is finalized.
 */
package it.dalvara.windmanager.repository.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import it.dalvara.windmanager.model.main.Session;

import java.util.concurrent.Callable;

public class WindDao_Impl$21 implements Callable<Session> {
  public RoomSQLiteQuery _statement;

  public WindDao_Impl daoImpl;

  @Override
  public Session call() throws Exception {
    final Cursor _cursor = DBUtil.query(daoImpl.__db, _statement, false, null);
    try {
      final int _cursorIndexOfCurrentLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_line_id");
      final int _cursorIndexOfCurrentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "current_token");
      final int _cursorIndexOfJsessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsession_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfFavoriteLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_line_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mPrimaryKey");
      final int _cursorIndexOfPubsubToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pubsub_token");
      final int _cursorIndexOfIsDigital = CursorUtil.getColumnIndexOrThrow(_cursor, "isDigital");
      final int _cursorIndexOfXStack = CursorUtil.getColumnIndexOrThrow(_cursor, "xStack");
      final Session _result;
      // Only the first row is read; an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new Session();
        _result.setCurrentLineId(_cursor.getString(_cursorIndexOfCurrentLineId));
        _result.setCurrentToken(_cursor.getString(_cursorIndexOfCurrentToken));
        _result.setJsessionId(_cursor.getString(_cursorIndexOfJsessionId));
        _result.setCustomerId(_cursor.getString(_cursorIndexOfCustomerId));
        _result.setFavoriteLineId(_cursor.getString(_cursorIndexOfFavoriteLineId));
        // The mPrimaryKey column is read as a long into setId; updateSession later binds this same
        // value in its WHERE clause to find the row again.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setPubsubToken(_cursor.getString(_cursorIndexOfPubsubToken));
        final int _tmpIsDigital;
        _tmpIsDigital = _cursor.getInt(_cursorIndexOfIsDigital);
        // isDigital is written as 1 or 0 by the insert and update helpers; any nonzero value read
        // here becomes true.
        _result.setDigital(_tmpIsDigital != 0);
        _result.setXStack(_cursor.getString(_cursorIndexOfXStack));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Release happens here rather than in call(), so repeated calls can reuse the same bound
    // query.
    _statement.release();
  }
}
