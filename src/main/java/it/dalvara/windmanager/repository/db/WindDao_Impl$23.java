/*
 * Reads every row of the query result into a list of ticket favourites when called. Unlike the
 * single-row reader, an empty result gives an empty list, never null. The query and the DAO are
 * set through public fields beforehand, and the query is released on finalization.
 */
package it.dalvara.windmanager.repository.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import it.dalvara.windmanager.model.myticket.MyTicketFavorite;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class WindDao_Impl$23 implements Callable<List<MyTicketFavorite>> {
  public RoomSQLiteQuery _statement;

  public WindDao_Impl daoImpl;

  @Override
  public List<MyTicketFavorite> call() throws Exception {
    final Cursor _cursor = DBUtil.query(daoImpl.__db, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      // Capacity is taken from the row count so the list does not have to grow while it fills;
      // zero rows gives an empty list.
      final List<MyTicketFavorite> _result = new ArrayList<MyTicketFavorite>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in the
      // order the query returns them.
      while(_cursor.moveToNext()) {
        final MyTicketFavorite _item;
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        final int _tmpTicketId;
        _tmpTicketId = _cursor.getInt(_cursorIndexOfTicketId);
        _item = new MyTicketFavorite(_tmpCityId,_tmpTicketId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    _statement.release();
  }
}
