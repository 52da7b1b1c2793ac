/*
 * Stores per-device custom data (client id, device id, description and icon) in the devices_data
 * table through Room. insert and delete each run one prepared-statement adapter inside a
 * transaction. The three Callable classes run a read query against their owner's database and turn
 * cursor rows into DeviceCustomData objects. The callables have no constructor, so a caller must
 * set query and owner before call(), and each callable releases its query when finalized.
 */
package it.dalvara.windmanager.myhub.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceCustomDataDao_Impl implements DeviceCustomDataDao {
  /**
   * Both adapters run on this database, and every callable reaches it through getDatabase(owner).
   */
  public final RoomDatabase database;

  /**
   * Writes a whole row with INSERT OR REPLACE, so a row that hits a uniqueness conflict replaces
   * the existing one instead of failing.
   */
  public final EntityInsertionAdapter<DeviceCustomData> insertionAdapter;

  /**
   * Matches rows on the client_id and device_id pair alone, so the description and icon of the
   * passed object play no part in the delete.
   */
  public final EntityDeletionOrUpdateAdapter<DeviceCustomData> deletionAdapter;

  public DeviceCustomDataDao_Impl(RoomDatabase database) {
    this.database = database;
    // Both adapters are built once here and reused by every insert and delete call.
    this.insertionAdapter = new EntityInsertionAdapter<DeviceCustomData>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `devices_data` (`client_id`,`device_id`,`description`,`icon`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceCustomData value) {
        // Bind positions follow the column order of the INSERT, and each null string is bound
        // explicitly with bindNull.
        if (value.getClientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClientId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // The icon is bound as a long at position 4 with no null check.
        stmt.bindLong(4, value.getIcon());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DeviceCustomData>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `devices_data` WHERE `client_id` = ? AND `device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceCustomData value) {
        // Positions 1 and 2 fill the client_id and device_id placeholders of the WHERE clause, in
        // that order.
        if (value.getClientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClientId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<DeviceCustomData>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `devices_data` SET `client_id` = ?,`device_id` = ?,`description` = ?,`icon` = ? WHERE `client_id` = ? AND `device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceCustomData value) {
        if (value.getClientId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClientId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getIcon());
        if (value.getClientId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClientId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceId());
        }
      }
    };
  }

  /**
   * Static accessor the nested callables use to reach the database of their owner instance.
   */
  public static RoomDatabase getDatabase(DeviceCustomDataDao_Impl impl) {
    return impl.database;
  }

  /**
   * Reports that this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DeviceCustomData data) {
    // Throws when called inside a suspending transaction, where this blocking write must not run.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(data);
      // This line is reached only if the insert did not throw. endTransaction in finally then
      // commits, or rolls back when this line was skipped.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceCustomData data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle runs the DELETE for this one entity. An object that matches no row deletes nothing,
      // and the transaction still commits.
      deletionAdapter.handle(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs query and returns every row as a DeviceCustomData list, which is empty when the query
   * yields no rows.
   */
  public static class DeviceListCallable implements Callable<List<DeviceCustomData>> {
    @Override
    public void finalize() {
      // Releases the query object when this callable is garbage collected, so query must have been
      // assigned by then.
      query.release();
    }

    @Override
    public List<DeviceCustomData> call() throws Exception {
      // The database comes from owner and the query runs with no cancellation signal.
      Cursor _cursor = DBUtil.query(DeviceCustomDataDao_Impl.getDatabase(owner), query, false, null);
      try {
        // Column indexes are resolved by name once, before the loop, and a missing column throws
        // instead of producing an index of -1.
        int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
        int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        // The list is sized to the row count up front, so it never has to grow while rows are
        // added.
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
        // Closing the cursor in finally frees it even when a column lookup or a row read throws.
        _cursor.close();
      }
    }

    public RoomSQLiteQuery query;

    public DeviceCustomDataDao_Impl owner;
  }

  /**
   * Maps rows exactly as DeviceListCallable does, so its results differ only by the query a caller
   * assigns.
   */
  public static class SecondDeviceListCallable implements Callable<List<DeviceCustomData>> {
    @Override
    public void finalize() {
      query.release();
    }

    @Override
    public List<DeviceCustomData> call() throws Exception {
      Cursor _cursor = DBUtil.query(DeviceCustomDataDao_Impl.getDatabase(owner), query, false, null);
      try {
        int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
        int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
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
        _cursor.close();
      }
    }

    /**
     * Must be assigned before call() and is released in finalize.
     */
    public RoomSQLiteQuery query;

    public DeviceCustomDataDao_Impl owner;
  }

  /**
   * Reads only the first row of query into one DeviceCustomData and ignores any further rows.
   */
  public static class DeviceCallable implements Callable<DeviceCustomData> {
    @Override
    public void finalize() {
      query.release();
    }

    @Override
    public DeviceCustomData call() throws Exception {
      Cursor _cursor = DBUtil.query(DeviceCustomDataDao_Impl.getDatabase(owner), query, false, null);
      try {
        int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
        int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        final DeviceCustomData _result;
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
          // This is the only path to a null return: it happens when moveToFirst finds no row, for
          // example when no device matches the query.
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    public RoomSQLiteQuery query;

    /**
     * Supplies the database through getDatabase and must be set before call().
     */
    public DeviceCustomDataDao_Impl owner;
  }
}
