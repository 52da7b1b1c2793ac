package it.dalvara.windmanager.myhub.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every row of query becomes one DeviceCustomData, in cursor order. No rows gives an empty list.
 */
public class DeviceCustomDataDao_Impl$5 implements Callable<List<DeviceCustomData>> {
  @Override
  public void finalize() {
    // Releasing here returns query to Room once this object is collected.
    query.release();
  }

  @Override
  public List<DeviceCustomData> call() throws Exception {
    Cursor _cursor = DBUtil.query(DeviceCustomDataDao_Impl.getDatabase(owner), query, false, null);
    try {
      // A name lookup throws if a column is absent, so schema drift fails loudly.
      int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      // The capacity is taken from the row count up front.
      List<DeviceCustomData> _result = new ArrayList<DeviceCustomData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceCustomData _item;
        final String _tmpClientId;
        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _item = new DeviceCustomData(_tmpClientId,_tmpDeviceId,_tmpDescription,_tmpIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on both success and failure.
      _cursor.close();
    }
  }

  /**
   * call reads query and owner, so both need values first.
   */
  public RoomSQLiteQuery query;

  public DeviceCustomDataDao_Impl owner;
}
