/*
 * Reads a single ticket favourite, made of a city id and a ticket id, from the first row of the
 * query result when called, and returns null when there is no row. The query and the DAO are set
 * through public fields before call(), and the query is released on finalization.
 */
package it.dalvara.windmanager.repository.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import it.dalvara.windmanager.model.myticket.MyTicketFavorite;

import java.util.concurrent.Callable;

public class WindDao_Impl$22 implements Callable<MyTicketFavorite> {
  public RoomSQLiteQuery _statement;

  public WindDao_Impl daoImpl;

  @Override
  public MyTicketFavorite call() throws Exception {
    final Cursor _cursor = DBUtil.query(daoImpl.__db, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final MyTicketFavorite _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        final int _tmpTicketId;
        _tmpTicketId = _cursor.getInt(_cursorIndexOfTicketId);
        // Both ids are read as ints and passed to the constructor in city, ticket order.
        _result = new MyTicketFavorite(_tmpCityId,_tmpTicketId);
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
    _statement.release();
  }
}
