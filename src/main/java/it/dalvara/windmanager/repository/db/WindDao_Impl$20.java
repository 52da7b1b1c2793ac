/*
 * Reads one stored credential row when called and copies its columns into a new Credential through
 * setters, converting the auto-login flag and the login type along the way. The query and the DAO
 * come through public fields that must be set before call(). The cursor is closed after each call,
 * while the query is released only when this callable is finalized.
 */
package it.dalvara.windmanager.repository.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import it.dalvara.windmanager.model.main.Credential;
import it.dalvara.windmanager.repository.db.converter.LoginTypeTC;

import java.util.concurrent.Callable;

public class WindDao_Impl$20 implements Callable<Credential> {
  public RoomSQLiteQuery _statement;

  public WindDao_Impl daoImpl;

  @Override
  public Credential call() throws Exception {
    final Cursor _cursor = DBUtil.query(daoImpl.__db, _statement, false, null);
    try {
      final int _cursorIndexOfAutoLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_auto_login");
      final int _cursorIndexOfCryptoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "crypto_password");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_code");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_login_type");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_token");
      final int _cursorIndexOfTsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_ts_token");
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_internal_id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_username");
      final Credential _result;
      // Only the first row is used; an empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = new Credential();
        final int _tmpAutoLogin;
        // Auto-login is stored as an integer, so any nonzero value reads as true. Example: 1 or 2
        // gives true, and 0 gives false.
        _tmpAutoLogin = _cursor.getInt(_cursorIndexOfAutoLogin);
        _result.setAutoLogin(_tmpAutoLogin != 0);
        // The password comes back as the raw blob bytes, just as bindBlob stored them; no
        // conversion happens in this class.
        _result.setCryptoPassword(_cursor.getBlob(_cursorIndexOfCryptoPassword));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        // The login-type text goes through LoginTypeTC, which must be the inverse of the
        // serializeLoginType call used when the credential is inserted.
        _result.setLoginType(LoginTypeTC.parseLoginType(_cursor.getString(_cursorIndexOfLoginType)));
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
        _result.setTsToken(_cursor.getString(_cursorIndexOfTsToken));
        _result.setInternalId(_cursor.getString(_cursorIndexOfInternalId));
        _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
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
