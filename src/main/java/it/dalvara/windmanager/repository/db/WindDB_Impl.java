/*
 * Defines, creates, checks and clears a Room SQLite database of seven tables, and hands out one
 * shared DAO. createOpenHelper wires a RoomOpenHelper delegate into the helper factory from the
 * configuration. The delegate creates or drops the tables, checks each existing table against the
 * expected column layout, and runs the registered callbacks at create, open and
 * destructive-migration time. The same seven table names recur in the create, drop, validate,
 * invalidation-tracker and clear steps, so a table added or renamed has to be mirrored in each of
 * them. getDao lazily builds a single RoomStorageDao bound to this database and returns it on
 * later calls.
 */
package it.dalvara.windmanager.repository.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.AppDao;
import app.dao.RoomStorageDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WindDB_Impl extends WindDB {
  // Cached DAO, written once by getDao. It is volatile so that the unlocked null check in getDao
  // sees an instance stored by another thread.
  public volatile AppDao _windDao;

  // Builds the low-level open helper. The RoomOpenHelper callback decides between creating,
  // upgrading and only validating, using schema version 224 from the delegate and the hashes
  // stored in room_master_table. The factory then produces the real helper for the configured name
  // and context.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings after the delegate are the identity hash and the legacy hash that the helper
    // compares with room_master_table. The first is the same value that createAllTables writes
    // there, so the two must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(224) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // mPrimaryKey uses AUTOINCREMENT, so SQLite assigns a rising key when a row is inserted
        // without one and does not reuse keys of deleted rows. isDigital and mPrimaryKey are the
        // only NOT NULL columns here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wind_session` (`current_line_id` TEXT, `current_token` TEXT, `jsession_id` TEXT, `customer_id` TEXT, `favorite_line_id` TEXT, `mPrimaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pubsub_token` TEXT, `isDigital` INTEGER NOT NULL, `xStack` TEXT)");
        // Rows are keyed by the non-null customer_internal_id. crypto_password is the only BLOB
        // column in the schema, and every other credential column may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wind_credential` (`customer_auto_login` INTEGER NOT NULL, `crypto_password` BLOB, `customer_code` TEXT, `customer_login_type` TEXT, `customer_token` TEXT, `customer_ts_token` TEXT, `customer_internal_id` TEXT NOT NULL, `customer_username` TEXT, PRIMARY KEY(`customer_internal_id`))");
        // city_id alone is the primary key, so the table holds at most one ticket_id per city.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_ticket_favs` (`city_id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, PRIMARY KEY(`city_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`cacheKey` TEXT NOT NULL, `jsonCache` TEXT NOT NULL, `timeToLive` INTEGER NOT NULL, PRIMARY KEY(`cacheKey`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dalvara_hash_tripletta` (`msisdn` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`msisdn`))");
        // The key spans three columns, so a row is unique only for its full contractId, customerId
        // and lineId combination. triggers may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `landing_dynamic_counter` (`contractId` TEXT NOT NULL, `customerId` TEXT NOT NULL, `lineId` TEXT NOT NULL, `triggers` TEXT, PRIMARY KEY(`contractId`, `customerId`, `lineId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `agreements_update_data` (`id` TEXT NOT NULL, `last_update` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that later opens compare against the hash
        // passed to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id overwrites the single row instead of adding a second
        // one when the schema is recreated.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '771fa15f2f10845304a763d3bc1123c4')");
      }

      // Drops only the seven entity tables. room_master_table survives, and createAllTables later
      // overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `wind_session`");
        db.execSQL("DROP TABLE IF EXISTS `wind_credential`");
        db.execSQL("DROP TABLE IF EXISTS `my_ticket_favs`");
        db.execSQL("DROP TABLE IF EXISTS `cache`");
        db.execSQL("DROP TABLE IF EXISTS `dalvara_hash_tripletta`");
        db.execSQL("DROP TABLE IF EXISTS `landing_dynamic_counter`");
        db.execSQL("DROP TABLE IF EXISTS `agreements_update_data`");
        // Callbacks are told of the destructive migration only after every table is gone.
        // mCallbacks is null-checked because it may be unset when no callbacks were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is assigned before the invalidation tracker is initialized, because the
        // tracker works on this open database. User callbacks run last and see both steps done.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations run, so that no such trigger
        // fires while tables are altered.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsWindSession = new HashMap<String, TableInfo.Column>(9);
        _columnsWindSession.put("current_line_id", new TableInfo.Column("current_line_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindSession.put("current_token", new TableInfo.Column("current_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindSession.put("jsession_id", new TableInfo.Column("jsession_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindSession.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindSession.put("favorite_line_id", new TableInfo.Column("favorite_line_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mPrimaryKey is the only column here that is part of the key (position 1) and the only
        // non-null column besides isDigital. The AUTOINCREMENT keyword is not part of this
        // comparison.
        _columnsWindSession.put("mPrimaryKey", new TableInfo.Column("mPrimaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindSession.put("pubsub_token", new TableInfo.Column("pubsub_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindSession.put("isDigital", new TableInfo.Column("isDigital", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindSession.put("xStack", new TableInfo.Column("xStack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWindSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWindSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWindSession = new TableInfo("wind_session", _columnsWindSession, _foreignKeysWindSession, _indicesWindSession);
        // TableInfo.read takes the current on-disk layout of the table. equals then compares the
        // columns, foreign keys and indices, so a missing column, a changed type or a changed
        // nullability all fail validation.
        final TableInfo _existingWindSession = TableInfo.read(db, "wind_session");
        if (! _infoWindSession.equals(_existingWindSession)) {
          // The failure message names the table and its entity class, then prints the expected
          // layout and the found layout for comparison.
          return new RoomOpenHelper.ValidationResult(false, "wind_session(it.dalvara.windmanager.model.main.Session).\n"
                  + " Expected:\n" + _infoWindSession + "\n"
                  + " Found:\n" + _existingWindSession);
        }
        final HashMap<String, TableInfo.Column> _columnsWindCredential = new HashMap<String, TableInfo.Column>(8);
        _columnsWindCredential.put("customer_auto_login", new TableInfo.Column("customer_auto_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindCredential.put("crypto_password", new TableInfo.Column("crypto_password", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindCredential.put("customer_code", new TableInfo.Column("customer_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindCredential.put("customer_login_type", new TableInfo.Column("customer_login_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindCredential.put("customer_token", new TableInfo.Column("customer_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindCredential.put("customer_ts_token", new TableInfo.Column("customer_ts_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // customer_internal_id is the single key column, at position 1 and non-null, matching
        // PRIMARY KEY(`customer_internal_id`) in createAllTables.
        _columnsWindCredential.put("customer_internal_id", new TableInfo.Column("customer_internal_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWindCredential.put("customer_username", new TableInfo.Column("customer_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWindCredential = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWindCredential = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWindCredential = new TableInfo("wind_credential", _columnsWindCredential, _foreignKeysWindCredential, _indicesWindCredential);
        final TableInfo _existingWindCredential = TableInfo.read(db, "wind_credential");
        if (! _infoWindCredential.equals(_existingWindCredential)) {
          return new RoomOpenHelper.ValidationResult(false, "wind_credential(it.dalvara.windmanager.model.main.Credential).\n"
                  + " Expected:\n" + _infoWindCredential + "\n"
                  + " Found:\n" + _existingWindCredential);
        }
        final HashMap<String, TableInfo.Column> _columnsMyTicketFavs = new HashMap<String, TableInfo.Column>(2);
        // city_id sits at key position 1, which gives the one-row-per-city rule also enforced by
        // the CREATE statement.
        _columnsMyTicketFavs.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyTicketFavs.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyTicketFavs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyTicketFavs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyTicketFavs = new TableInfo("my_ticket_favs", _columnsMyTicketFavs, _foreignKeysMyTicketFavs, _indicesMyTicketFavs);
        final TableInfo _existingMyTicketFavs = TableInfo.read(db, "my_ticket_favs");
        if (! _infoMyTicketFavs.equals(_existingMyTicketFavs)) {
          return new RoomOpenHelper.ValidationResult(false, "my_ticket_favs(it.dalvara.windmanager.model.myticket.MyTicketFavorite).\n"
                  + " Expected:\n" + _infoMyTicketFavs + "\n"
                  + " Found:\n" + _existingMyTicketFavs);
        }
        final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(3);
        // cacheKey is the key, and all three cache columns are non-null. A row with a null
        // jsonCache or timeToLive is therefore rejected by SQLite.
        _columnsCache.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("jsonCache", new TableInfo.Column("jsonCache", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put("timeToLive", new TableInfo.Column("timeToLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
        final TableInfo _existingCache = TableInfo.read(db, "cache");
        if (! _infoCache.equals(_existingCache)) {
          return new RoomOpenHelper.ValidationResult(false, "cache(it.dalvara.windmanager.model.main.config.CacheDB).\n"
                  + " Expected:\n" + _infoCache + "\n"
                  + " Found:\n" + _existingCache);
        }
        final HashMap<String, TableInfo.Column> _columnsDalvaraHashTripletta = new HashMap<String, TableInfo.Column>(2);
        _columnsDalvaraHashTripletta.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalvaraHashTripletta.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDalvaraHashTripletta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDalvaraHashTripletta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDalvaraHashTripletta = new TableInfo("dalvara_hash_tripletta", _columnsDalvaraHashTripletta, _foreignKeysDalvaraHashTripletta, _indicesDalvaraHashTripletta);
        final TableInfo _existingDalvaraHashTripletta = TableInfo.read(db, "dalvara_hash_tripletta");
        if (! _infoDalvaraHashTripletta.equals(_existingDalvaraHashTripletta)) {
          return new RoomOpenHelper.ValidationResult(false, "dalvara_hash_tripletta(it.dalvara.windmanager.model.main.HashTripletta).\n"
                  + " Expected:\n" + _infoDalvaraHashTripletta + "\n"
                  + " Found:\n" + _existingDalvaraHashTripletta);
        }
        final HashMap<String, TableInfo.Column> _columnsLandingDynamicCounter = new HashMap<String, TableInfo.Column>(4);
        // Key positions 1, 2 and 3 follow the order of PRIMARY KEY(`contractId`, `customerId`,
        // `lineId`). Swapping two positions here would make an unchanged table fail validation.
        _columnsLandingDynamicCounter.put("contractId", new TableInfo.Column("contractId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLandingDynamicCounter.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLandingDynamicCounter.put("lineId", new TableInfo.Column("lineId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLandingDynamicCounter.put("triggers", new TableInfo.Column("triggers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLandingDynamicCounter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLandingDynamicCounter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLandingDynamicCounter = new TableInfo("landing_dynamic_counter", _columnsLandingDynamicCounter, _foreignKeysLandingDynamicCounter, _indicesLandingDynamicCounter);
        final TableInfo _existingLandingDynamicCounter = TableInfo.read(db, "landing_dynamic_counter");
        if (! _infoLandingDynamicCounter.equals(_existingLandingDynamicCounter)) {
          return new RoomOpenHelper.ValidationResult(false, "landing_dynamic_counter(it.dalvara.windmanager.model.landing.LandingCounterDTO).\n"
                  + " Expected:\n" + _infoLandingDynamicCounter + "\n"
                  + " Found:\n" + _existingLandingDynamicCounter);
        }
        final HashMap<String, TableInfo.Column> _columnsAgreementsUpdateData = new HashMap<String, TableInfo.Column>(2);
        _columnsAgreementsUpdateData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgreementsUpdateData.put("last_update", new TableInfo.Column("last_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgreementsUpdateData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgreementsUpdateData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgreementsUpdateData = new TableInfo("agreements_update_data", _columnsAgreementsUpdateData, _foreignKeysAgreementsUpdateData, _indicesAgreementsUpdateData);
        final TableInfo _existingAgreementsUpdateData = TableInfo.read(db, "agreements_update_data");
        if (! _infoAgreementsUpdateData.equals(_existingAgreementsUpdateData)) {
          return new RoomOpenHelper.ValidationResult(false, "agreements_update_data(it.dalvara.windmanager.model.main.config.AgreementsUpdate).\n"
                  + " Expected:\n" + _infoAgreementsUpdateData + "\n"
                  + " Found:\n" + _existingAgreementsUpdateData);
        }
        // Reached only when all seven tables matched, with no message needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "771fa15f2f10845304a763d3bc1123c4", "5d35dce6ae8e2b8fbfc015d156be0223");
    // Passes the context, the database name and the Room callback built above to whichever helper
    // factory the configuration holds.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory returns the concrete helper, which opens the database lazily and drives the
    // callback when it does.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker records changes to the listed tables and notifies query observers. A table missing
  // from this list produces no change notifications.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this database declares no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wind_session","wind_credential","my_ticket_favs","cache","dalvara_hash_tripletta","landing_dynamic_counter","agreements_update_data");
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `wind_session`");
      _db.execSQL("DELETE FROM `wind_credential`");
      _db.execSQL("DELETE FROM `my_ticket_favs`");
      _db.execSQL("DELETE FROM `cache`");
      _db.execSQL("DELETE FROM `dalvara_hash_tripletta`");
      _db.execSQL("DELETE FROM `landing_dynamic_counter`");
      _db.execSQL("DELETE FROM `agreements_update_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint copies logged pages back into the main file before VACUUM compacts
      // it. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO type to the converter classes it needs, so Room can check at build time that
  // those converters were supplied.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AppDao is the only DAO type, and its required converters come from RoomStorageDao.
    _typeConvertersMap.put(AppDao.class, RoomStorageDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no automatic migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list and ignores the passed specs, so schema changes rely on manual
    // migrations or on destructive recreation.
    return Arrays.asList();
  }

  @Override
  public AppDao getDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_windDao != null) {
      return _windDao;
    } else {
      // Locking on this database object and checking again means two threads racing on the first
      // call build only one RoomStorageDao.
      synchronized(this) {
        if(_windDao == null) {
          _windDao = new RoomStorageDao(this);
        }
        return _windDao;
      }
    }
  }
}
