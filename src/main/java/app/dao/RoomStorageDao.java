/*
 * Maps app objects to SQLite rows and back through the androidx Room library: sessions, login
 * credentials, cache entries, hash tokens, ticket favorites, landing counters and agreement
 * timestamps. The constructor builds one statement helper per kind of write, and all of them share
 * the same RoomDatabase. Each write method shown opens its own transaction around one helper. Each
 * read method runs a query and builds objects from the cursor, which it closes before returning.
 * Inserts replace conflicting rows instead of failing. The single-row reads return null on an
 * empty table, and the list read returns an empty list.
 */
package app.dao;

import app.storage.EnumConverter;
import app.storage.ListJsonConverter;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.customer.Credential;
import app.customer.HashTripletta;
import app.customer.Session;

import app.config3.AgreementsUpdate;
import app.config3.CacheEntry;

import it.dalvara.windmanager.model.landing.LandingCounterDTO;

import it.dalvara.windmanager.model.myticket.MyTicketFavorite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method here blocks the calling thread until its statement finishes. Before touching the
 * database, each one calls assertNotSuspendingTransaction, which refuses to run inside a
 * suspending transaction.
 */
public final class RoomStorageDao implements AppDao {
  /**
   * Owns the connection and the transactions. Every adapter and shared statement below is created
   * against this object, so their writes join whatever transaction it has open.
   */
  public final RoomDatabase __db;

  /**
   * Binds a Credential into the eight credential columns. Each placeholder position in bind must
   * stay aligned with the column order written in its query.
   */
  public final EntityInsertionAdapter<Credential> __insertionAdapterOfCredential;

  public final EntityInsertionAdapter<MyTicketFavorite> __insertionAdapterOfTicketFavEntity;

  public final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

  public final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;

  public final EntityInsertionAdapter<HashTripletta> __insertionAdapterOfHashTripletta;

  public final EntityInsertionAdapter<LandingCounterDTO> __insertionAdapterOfLandingCounterDTO;

  public final EntityInsertionAdapter<AgreementsUpdate> __insertionAdapterOfAgreementsUpdate;

  /**
   * Removes favorites by city_id alone. Handling one MyTicketFavorite therefore removes every
   * stored favorite with the same city id, whatever its ticket id.
   */
  public final EntityDeletionOrUpdateAdapter<MyTicketFavorite> __deletionAdapterOfTicketFavEntity;

  /**
   * Rewrites a whole session row, matched by its key. It uses the same nine columns as the session
   * insert, plus a tenth parameter for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<Session> __updateAdapterOfSession;

  /**
   * A shared statement is compiled once and handed out through acquire and release. A caller must
   * release what it acquires, and each delete method below does this in its finally block.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteSessionEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCredentialEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteTicketFavs;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCacheKey;

  public final SharedSQLiteStatement __preparedStmtOfDeleteExpiredCache;

  public final SharedSQLiteStatement __preparedStmtOfDeleteHashTripletta;

  public final SharedSQLiteStatement __preparedStmtOfDeleteRank;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAgreementsUpdate;

  public RoomStorageDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCredential = new EntityInsertionAdapter<Credential>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a unique-key conflict drop the old row and write this one.
        // Storing the same credential twice therefore leaves one row and raises no error.
        return "INSERT OR REPLACE INTO `wind_credential` (`customer_auto_login`,`crypto_password`,`customer_code`,`customer_login_type`,`customer_token`,`customer_ts_token`,`customer_internal_id`,`customer_username`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Credential value) {
        // SQLite has no boolean type, so autoLogin is stored as 1 or 0. Both credential readers
        // turn any non-zero value back into true.
        final int _tmp = value.isAutoLogin() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getCryptoPassword() == null) {
          stmt.bindNull(2);
        } else {
          // The password bytes are stored as a BLOB, not as text, and the readers get them back
          // through getBlob.
          stmt.bindBlob(2, value.getCryptoPassword());
        }
        if (value.getCustomerCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerCode());
        }
        // The login type is stored as whatever string EnumConverter.enumToString returns, and a
        // null result is stored as NULL. The readers pass that string, null or not, to
        // EnumConverter.stringToEnum.
        final String _tmp_1 = EnumConverter.enumToString(value.getLoginType());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getTsToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTsToken());
        }
        if (value.getInternalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInternalId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUsername());
        }
      }
    };
    this.__insertionAdapterOfTicketFavEntity = new EntityInsertionAdapter<MyTicketFavorite>(__db) {
      @Override
      public String createQuery() {
        // Both favorite columns are bound as numbers with bindLong, so this bind makes no null
        // checks.
        return "INSERT OR REPLACE INTO `my_ticket_favs` (`city_id`,`ticket_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTicketFavorite value) {
        stmt.bindLong(1, value.getCityId());
        stmt.bindLong(2, value.getTicketId());
      }
    };
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a session id of 0 into NULL and passes every other id through
        // unchanged. For example, getSessionId 0 stores NULL in mPrimaryKey, while getSessionId 7
        // stores 7.
        return "INSERT OR REPLACE INTO `wind_session` (`current_line_id`,`current_token`,`jsession_id`,`customer_id`,`favorite_line_id`,`mPrimaryKey`,`pubsub_token`,`isDigital`,`xStack`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        if (value.getCurrentLineId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrentLineId());
        }
        if (value.getCurrentToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrentToken());
        }
        if (value.getJsessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJsessionId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomerId());
        }
        if (value.getFavoriteLineId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFavoriteLineId());
        }
        // Parameter 6 feeds the nullif expression in the query, so this is the value that becomes
        // NULL when it is 0.
        stmt.bindLong(6, value.getSessionId());
        if (value.getPubsubToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPubsubToken());
        }
        // Same 1-or-0 encoding as autoLogin. getSession reads any non-zero value back as true.
        final int _tmp = value.isDigital() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getXStack() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getXStack());
        }
      }
    };
    this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(__db) {
      @Override
      public String createQuery() {
        // A second insert with an existing cache key replaces the old row, so writing a fresh
        // entry under a key also resets its timeToLive.
        return "INSERT OR REPLACE INTO `cache` (`cacheKey`,`jsonCache`,`timeToLive`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
        if (value.getCacheKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCacheKey());
        }
        if (value.getJsonCache() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJsonCache());
        }
        // timeToLive is bound as a plain long. deleteExpiredCache later removes every row whose
        // value is above 0.
        stmt.bindLong(3, value.getTimeToLive());
      }
    };
    this.__insertionAdapterOfHashTripletta = new EntityInsertionAdapter<HashTripletta>(__db) {
      @Override
      public String createQuery() {
        // Replaces any row that conflicts on a unique key, so re-inserting a HashTripletta
        // overwrites instead of adding a row.
        return "INSERT OR REPLACE INTO `dalvara_hash_tripletta` (`msisdn`,`token`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HashTripletta value) {
        if (value.getMsisdn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMsisdn());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
      }
    };
    this.__insertionAdapterOfLandingCounterDTO = new EntityInsertionAdapter<LandingCounterDTO>(__db) {
      @Override
      public String createQuery() {
        // Rows written here are removed one at a time by the three-id delete statement built
        // further down.
        return "INSERT OR REPLACE INTO `landing_dynamic_counter` (`contractId`,`customerId`,`lineId`,`triggers`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LandingCounterDTO value) {
        if (value.getContractId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContractId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerId());
        }
        if (value.getLineId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLineId());
        }
        // The trigger list is stored as one text column produced by
        // ListJsonConverter.serializeList. The raw List cast passes the list without its element
        // type, and a null result is stored as NULL.
        final String _tmp = ListJsonConverter.serializeList((List) value.getTriggers());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfAgreementsUpdate = new EntityInsertionAdapter<AgreementsUpdate>(__db) {
      @Override
      public String createQuery() {
        // Replaces a conflicting row, so storing an update with an existing id overwrites its
        // last_update string.
        return "INSERT OR REPLACE INTO `agreements_update_data` (`id`,`last_update`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgreementsUpdate value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLastUpdate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastUpdate());
        }
      }
    };
    this.__deletionAdapterOfTicketFavEntity = new EntityDeletionOrUpdateAdapter<MyTicketFavorite>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `my_ticket_favs` WHERE `city_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTicketFavorite value) {
        // Only the city id is bound because the delete query has a single placeholder. The ticket
        // id is never consulted.
        stmt.bindLong(1, value.getCityId());
      }
    };
    this.__updateAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice from the same getSessionId value, once as a SET value and once
        // in the WHERE match, so this update can never move a row to another key. A session whose
        // key matches no row changes nothing. A constraint conflict aborts the statement and
        // throws.
        return "UPDATE OR ABORT `wind_session` SET `current_line_id` = ?,`current_token` = ?,`jsession_id` = ?,`customer_id` = ?,`favorite_line_id` = ?,`mPrimaryKey` = ?,`pubsub_token` = ?,`isDigital` = ?,`xStack` = ? WHERE `mPrimaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        if (value.getCurrentLineId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrentLineId());
        }
        if (value.getCurrentToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrentToken());
        }
        if (value.getJsessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJsessionId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomerId());
        }
        if (value.getFavoriteLineId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFavoriteLineId());
        }
        // Unlike the insert, this update has no nullif. A session id of 0 writes 0 into
        // mPrimaryKey, and it can only match a row whose key is already 0, not one stored with a
        // NULL key.
        stmt.bindLong(6, value.getSessionId());
        if (value.getPubsubToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPubsubToken());
        }
        final int _tmp = value.isDigital() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getXStack() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getXStack());
        }
        stmt.bindLong(10, value.getSessionId());
      }
    };
    this.__preparedStmtOfDeleteSessionEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause. deleteSession therefore drops every session row, not only the one
        // getSession returns.
        final String _query = "DELETE FROM wind_session";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCredentialEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every stored credential, both the row getCredential returns and the rest that
        // getAllCredentials lists.
        final String _query = "DELETE FROM wind_credential";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTicketFavs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM my_ticket_favs";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCacheKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // cacheKey = ? is never true when NULL is bound, so deleteCacheByKey(null) deletes
        // nothing.
        final String _query = "DELETE FROM cache WHERE cacheKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpiredCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with a positive timeToLive without comparing it to any clock. Rows
        // whose value is 0 or negative are kept, so a stored timeToLive of 0 survives this delete.
        final String _query = "DELETE FROM cache WHERE timeToLive > 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHashTripletta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dalvara_hash_tripletta";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRank = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three ids must be equal to their bound values. In SQL, NULL = NULL is not true, so a
        // null bound for any of the three ids matches no row.
        final String _query = "DELETE FROM landing_dynamic_counter WHERE contractId = ? AND customerId = ? AND lineId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAgreementsUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM agreements_update_data";
        return _query;
      }
    };
  }

  @Override
  public void insertCredential(final Credential credential) {
    // setTransactionSuccessful is reached only if insert returns normally. If insert throws, the
    // finally block ends the transaction without that mark, and the write is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCredential.insert(credential);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHash(final HashTripletta hashTripletta) {
    // Uses the same transaction pattern as insertCredential. A failed insert leaves the hash table
    // as it was.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHashTripletta.insert(hashTripletta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSession(final Session session) {
    // The id goes through nullif, so a session created with id 0 is stored with a NULL key rather
    // than 0.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSession.insert(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCache(final CacheEntry cacheEntry) {
    // A failure inside insert rolls back, so no partial cache row is left behind.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheEntry.insert(cacheEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSession(final Session session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, but that count is not passed on to the caller of
      // updateSession.
      __updateAdapterOfSession.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSession() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends. Because
    // the release sits in finally, the statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSessionEntity.release(_stmt);
    }
  }

  @Override
  public void deleteAllCredentials() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as deleteSession, applied to the credential
    // table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCredentialEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCredentialEntity.release(_stmt);
    }
  }

  @Override
  public void deleteAllTicketFavs() {
    __db.assertNotSuspendingTransaction();
    // Clears every ticket favorite at once, unlike the deletion adapter, which removes only one
    // city's favorites.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketFavs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketFavs.release(_stmt);
    }
  }

  @Override
  public void deleteCacheByKey(final String cacheKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCacheKey.acquire();
    int _argIndex = 1;
    // The key is bound before the transaction begins, so the statement already carries its
    // argument when executeUpdateDelete runs.
    if (cacheKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cacheKey);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so a key that matches nothing looks the same to
      // the caller as one that did.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCacheKey.release(_stmt);
    }
  }

  @Override
  public void deleteExpiredCache() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredCache.acquire();
    __db.beginTransaction();
    try {
      // Runs the positive-timeToLive delete described at its statement. Which rows go depends only
      // on the stored values.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpiredCache.release(_stmt);
    }
  }

  @Override
  public void deleteAllHashes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHashTripletta.acquire();
    __db.beginTransaction();
    try {
      // Empties the whole hash table inside one transaction, so a failure leaves every hash in
      // place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHashTripletta.release(_stmt);
    }
  }

  @Override
  public Session getSession() {
    // LIMIT 1 has no ORDER BY. If the table holds several sessions, SQLite decides which one comes
    // back.
    final String _sql = "SELECT * from wind_session LIMIT 1";
    // Takes a pooled query object sized for zero arguments. It must be released, which the finally
    // block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because the query selects every column. If a column is missing,
      // getColumnIndexOrThrow throws here rather than letting the code read the wrong index.
      final int _cursorIndexOfCurrentLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_line_id");
      final int _cursorIndexOfCurrentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "current_token");
      final int _cursorIndexOfJsessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsession_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfFavoriteLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_line_id");
      final int _cursorIndexOfMPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "mPrimaryKey");
      final int _cursorIndexOfPubsubToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pubsub_token");
      final int _cursorIndexOfIsDigital = CursorUtil.getColumnIndexOrThrow(_cursor, "isDigital");
      final int _cursorIndexOfXStack = CursorUtil.getColumnIndexOrThrow(_cursor, "xStack");
      final Session _result;
      // On an empty table this branch is skipped and the method returns null, so callers must
      // handle a missing session.
      if (_cursor.moveToFirst()) {
        _result = new Session();
        final String _tmpCurrentLineId;
        if (_cursor.isNull(_cursorIndexOfCurrentLineId)) {
          _tmpCurrentLineId = null;
        } else {
          _tmpCurrentLineId = _cursor.getString(_cursorIndexOfCurrentLineId);
        }
        _result.setCurrentLineId(_tmpCurrentLineId);
        final String _tmpCurrentToken;
        if (_cursor.isNull(_cursorIndexOfCurrentToken)) {
          _tmpCurrentToken = null;
        } else {
          _tmpCurrentToken = _cursor.getString(_cursorIndexOfCurrentToken);
        }
        _result.setCurrentToken(_tmpCurrentToken);
        final String _tmpJsessionId;
        if (_cursor.isNull(_cursorIndexOfJsessionId)) {
          _tmpJsessionId = null;
        } else {
          _tmpJsessionId = _cursor.getString(_cursorIndexOfJsessionId);
        }
        _result.setJsessionId(_tmpJsessionId);
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        _result.setCustomerId(_tmpCustomerId);
        final String _tmpFavoriteLineId;
        if (_cursor.isNull(_cursorIndexOfFavoriteLineId)) {
          _tmpFavoriteLineId = null;
        } else {
          _tmpFavoriteLineId = _cursor.getString(_cursorIndexOfFavoriteLineId);
        }
        _result.setFavoriteLineId(_tmpFavoriteLineId);
        // The key is read with getLong and no isNull check, unlike the text columns around it.
        _result.setSessionId(_cursor.getLong(_cursorIndexOfMPrimaryKey));
        final String _tmpPubsubToken;
        if (_cursor.isNull(_cursorIndexOfPubsubToken)) {
          _tmpPubsubToken = null;
        } else {
          _tmpPubsubToken = _cursor.getString(_cursorIndexOfPubsubToken);
        }
        _result.setPubsubToken(_tmpPubsubToken);
        final boolean _tmpIsDigital;
        final int _tmp;
        // Any non-zero stored value reads as true, matching the 1 or 0 that the insert writes.
        _tmp = _cursor.getInt(_cursorIndexOfIsDigital);
        _tmpIsDigital = _tmp != 0;
        _result.setDigital(_tmpIsDigital);
        final String _tmpXStack;
        if (_cursor.isNull(_cursorIndexOfXStack)) {
          _tmpXStack = null;
        } else {
          _tmpXStack = _cursor.getString(_cursorIndexOfXStack);
        }
        _result.setXStack(_tmpXStack);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Credential getCredential() {
    // As in getSession, LIMIT 1 without ORDER BY leaves the choice of row to SQLite when several
    // credentials exist.
    final String _sql = "SELECT * FROM wind_credential LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerAutoLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_auto_login");
      final int _cursorIndexOfCryptoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "crypto_password");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_code");
      final int _cursorIndexOfCustomerLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_login_type");
      final int _cursorIndexOfCustomerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_token");
      final int _cursorIndexOfCustomerTsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_ts_token");
      final int _cursorIndexOfCustomerInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_internal_id");
      final int _cursorIndexOfCustomerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_username");
      final Credential _result;
      // Returns null when no credential is stored. Otherwise the Credential is filled through its
      // setters, one column at a time.
      if (_cursor.moveToFirst()) {
        _result = new Credential();
        final boolean _tmpCustomerAutoLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCustomerAutoLogin);
        _tmpCustomerAutoLogin = _tmp != 0;
        _result.setAutoLogin(_tmpCustomerAutoLogin);
        final byte[] _tmpCryptoPassword;
        if (_cursor.isNull(_cursorIndexOfCryptoPassword)) {
          _tmpCryptoPassword = null;
        } else {
          _tmpCryptoPassword = _cursor.getBlob(_cursorIndexOfCryptoPassword);
        }
        _result.setCryptoPassword(_tmpCryptoPassword);
        final String _tmpCustomerCode;
        if (_cursor.isNull(_cursorIndexOfCustomerCode)) {
          _tmpCustomerCode = null;
        } else {
          _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        }
        _result.setCustomerCode(_tmpCustomerCode);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomerLoginType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomerLoginType);
        }
        // A NULL column is still passed to EnumConverter.stringToEnum, so what a null login type
        // turns into is decided there.
        _result.setLoginType(EnumConverter.stringToEnum(_tmp_1));
        final String _tmpCustomerToken;
        if (_cursor.isNull(_cursorIndexOfCustomerToken)) {
          _tmpCustomerToken = null;
        } else {
          _tmpCustomerToken = _cursor.getString(_cursorIndexOfCustomerToken);
        }
        _result.setToken(_tmpCustomerToken);
        final String _tmpCustomerTsToken;
        if (_cursor.isNull(_cursorIndexOfCustomerTsToken)) {
          _tmpCustomerTsToken = null;
        } else {
          _tmpCustomerTsToken = _cursor.getString(_cursorIndexOfCustomerTsToken);
        }
        _result.setTsToken(_tmpCustomerTsToken);
        final String _tmpCustomerInternalId;
        if (_cursor.isNull(_cursorIndexOfCustomerInternalId)) {
          _tmpCustomerInternalId = null;
        } else {
          _tmpCustomerInternalId = _cursor.getString(_cursorIndexOfCustomerInternalId);
        }
        _result.setInternalId(_tmpCustomerInternalId);
        final String _tmpCustomerUsername;
        if (_cursor.isNull(_cursorIndexOfCustomerUsername)) {
          _tmpCustomerUsername = null;
        } else {
          _tmpCustomerUsername = _cursor.getString(_cursorIndexOfCustomerUsername);
        }
        _result.setUsername(_tmpCustomerUsername);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Credential> getAllCredentials() {
    // Reads the table with no LIMIT and no ORDER BY. The list holds every stored credential in the
    // order SQLite returns them.
    final String _sql = "SELECT * FROM wind_credential";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerAutoLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_auto_login");
      final int _cursorIndexOfCryptoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "crypto_password");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_code");
      final int _cursorIndexOfCustomerLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_login_type");
      final int _cursorIndexOfCustomerToken = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_token");
      final int _cursorIndexOfCustomerTsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_ts_token");
      final int _cursorIndexOfCustomerInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_internal_id");
      final int _cursorIndexOfCustomerUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_username");
      // The list is sized to the row count up front. An empty table yields an empty list, never
      // null.
      final List<Credential> _result = new ArrayList<Credential>(_cursor.getCount());
      // A fresh cursor sits before its first row, so moveToNext visits each row exactly once,
      // starting from the first.
      while (_cursor.moveToNext()) {
        final Credential _item;
        _item = new Credential();
        final boolean _tmpCustomerAutoLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCustomerAutoLogin);
        _tmpCustomerAutoLogin = _tmp != 0;
        _item.setAutoLogin(_tmpCustomerAutoLogin);
        final byte[] _tmpCryptoPassword;
        if (_cursor.isNull(_cursorIndexOfCryptoPassword)) {
          _tmpCryptoPassword = null;
        } else {
          _tmpCryptoPassword = _cursor.getBlob(_cursorIndexOfCryptoPassword);
        }
        _item.setCryptoPassword(_tmpCryptoPassword);
        final String _tmpCustomerCode;
        if (_cursor.isNull(_cursorIndexOfCustomerCode)) {
          _tmpCustomerCode = null;
        } else {
          _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        }
        _item.setCustomerCode(_tmpCustomerCode);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCustomerLoginType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomerLoginType);
        }
        _item.setLoginType(EnumConverter.stringToEnum(_tmp_1));
        final String _tmpCustomerToken;
        if (_cursor.isNull(_cursorIndexOfCustomerToken)) {
          _tmpCustomerToken = null;
        } else {
          _tmpCustomerToken = _cursor.getString(_cursorIndexOfCustomerToken);
        }
        _item.setToken(_tmpCustomerToken);
        final String _tmpCustomerTsToken;
        if (_cursor.isNull(_cursorIndexOfCustomerTsToken)) {
          _tmpCustomerTsToken = null;
        } else {
          _tmpCustomerTsToken = _cursor.getString(_cursorIndexOfCustomerTsToken);
        }
        _item.setTsToken(_tmpCustomerTsToken);
        final String _tmpCustomerInternalId;
        if (_cursor.isNull(_cursorIndexOfCustomerInternalId)) {
          _tmpCustomerInternalId = null;
        } else {
          _tmpCustomerInternalId = _cursor.getString(_cursorIndexOfCustomerInternalId);
        }
        _item.setInternalId(_tmpCustomerInternalId);
        final String _tmpCustomerUsername;
        if (_cursor.isNull(_cursorIndexOfCustomerUsername)) {
          _tmpCustomerUsername = null;
        } else {
          _tmpCustomerUsername = _cursor.getString(_cursorIndexOfCustomerUsername);
        }
        _item.setUsername(_tmpCustomerUsername);
        // Each row becomes its own Credential, and they share no state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CacheEntry getCache(final String cacheKey) {
    // The argument sits on the left of the equality, which still matches rows whose cacheKey
    // equals it. A null argument matches no row, so getCache(null) returns null.
    final String _sql = "SELECT * from cache WHERE ? = cacheKey  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cacheKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cacheKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
      final int _cursorIndexOfJsonCache = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonCache");
      final int _cursorIndexOfTimeToLive = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToLive");
      final CacheEntry _result;
      // Unlike the session and credential readers, this one creates the entry through its
      // three-argument constructor. All three columns are read before the object exists.
      if (_cursor.moveToFirst()) {
        final String _tmpCacheKey;
        if (_cursor.isNull(_cursorIndexOfCacheKey)) {
          _tmpCacheKey = null;
        } else {
          _tmpCacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        }
        final String _tmpJsonCache;
        if (_cursor.isNull(_cursorIndexOfJsonCache)) {
          _tmpJsonCache = null;
        } else {
          _tmpJsonCache = _cursor.getString(_cursorIndexOfJsonCache);
        }
        final long _tmpTimeToLive;
        // getCache does not check timeToLive. An entry is returned whatever its value, including
        // one that deleteExpiredCache would remove.
        _tmpTimeToLive = _cursor.getLong(_cursorIndexOfTimeToLive);
        _result = new CacheEntry(_tmpCacheKey,_tmpJsonCache,_tmpTimeToLive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the found and the
      // not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so this DAO declares no converter classes for the database to supply.
   * EnumConverter and ListJsonConverter are only called through static methods above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
