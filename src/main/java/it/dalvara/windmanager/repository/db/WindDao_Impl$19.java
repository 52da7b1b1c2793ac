/*
 * Reads one app configuration row when called and rebuilds each stored column into the AppConfig
 * field it came from. The query and the DAO instance arrive through two public fields, and both
 * must be set before call(). The DAO supplies the open database and the two converters that are
 * held as instances rather than called statically. The cursor lasts only for one call and is
 * closed before returning. The query object is kept across calls and released only when this
 * callable is finalized, so call() can run more than once on the same bound query. A result with
 * no rows yields null rather than a default configuration.
 */
package it.dalvara.windmanager.repository.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import it.dalvara.windmanager.model.main.config.ActiveSim;
import it.dalvara.windmanager.model.main.config.AgreementsPushConfig;
import it.dalvara.windmanager.model.main.config.AppConfig;
import it.dalvara.windmanager.model.main.config.BannerOffers;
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
import it.dalvara.windmanager.repository.db.converter.ActiveSimTC;
import it.dalvara.windmanager.repository.db.converter.BannerOffersTC;
import it.dalvara.windmanager.repository.db.converter.CollectionConfigTC;
import it.dalvara.windmanager.repository.db.converter.FacebookDialogTC;
import it.dalvara.windmanager.repository.db.converter.InterstitialTC;
import it.dalvara.windmanager.repository.db.converter.ListMenuItemTC;
import it.dalvara.windmanager.repository.db.converter.ListToolBarItemTC;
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
import java.util.concurrent.Callable;

/**
 * Callable form of the configuration read, so whoever accepts a Callable decides when and on which
 * thread it runs; the row mapping matches getAppConfig field for field, but the query is not
 * released at the end of each run.
 */
public class WindDao_Impl$19 implements Callable<AppConfig> {
  /**
   * Query to run, with all its arguments already bound; it stays owned by this object until
   * finalize() releases it, so it must not be released elsewhere while this callable can still be
   * called.
   */
  public RoomSQLiteQuery _statement;

  /**
   * Gives access to the database handle and to the two instance converters used for the blacklist
   * and agreements columns; if it is null, call() fails on its first line.
   */
  public WindDao_Impl daoImpl;

  @Override
  public AppConfig call() throws Exception {
    // Runs the query with no cancellation signal; false leaves the cursor uncopied, so rows are
    // read straight from the database cursor.
    final Cursor _cursor = DBUtil.query(daoImpl.__db, _statement, false, null);
    try {
      // Every column index is looked up by name before any row is read, so a missing column throws
      // here, before a partial AppConfig can be built; the names must match the columns written by
      // the configuration insert in WindDao_Impl.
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
      // Only the first row is read and any further rows are ignored; with no rows the result is
      // null and no converter runs.
      if(_cursor.moveToFirst()) {
        final int _tmpVersion;
        // version is read as a primitive int and becomes the first constructor argument.
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final ActiveSim _tmpActiveSim;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfActiveSim);
        // Each object column holds text produced by the matching converter when the configuration
        // was inserted; this parse call must stay the inverse of that serialize call, or a stored
        // row will not read back the same.
        _tmpActiveSim = ActiveSimTC.parseActiveSim(_tmp);
        final BannerOffers _tmpBannerOffers;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfBannerOffers);
        _tmpBannerOffers = BannerOffersTC.parseBannerOffers(_tmp_1);
        final Winday _tmpWinDay;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfWinDay);
        // The winday and windy columns use converters whose method names differ from the parse
        // pattern, but the rule is the same: they must invert the toJson5 and toJson6 calls used
        // on insert.
        _tmpWinDay = WindayTC.fromJson3(_tmp_2);
        final Windy _tmpWindy;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfWindy);
        _tmpWindy = WindyTC.fromJson4(_tmp_3);
        final Long _tmpTimeToLive;
        // Both time-to-live columns map to Long, so they are tested with isNull first, because
        // getLong returns a primitive and cannot express a missing value. Example: a row written
        // while getTimeToLive() returned null comes back as null, not as a number.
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
        // The allMenuItems column feeds the menu item list; the column name differs from the field
        // name, so a rename on either side must keep this pairing.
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
        // The current toolbar list and the old toolbar list come from two separate columns, parsed
        // by the same list converter, and stay independent of each other.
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
        // The blackListMultiOffer column is parsed by the DAO's own converter instance, the same
        // object that wrote it, and becomes the no-direct-activation offer list passed to
        // AppConfig.
        _tmpNoDirectActivationOffers = daoImpl.__blackListMultiOfferConfigTC.toBlackListMultiOfferConfig(_tmp_15);
        final CollectionConfig _tmpCollection;
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfCollection);
        _tmpCollection = CollectionConfigTC.parseCollectionConfig(_tmp_16);
        final AgreementsPushConfig _tmpAgreementsPushConfig;
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfAgreementsPushConfig);
        // The agreements push configuration is read the same way, through the converter instance
        // held by the DAO rather than a static method.
        _tmpAgreementsPushConfig = daoImpl.__agreementsPushConfigTC.toAgreementsPushConfig(_tmp_17);
        final WillContextual _tmpWillContextual;
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfWillContextual);
        // willContextual is the last column in the insert column list and the last constructor
        // argument.
        _tmpWillContextual = WillContextualTC.fromJson2(_tmp_18);
        // The 22 arguments must follow AppConfig's constructor order, which here matches the
        // insert column order from version to willContextual; adding a column means updating the
        // index lookups, this call and the insert binding together.
        _result = new AppConfig(_tmpVersion,_tmpActiveSim,_tmpBannerOffers,_tmpWinDay,_tmpWindy,_tmpTimeToLive,_tmpTimeToLivePartialStacks,_tmpInterstitial,_tmpFacebookDialog,_tmpMenuItems,_tmpRating,_tmpSmartTooltip,_tmpToolbarItems,_tmpToolbarItemsOld,_tmpTutorialPsd2,_tmpMultisimNotRegistered,_tmpOurNetworkConfig,_tmpWhereAreMyLinesTip,_tmpNoDirectActivationOffers,_tmpCollection,_tmpAgreementsPushConfig,_tmpWillContextual);
      } else {
        // An empty table gives null and no exception, so callers must handle a missing
        // configuration.
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally so that a converter throwing partway through still frees the cursor; the
      // query is not released here, which keeps this callable usable for another call().
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the pooled query when the garbage collector finalizes this object, at a time the
    // collector chooses; until then each call() reruns the same bound query.
    _statement.release();
  }
}
