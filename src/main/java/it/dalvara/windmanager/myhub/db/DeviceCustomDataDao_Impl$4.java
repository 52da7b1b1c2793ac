package it.dalvara.windmanager.myhub.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This runs query on the owner's database and maps every row into a list. An empty result gives an
 * empty list, not null.
 */
public class DeviceCustomDataDao_Impl$4 implements Callable<List<DeviceCustomData>> {
  @Override
  public void finalize() {
    // query is released when this object is collected, so it can go back to Room's pool.
    query.release();
  }

  @Override
  public List<DeviceCustomData> call() throws Exception {
    Cursor _cursor = DBUtil.query(DeviceCustomDataDao_Impl.getDatabase(owner), query, false, null);
    try {
      // Columns are found by name, so a missing column throws instead of reading the wrong data.
      int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      // The list is pre-sized to the row count so that adding rows does not grow it.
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
      // The cursor is closed even when mapping a row throws.
      _cursor.close();
    }
  }

  /**
   * query and owner must both be set before call runs.
   */
  public RoomSQLiteQuery query;

  public DeviceCustomDataDao_Impl owner;
}
