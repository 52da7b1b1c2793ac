package it.dalvara.windmanager.myhub.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * This reads at most one row from query and returns null when nothing matches.
 */
public class DeviceCustomDataDao_Impl$6 implements Callable<DeviceCustomData> {
  @Override
  public void finalize() {
    // query is released for reuse once this object is collected.
    query.release();
  }

  @Override
  public DeviceCustomData call() throws Exception {
    Cursor _cursor = DBUtil.query(DeviceCustomDataDao_Impl.getDatabase(owner), query, false, null);
    try {
      // Columns are found by name, and a missing one throws.
      int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final DeviceCustomData _result;
      // Only the first row is used, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpClientId;
        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        _result = new DeviceCustomData(_tmpClientId,_tmpDeviceId,_tmpDescription,_tmpIcon);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed whether or not a row was found.
      _cursor.close();
    }
  }

  /**
   * call reads query and owner, so both must be set before it runs.
   */
  public RoomSQLiteQuery query;

  public DeviceCustomDataDao_Impl owner;
}
