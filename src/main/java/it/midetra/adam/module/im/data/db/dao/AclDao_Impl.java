/*
 * Stores, deletes, updates and looks up `ACLEntity` rows in the `acl` table of a Room database.
 * The constructor builds three statement adapters, and each public write wraps one adapter call in
 * its own transaction. `loadFromIdDirect` runs a pooled query on the calling thread and maps the
 * first row back into an entity. Booleans are stored as the integers 1 and 0 and read back as
 * nonzero means true.
 */
package it.midetra.adam.module.im.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.ACLEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AclDao_Impl implements AclDao {
  // Shared by every adapter and query, so all of them run against the same database and
  // transaction state.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ACLEntity> __insertionAdapterOfACLEntity;

  private final EntityDeletionOrUpdateAdapter<ACLEntity> __deletionAdapterOfACLEntity;

  private final EntityDeletionOrUpdateAdapter<ACLEntity> __updateAdapterOfACLEntity;

  public AclDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfACLEntity = new EntityInsertionAdapter<ACLEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` binds NULL when the id is 0, so an entity with id 0 is written without an
        // explicit key, while any other id replaces an existing row with the same key.
        return "INSERT OR REPLACE INTO `acl` (`ACLId`,`canChat`,`isDeletable`,`canBeArchived`,`canBePinned`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ACLEntity value) {
        // SQLite has no boolean type, so each flag below is bound as 1 for true and 0 for false.
        stmt.bindLong(1, value.getACLId());
        final int _tmp;
        _tmp = value.getCanChat() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeletable() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getCanBeArchived() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getCanBePinned() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
      }
    };
    this.__deletionAdapterOfACLEntity = new EntityDeletionOrUpdateAdapter<ACLEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `acl` WHERE `ACLId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ACLEntity value) {
        stmt.bindLong(1, value.getACLId());
      }
    };
    this.__updateAdapterOfACLEntity = new EntityDeletionOrUpdateAdapter<ACLEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameter 6 is the WHERE key, and it is bound from the same `getACLId()` as parameter 1,
        // so an update never moves a row to another id. A constraint violation aborts the
        // statement.
        return "UPDATE OR ABORT `acl` SET `ACLId` = ?,`canChat` = ?,`isDeletable` = ?,`canBeArchived` = ?,`canBePinned` = ? WHERE `ACLId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ACLEntity value) {
        stmt.bindLong(1, value.getACLId());
        final int _tmp;
        _tmp = value.getCanChat() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeletable() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getCanBeArchived() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getCanBePinned() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        stmt.bindLong(6, value.getACLId());
      }
    };
  }

  @Override
  public long insert(final ACLEntity item) {
    // Room forbids this blocking call inside a suspending transaction and fails here before any
    // work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      long _result = __insertionAdapterOfACLEntity.insertAndReturnId(item);
      // Without this call, `endTransaction` rolls the insert back, for example when
      // `insertAndReturnId` throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ACLEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting an entity with no matching row is
      // silent.
      __deletionAdapterOfACLEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ACLEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfACLEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ACLEntity loadFromIdDirect(final long ACLId) {
    final String _sql = "SELECT * FROM acl WHERE acl.ACLId = ?";
    // The statement comes from a pool sized for one argument, and it must be released in the
    // `finally` block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ACLId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so a schema that lacks any of them throws before any row is
      // read.
      final int _cursorIndexOfACLId = CursorUtil.getColumnIndexOrThrow(_cursor, "ACLId");
      final int _cursorIndexOfCanChat = CursorUtil.getColumnIndexOrThrow(_cursor, "canChat");
      final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable");
      final int _cursorIndexOfCanBeArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeArchived");
      final int _cursorIndexOfCanBePinned = CursorUtil.getColumnIndexOrThrow(_cursor, "canBePinned");
      final ACLEntity _result;
      // Only the first row is read, and a missing id yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        final long _tmpACLId;
        _tmpACLId = _cursor.getLong(_cursorIndexOfACLId);
        final boolean _tmpCanChat;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanChat);
        // Any nonzero stored value reads as true, so 2 becomes true and only 0 becomes false.
        _tmpCanChat = _tmp != 0;
        final boolean _tmpIsDeletable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeletable);
        _tmpIsDeletable = _tmp_1 != 0;
        final boolean _tmpCanBeArchived;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanBeArchived);
        _tmpCanBeArchived = _tmp_2 != 0;
        final boolean _tmpCanBePinned;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanBePinned);
        _tmpCanBePinned = _tmp_3 != 0;
        _result = new ACLEntity(_tmpACLId,_tmpCanChat,_tmpIsDeletable,_tmpCanBeArchived,_tmpCanBePinned);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a long or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
