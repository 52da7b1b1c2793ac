package it.dalvara.windmanager.myhub.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * This is the Room access object for devices_data. Writes and deletes find a row by client_id and
 * device_id together.
 */
public final class DeviceCustomDataDao_Impl implements DeviceCustomDataDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<DeviceCustomData> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<DeviceCustomData> deletionAdapter;

  public DeviceCustomDataDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DeviceCustomData>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key overwrites that row and the
        // insert does not fail.
        return "INSERT OR REPLACE INTO `devices_data` (`client_id`,`device_id`,`description`,`icon`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceCustomData value) {
        // Placeholders are 1-based and follow the column list. A null string must go through
        // bindNull.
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
        // icon is a primitive int, so it is always bound as a number and never as null.
        stmt.bindLong(4, value.getIcon());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DeviceCustomData>(database) {
      @Override
      public String createQuery() {
        // If either id is null, "= NULL" matches no row, so nothing is deleted.
        return "DELETE FROM `devices_data` WHERE `client_id` = ? AND `device_id` = ?";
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
        // Positions 5 and 6 repeat the two ids for the WHERE clause, so the row is found by its
        // current key.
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
   * This static accessor lets the query callables reach their owner's database.
   */
  public static RoomDatabase getDatabase(DeviceCustomDataDao_Impl impl) {
    return impl.database;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DeviceCustomData data) {
    // This throws when a suspending transaction is active, because these calls block.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(data);
      // The transaction is marked successful only if the insert did not throw.
      database.setTransactionSuccessful();
    } finally {
      // This runs on every path. It commits only when the transaction was marked successful, and
      // otherwise rolls back.
      database.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceCustomData data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle runs the DELETE, and matching zero rows is not an error.
      deletionAdapter.handle(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
