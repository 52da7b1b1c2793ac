/*
 * Stores and reads the app's local data through one Room database: the app configuration, the
 * session, the credential, cache entries, hash tripletta rows and landing counters. The
 * constructor builds one insert, update or delete helper per write. Each helper is bound to the
 * same database and carries its own SQL and binding code. The public methods either run a helper
 * inside a transaction, or run a one-off pooled query and map its first row into a model object.
 * Nested objects are stored as text through converters, two of which are instances held as fields
 * so that the reading callables use the same objects. Each read and write method first asserts
 * that it is not inside a suspending transaction.
 */
package it.dalvara.windmanager.repository.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.dalvara.windmanager.model.landing.LandingCounterDTO;
import it.dalvara.windmanager.model.main.Credential;
import it.dalvara.windmanager.model.main.HashTripletta;
import it.dalvara.windmanager.model.main.Session;
import it.dalvara.windmanager.model.main.config.ActiveSim;
import it.dalvara.windmanager.model.main.config.AgreementsPushConfig;
import it.dalvara.windmanager.model.main.config.AgreementsUpdate;
import it.dalvara.windmanager.model.main.config.AppConfig;
import app.config3.BannerOffers;
import it.dalvara.windmanager.model.main.config.CacheDB;
import it.dalvara.windmanager.model.main.config.CollectionConfig;
import it.dalvara.windmanager.model.main.config.FacebookDialog;
import it.dalvara.windmanager.model.main.config.Interstitial;
import it.dalvara.windmanager.model.main.config.MenuItem;
import it.dalvara.windmanager.model.main.config.MultiSimNotRegistered;
import it.dalvara.windmanager.model.main.config.OurNetworkConfig;
import it.dalvara.windmanager.model.main.config.Rating;
import it.dalvara.windmanager.model.main.config.SmartTooltip;
import it.dalvara.windmanager.model.main.config.ToolBarItem;
import it.dalvara.windmanager.model.main.config.TutorialPsd2;
import it.dalvara.windmanager.model.main.config.WhereAreMyLinesTip;
import it.dalvara.windmanager.model.main.config.WillContextual;
import it.dalvara.windmanager.model.main.config.Winday;
import it.dalvara.windmanager.model.main.config.Windy;
import it.dalvara.windmanager.model.myticket.MyTicketFavorite;
import it.dalvara.windmanager.repository.db.converter.ActiveSimTC;
import it.dalvara.windmanager.repository.db.converter.AgreementsPushConfigTC;
import it.dalvara.windmanager.repository.db.converter.BannerOffersTC;
import it.dalvara.windmanager.repository.db.converter.BlackListMultiOfferConfigTC;
import it.dalvara.windmanager.repository.db.converter.CollectionConfigTC;
import it.dalvara.windmanager.repository.db.converter.FacebookDialogTC;
import it.dalvara.windmanager.repository.db.converter.InterstitialTC;
import it.dalvara.windmanager.repository.db.converter.LandingCounterTC;
import it.dalvara.windmanager.repository.db.converter.ListMenuItemTC;
import it.dalvara.windmanager.repository.db.converter.ListToolBarItemTC;
import it.dalvara.windmanager.repository.db.converter.LoginTypeTC;
import it.dalvara.windmanager.repository.db.converter.MultiSimNotRegisteredTC;
import it.dalvara.windmanager.repository.db.converter.OurNetworkConfigTC;
import it.dalvara.windmanager.repository.db.converter.RatingTC;
import it.dalvara.windmanager.repository.db.converter.SmartTooltipTC;
import it.dalvara.windmanager.repository.db.converter.TutorialPsd2TC;
import it.dalvara.windmanager.repository.db.converter.WhereAreMyLinesTipTC;
import it.dalvara.windmanager.repository.db.converter.WillContextualTC;
import it.dalvara.windmanager.repository.db.converter.WindayTC;
import it.dalvara.windmanager.repository.db.converter.WindyTC;

import java.util.List;

/**
 * Implements WindDao with helpers created once in the constructor and reused by every later call;
 * reads acquire and release a pooled query on each call instead.
 */
public final class WindDao_Impl implements WindDao {
  /**
   * Database used by every helper and query; the reader callables reach it through their daoImpl
   * field, so they read the same database as the methods here.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE helper for the configuration table, kept as a field so its compiled
   * statement is reused across insertAppConfig calls.
   */
  public final EntityInsertionAdapter<AppConfig> __insertionAdapterOfAppConfig;

  /**
   * Converter for the blackListMultiOffer column. Unlike the static converters it is an instance,
   * created with the DAO and reached by the reader callables through daoImpl, so one object both
   * writes and reads that column.
   */
  public final BlackListMultiOfferConfigTC __blackListMultiOfferConfigTC = new BlackListMultiOfferConfigTC();

  /**
   * Converter for the agreementsPushConfig column, held as an instance for the same reason as the
   * blacklist converter above.
   */
  public final AgreementsPushConfigTC __agreementsPushConfigTC = new AgreementsPushConfigTC();

  /**
   * Insert helper for sessions; its SQL turns an id of 0 into NULL for the key column.
   */
  public final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

  /**
   * Insert helper for cache entries, which insertCacheEntry also uses to overwrite an entry that
   * clashes on the table's key.
   */
  public final EntityInsertionAdapter<CacheDB> __insertionAdapterOfCacheDB;

  public final EntityInsertionAdapter<HashTripletta> __insertionAdapterOfHashTripletta;

  public final EntityInsertionAdapter<LandingCounterDTO> __insertionAdapterOfLandingCounterDTO;

  /**
   * Update helper for sessions; it finds the row by key, while the insertion helper replaces by
   * key.
   */
  public final EntityDeletionOrUpdateAdapter<Session> __updateAdapterOfSession;

  /**
   * Insert helper for the single-credential table, which stores the password as a blob.
   */
  public final EntityInsertionAdapter<Credential> __insertionAdapterOfCredential;

  /**
   * Each delete helper is compiled once and handed out by acquire(); the delete methods pair every
   * acquire with a release in finally, so the compiled statement goes back for reuse.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCredential;

  public final SharedSQLiteStatement __preparedStmtOfDeleteFavorites;

  /**
   * The only delete that takes an argument; the caller binds the key after acquire and before
   * executing the statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCacheByKey;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCache;

  public final SharedSQLiteStatement __preparedStmtOfDeleteHashTripletta;

  /**
   * Builds every helper up front against the given database. Each helper's SQL comes from its
   * createQuery override and is compiled by the helper when it is first used.
   */
  public WindDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppConfig = new EntityInsertionAdapter<AppConfig>(__db) {
      @Override
      public String createQuery() {
        // 22 columns and 22 placeholders. With OR REPLACE, a new row that clashes with an existing
        // one on a unique key, such as the primary key, replaces the old row instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `wind_app_config` (`version`,`activeSim`,`bannerOffers`,`winday`,`windy`,`timeToLive`,`timeToLivePartialStacks`,`interstitial`,`facebookDialog`,`allMenuItems`,`rating`,`smartTooltip`,`toolbarItems`,`toolbarItemsOld`,`tutorialPsd2`,`multisimNotRegistered`,`ourNetworkConfig`,`whereAreMyLinesTip`,`blackListMultiOffer`,`collection`,`agreementsPushConfig`,`willContextual`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfig value) {
        // Positions run from 1 to 22 in the column order of createQuery; version is an int,
        // widened to long for bindLong.
        stmt.bindLong(1, value.getVersion());
        final String _tmp;
        // Each object field is turned into text by its converter; a null result is bound as SQL
        // NULL, since bindString must not receive null.
        _tmp = ActiveSimTC.serializeActiveSim(value.getActiveSim());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = BannerOffersTC.serializeBannerOffers(value.getBannerOffers());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        // The winday and windy columns are written with toJson5 and toJson6, which getAppConfig
        // reverses with fromJson3 and fromJson4.
        _tmp_2 = WindayTC.toJson5(value.getWinDay());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = WindyTC.toJson6(value.getWindy());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // The two time-to-live values are boxed Longs: null is bound as NULL, and any other value
        // is unboxed. getAppConfig reverses this with its isNull checks.
        if (value.getTimeToLive() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTimeToLive());
        }
        if (value.getTimeToLivePartialStacks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTimeToLivePartialStacks());
        }
        final String _tmp_4;
        _tmp_4 = InterstitialTC.serializeInterstitial(value.getInterstitial());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = FacebookDialogTC.serializeFacebookDialog(value.getFacebookDialog());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = ListMenuItemTC.serializeMenuItems(value.getMenuItems());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = RatingTC.serializeRating(value.getRating());
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = SmartTooltipTC.serializeSmartTooltip(value.getSmartTooltip());
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_8);
        }
        final String _tmp_9;
        // Both toolbar lists use the same converter but go to separate columns, 13 for the current
        // list and 14 for the old one.
        _tmp_9 = ListToolBarItemTC.serializeToolBarItems(value.getToolbarItems());
        if (_tmp_9 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = ListToolBarItemTC.serializeToolBarItems(value.getToolbarItemsOld());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = TutorialPsd2TC.serializeTutorialPsd2(value.getTutorialPsd2());
        if (_tmp_11 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = MultiSimNotRegisteredTC.serializeMultiSimNotRegistered(value.getMultisimNotRegistered());
        if (_tmp_12 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_12);
        }
        final String _tmp_13;
        // The getter name, getOurNetwork, differs from the ourNetworkConfig column it fills; this
        // pairing must survive a rename on either side.
        _tmp_13 = OurNetworkConfigTC.serializeOurNetworkConfig(value.getOurNetwork());
        if (_tmp_13 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = WhereAreMyLinesTipTC.serializeWhereAreMyLinesTip(value.getWhereAreMyLinesTip());
        if (_tmp_14 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_14);
        }
        final String _tmp_15;
        // Column 19 is written by the DAO's converter instance and must stay paired with
        // toBlackListMultiOfferConfig, which reads it back.
        _tmp_15 = __blackListMultiOfferConfigTC.toJson(value.getNoDirectActivationOffers());
        if (_tmp_15 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_15);
        }
        final String _tmp_16;
        _tmp_16 = CollectionConfigTC.serializeCollectionConfig(value.getCollection());
        if (_tmp_16 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_16);
        }
        final String _tmp_17;
        // Column 21 is written by the agreements converter instance, the inverse of
        // toAgreementsPushConfig used when reading.
        _tmp_17 = __agreementsPushConfigTC.toJson(value.getAgreementsPushConfig());
        if (_tmp_17 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_17);
        }
        final String _tmp_18;
        _tmp_18 = WillContextualTC.toJson4(value.getWillContextual());
        if (_tmp_18 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_18);
        }
      }
    };
    // Built but not kept: no method of this DAO uses it.
    new EntityInsertionAdapter<MyTicketFavorite>(__db) {
      @Override
      public String createQuery() {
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
        // The key is passed through nullif(?, 0), so an id of 0 is stored as NULL, which for an
        // integer primary key lets SQLite assign the next rowid. Any other id replaces the row
        // with that key. Example: a new Session with id 0 gets a fresh key, while one read back
        // with id 7 overwrites row 7.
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
        // The id is always bound as a long; the SQL, not this code, turns 0 into NULL.
        stmt.bindLong(6, value.getId());
        if (value.getPubsubToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPubsubToken());
        }
        final int _tmp;
        // The flag is stored as 1 or 0; the readers treat any nonzero value as true.
        _tmp = value.isDigital() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getXStack() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getXStack());
        }
      }
    };
    this.__insertionAdapterOfCacheDB = new EntityInsertionAdapter<CacheDB>(__db) {
      @Override
      public String createQuery() {
        // Three columns; with OR REPLACE, writing a cacheKey that already exists as the table's
        // key overwrites the old entry instead of failing.
        return "INSERT OR REPLACE INTO `cache` (`cacheKey`,`jsonCache`,`timeToLive`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheDB value) {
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
        // The cache timeToLive is a primitive long, so it is never bound as NULL, unlike the
        // configuration's boxed time-to-live values.
        stmt.bindLong(3, value.getTimeToLive());
      }
    };
    this.__insertionAdapterOfHashTripletta = new EntityInsertionAdapter<HashTripletta>(__db) {
      @Override
      public String createQuery() {
        // Two text columns; a null msisdn or token is bound as NULL.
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
        // Four columns: three plain strings and a triggers column stored as text.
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
        final String _tmp;
        // The triggers field goes through LandingCounterTC; a null result from it is bound as
        // NULL, like the other converted columns.
        _tmp = LandingCounterTC.serializeLandingCounters(value.getTriggers());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    // Built but not kept: no method of this DAO uses it.
    new EntityInsertionAdapter<AgreementsUpdate>(__db) {
      @Override
      public String createQuery() {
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
    // Built but not kept: no method of this DAO uses it.
    new EntityDeletionOrUpdateAdapter<MyTicketFavorite>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `my_ticket_favs` WHERE `city_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTicketFavorite value) {
        stmt.bindLong(1, value.getCityId());
      }
    };
    this.__updateAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine SET columns, then the key again for the WHERE clause. OR ABORT
        // means a constraint failure aborts this statement with an exception instead of replacing
        // rows.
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
        // The key is bound here as a SET value and again at position 10 with the same value, so
        // the key column is written back unchanged.
        stmt.bindLong(6, value.getId());
        if (value.getPubsubToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPubsubToken());
        }
        final int _tmp;
        _tmp = value.isDigital() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getXStack() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getXStack());
        }
        // The WHERE key: a session whose id matches no stored row updates nothing and raises no
        // error.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__insertionAdapterOfCredential = new EntityInsertionAdapter<Credential>(__db) {
      @Override
      public String createQuery() {
        // Eight columns; the auto-login flag is stored as an integer, the password as a blob and
        // the login type as converted text.
        return "INSERT OR REPLACE INTO `wind_credential` (`customer_auto_login`,`crypto_password`,`customer_code`,`customer_login_type`,`customer_token`,`customer_ts_token`,`customer_internal_id`,`customer_username`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Credential value) {
        final int _tmp;
        // Auto-login is stored as 1 or 0; getCredential reads any nonzero value as true.
        _tmp = value.isAutoLogin() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (value.getCryptoPassword() == null) {
          stmt.bindNull(2);
        } else {
          // The password is bound as raw bytes with bindBlob and is never turned into text.
          stmt.bindBlob(2, value.getCryptoPassword());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        final String _tmp_1;
        // The login type is stored as converter text, so a null result binds NULL.
        _tmp_1 = LoginTypeTC.serializeLoginType(value.getLoginType());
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
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every session row, whatever its key.
        final String _query = "DELETE FROM wind_session";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCredential = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wind_credential";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every ticket favourite in one statement.
        final String _query = "DELETE FROM my_ticket_favs";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCacheByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only parameterized delete; deleteCacheEntry binds the key before running it.
        final String _query = "DELETE FROM cache WHERE cacheKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole cache table, unlike the keyed delete above.
        final String _query = "DELETE FROM cache";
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
    // Built but not kept: no method of this DAO uses it.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM landing_dynamic_counter WHERE contractId = ? AND customerId = ? AND lineId = ?";
        return _query;
      }
    };
    // Built but not kept: no method of this DAO uses it.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM agreements_update_data";
        return _query;
      }
    };
  }

  @Override
  public void insertAppConfig(final AppConfig appConfig) {
    // Each write runs in its own transaction: setTransactionSuccessful is reached only if the
    // insert returns, so an exception leaves the flag unset and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppConfig.insert(appConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Session getSession() {
    // LIMIT 1 has no ORDER BY, so when several session rows exist the query does not fix which one
    // is returned.
    final String _sql = "SELECT * from wind_session LIMIT 1";
    // Pooled query with no bind arguments; it is released in the finally block and must not be
    // used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCurrentLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_line_id");
      final int _cursorIndexOfCurrentToken = CursorUtil.getColumnIndexOrThrow(_cursor, "current_token");
      final int _cursorIndexOfJsessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "jsession_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfFavoriteLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_line_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "mPrimaryKey");
      final int _cursorIndexOfPubsubToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pubsub_token");
      final int _cursorIndexOfIsDigital = CursorUtil.getColumnIndexOrThrow(_cursor, "isDigital");
      final int _cursorIndexOfXStack = CursorUtil.getColumnIndexOrThrow(_cursor, "xStack");
      final Session _result;
      // An empty table gives null; the setter mapping matches the session reader callable field
      // for field.
      if(_cursor.moveToFirst()) {
        _result = new Session();
        _result.setCurrentLineId(_cursor.getString(_cursorIndexOfCurrentLineId));
        _result.setCurrentToken(_cursor.getString(_cursorIndexOfCurrentToken));
        _result.setJsessionId(_cursor.getString(_cursorIndexOfJsessionId));
        _result.setCustomerId(_cursor.getString(_cursorIndexOfCustomerId));
        _result.setFavoriteLineId(_cursor.getString(_cursorIndexOfFavoriteLineId));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setPubsubToken(_cursor.getString(_cursorIndexOfPubsubToken));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDigital);
        // Any nonzero stored value reads as digital, matching the 1 or 0 that the insert and
        // update helpers write.
        _result.setDigital(_tmp != 0);
        _result.setXStack(_cursor.getString(_cursorIndexOfXStack));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first, then the query goes back to the pool; this order holds on both
      // the normal path and the exception path.
      _statement.release();
    }
  }

  @Override
  public AppConfig getAppConfig() {
    // The highest version wins. Example: with rows for versions 3 and 5 stored, the row for 5 is
    // returned, whichever was inserted last.
    final String _sql = "SELECT * from wind_app_config ORDER BY version DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfActiveSim = CursorUtil.getColumnIndexOrThrow(_cursor, "activeSim");
      final int _cursorIndexOfBannerOffers = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerOffers");
      final int _cursorIndexOfWinDay = CursorUtil.getColumnIndexOrThrow(_cursor, "winday");
      final int _cursorIndexOfWindy = CursorUtil.getColumnIndexOrThrow(_cursor, "windy");
      final int _cursorIndexOfTimeToLive = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToLive");
      final int _cursorIndexOfTimeToLivePartialStacks = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToLivePartialStacks");
      final int _cursorIndexOfInterstitial = CursorUtil.getColumnIndexOrThrow(_cursor, "interstitial");
      final int _cursorIndexOfFacebookDialog = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookDialog");
      final int _cursorIndexOfAllMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "allMenuItems");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfSmartTooltip = CursorUtil.getColumnIndexOrThrow(_cursor, "smartTooltip");
      final int _cursorIndexOfToolbarItems = CursorUtil.getColumnIndexOrThrow(_cursor, "toolbarItems");
      final int _cursorIndexOfToolbarItemsOld = CursorUtil.getColumnIndexOrThrow(_cursor, "toolbarItemsOld");
      final int _cursorIndexOfTutorialPsd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialPsd2");
      final int _cursorIndexOfMultisimNotRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "multisimNotRegistered");
      final int _cursorIndexOfOurNetworkConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ourNetworkConfig");
      final int _cursorIndexOfWhereAreMyLinesTip = CursorUtil.getColumnIndexOrThrow(_cursor, "whereAreMyLinesTip");
      final int _cursorIndexOfBlackListMultiOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "blackListMultiOffer");
      final int _cursorIndexOfCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "collection");
      final int _cursorIndexOfAgreementsPushConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementsPushConfig");
      final int _cursorIndexOfWillContextual = CursorUtil.getColumnIndexOrThrow(_cursor, "willContextual");
      final AppConfig _result;
      // The mapping below matches WindDao_Impl$19 field for field; a change to one must be copied
      // to the other.
      if(_cursor.moveToFirst()) {
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final ActiveSim _tmpActiveSim;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfActiveSim);
        _tmpActiveSim = ActiveSimTC.parseActiveSim(_tmp);
        final BannerOffers _tmpBannerOffers;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfBannerOffers);
        _tmpBannerOffers = BannerOffersTC.parseBannerOffers(_tmp_1);
        final Winday _tmpWinDay;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfWinDay);
        _tmpWinDay = WindayTC.fromJson3(_tmp_2);
        final Windy _tmpWindy;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfWindy);
        _tmpWindy = WindyTC.fromJson4(_tmp_3);
        final Long _tmpTimeToLive;
        // isNull is checked before getLong, so a NULL time-to-live stays null instead of becoming
        // a number.
        if (_cursor.isNull(_cursorIndexOfTimeToLive)) {
          _tmpTimeToLive = null;
        } else {
          _tmpTimeToLive = _cursor.getLong(_cursorIndexOfTimeToLive);
        }
        final Long _tmpTimeToLivePartialStacks;
        if (_cursor.isNull(_cursorIndexOfTimeToLivePartialStacks)) {
          _tmpTimeToLivePartialStacks = null;
        } else {
          _tmpTimeToLivePartialStacks = _cursor.getLong(_cursorIndexOfTimeToLivePartialStacks);
        }
        final Interstitial _tmpInterstitial;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfInterstitial);
        _tmpInterstitial = InterstitialTC.parseInterstitial(_tmp_4);
        final FacebookDialog _tmpFacebookDialog;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfFacebookDialog);
        _tmpFacebookDialog = FacebookDialogTC.parseFacebookDialog(_tmp_5);
        final List<MenuItem> _tmpMenuItems;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAllMenuItems);
        _tmpMenuItems = ListMenuItemTC.parseMenuItems(_tmp_6);
        final Rating _tmpRating;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRating);
        _tmpRating = RatingTC.parseRating(_tmp_7);
        final SmartTooltip _tmpSmartTooltip;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfSmartTooltip);
        _tmpSmartTooltip = SmartTooltipTC.parseSmartTooltip(_tmp_8);
        final List<ToolBarItem> _tmpToolbarItems;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfToolbarItems);
        _tmpToolbarItems = ListToolBarItemTC.parseToolBarItems(_tmp_9);
        final List<ToolBarItem> _tmpToolbarItemsOld;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfToolbarItemsOld);
        _tmpToolbarItemsOld = ListToolBarItemTC.parseToolBarItems(_tmp_10);
        final TutorialPsd2 _tmpTutorialPsd2;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfTutorialPsd2);
        _tmpTutorialPsd2 = TutorialPsd2TC.parseTutorialPsd2(_tmp_11);
        final MultiSimNotRegistered _tmpMultisimNotRegistered;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfMultisimNotRegistered);
        _tmpMultisimNotRegistered = MultiSimNotRegisteredTC.parseMultiSimNotRegistered(_tmp_12);
        final OurNetworkConfig _tmpOurNetworkConfig;
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfOurNetworkConfig);
        _tmpOurNetworkConfig = OurNetworkConfigTC.parseOurNetworkConfig(_tmp_13);
        final WhereAreMyLinesTip _tmpWhereAreMyLinesTip;
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfWhereAreMyLinesTip);
        _tmpWhereAreMyLinesTip = WhereAreMyLinesTipTC.parseWhereAreMyLinesTip(_tmp_14);
        final List<String> _tmpNoDirectActivationOffers;
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfBlackListMultiOffer);
        // Read with the same converter instance that the insert helper used to write this column.
        _tmpNoDirectActivationOffers = __blackListMultiOfferConfigTC.toBlackListMultiOfferConfig(_tmp_15);
        final CollectionConfig _tmpCollection;
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfCollection);
        _tmpCollection = CollectionConfigTC.parseCollectionConfig(_tmp_16);
        final AgreementsPushConfig _tmpAgreementsPushConfig;
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfAgreementsPushConfig);
        _tmpAgreementsPushConfig = __agreementsPushConfigTC.toAgreementsPushConfig(_tmp_17);
        final WillContextual _tmpWillContextual;
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfWillContextual);
        _tmpWillContextual = WillContextualTC.fromJson2(_tmp_18);
        // The constructor arguments follow the insert column order, 22 values from version to
        // willContextual.
        _result = new AppConfig(_tmpVersion,_tmpActiveSim,_tmpBannerOffers,_tmpWinDay,_tmpWindy,_tmpTimeToLive,_tmpTimeToLivePartialStacks,_tmpInterstitial,_tmpFacebookDialog,_tmpMenuItems,_tmpRating,_tmpSmartTooltip,_tmpToolbarItems,_tmpToolbarItemsOld,_tmpTutorialPsd2,_tmpMultisimNotRegistered,_tmpOurNetworkConfig,_tmpWhereAreMyLinesTip,_tmpNoDirectActivationOffers,_tmpCollection,_tmpAgreementsPushConfig,_tmpWillContextual);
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
  public void insertSession(final Session session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under the nullif key rule, each inserted session whose id is 0 adds a new row, so repeated
      // inserts can leave several rows; deleteSessions removes them all.
      __insertionAdapterOfSession.insert(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCacheEntry(final CacheDB cache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A cache entry whose key clashes with a stored one replaces it, through the helper's OR
      // REPLACE.
      __insertionAdapterOfCacheDB.insert(cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHashTripletta(final HashTripletta hashTripletta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Written in its own transaction, like every other insert in this class.
      __insertionAdapterOfHashTripletta.insert(hashTripletta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLandingCounter(final LandingCounterDTO landingCounter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The triggers field is converted to text by the helper's binding before it is written.
      __insertionAdapterOfLandingCounterDTO.insert(landingCounter);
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
      // handle runs the UPDATE for this session alone; it changes only the row whose mPrimaryKey
      // equals the session's id, so a session never stored must go through insertSession first.
      __updateAdapterOfSession.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Credential getCredential() {
    // LIMIT 1 with no ORDER BY, so with several stored credentials the query does not fix which
    // one is returned.
    final String _sql = "SELECT * FROM wind_credential LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // An empty table gives null; only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new Credential();
        final int _tmpAutoLogin;
        _tmpAutoLogin = _cursor.getInt(_cursorIndexOfAutoLogin);
        _result.setAutoLogin(_tmpAutoLogin != 0);
        // The password comes back as the same bytes bindBlob stored.
        _result.setCryptoPassword(_cursor.getBlob(_cursorIndexOfCryptoPassword));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        // The stored text is turned back into a login type by LoginTypeTC, the inverse of the
        // insert's serializeLoginType.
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
      _statement.release();
    }
  }

  @Override
  public void insertCredential(final Credential credential) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR REPLACE, a credential that clashes on the table's key overwrites the stored one.
      __insertionAdapterOfCredential.insert(credential);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSessions() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it is not handed to another caller while this delete runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row of the session table; the affected-row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, on both the success path and the failure path, so the
      // shared statement is always returned.
      __preparedStmtOfDeleteSession.release(_stmt);
    }
  }

  @Override
  public void deleteCredentials() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCredential.acquire();
    __db.beginTransaction();
    try {
      // Clears every stored credential, in its own transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCredential.release(_stmt);
    }
  }

  @Override
  public void deleteTicketFavs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorites.acquire();
    __db.beginTransaction();
    try {
      // Clears every ticket favourite; a failure rolls the delete back through endTransaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavorites.release(_stmt);
    }
  }

  @Override
  public void deleteCacheEntry(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCacheByKey.acquire();
    int _argIndex = 1;
    // A null key binds NULL, and cacheKey = NULL is never true in SQL, so a null key deletes
    // nothing rather than clearing the table.
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends; the bound key is not cleared here, so the next call
      // must bind its own key before executing.
      __preparedStmtOfDeleteCacheByKey.release(_stmt);
    }
  }

  @Override
  public void deleteCache() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCache.acquire();
    __db.beginTransaction();
    try {
      // Removes all cache entries at once; use deleteCacheEntry to drop only one key.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCache.release(_stmt);
    }
  }

  @Override
  public void deleteHashTripletta() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHashTripletta.acquire();
    __db.beginTransaction();
    try {
      // Removes every hash tripletta row in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHashTripletta.release(_stmt);
    }
  }

  @Override
  public CacheDB getCacheEntry(final String key) {
    // ? = cacheKey is the same test as cacheKey = ?. A null key matches no row, so the method
    // returns null. Example: binding home matches only the entry stored under home.
    final String _sql = "SELECT * from cache WHERE ? = cacheKey  LIMIT 1";
    // One bind slot, filled right below before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
      final int _cursorIndexOfJsonCache = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonCache");
      final int _cursorIndexOfTimeToLive = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToLive");
      final CacheDB _result;
      // No match gives null; at most one entry is read because of LIMIT 1.
      if(_cursor.moveToFirst()) {
        final String _tmpCacheKey;
        _tmpCacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        final String _tmpJsonCache;
        _tmpJsonCache = _cursor.getString(_cursorIndexOfJsonCache);
        final long _tmpTimeToLive;
        // Read as a primitive long, matching the primitive value bound on insert.
        _tmpTimeToLive = _cursor.getLong(_cursorIndexOfTimeToLive);
        _result = new CacheDB(_tmpCacheKey,_tmpJsonCache,_tmpTimeToLive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query returns to the pool after the cursor is closed, on both the normal path and the
      // exception path.
      _statement.release();
    }
  }
}
