/*
 * Gives each data-binding property name a unique int id, counting up from 0, so that generated
 * binding code and views can refer to properties by number. `_all` is 0, and names that differ
 * only in letter case, such as `addOn` and `addon`, still get separate ids. The constants are
 * compile-time `static final` ints, so code that uses them gets the values inlined. Renumbering
 * them therefore only takes effect in code that is recompiled against this class.
 */
package it.midetra.adam.module.im;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int addOn = 2;

  public static final int addon = 3;

  public static final int analyticsManager = 4;

  public static final int baseViewModel = 5;

  public static final int body = 6;

  public static final int talbeBexViewModel = 7;

  public static final int chatLoaded = 8;

  public static final int clickEditHandler = 9;

  public static final int clickHandler = 10;

  public static final int color = 11;

  public static final int colorDefault = 12;

  public static final int continent = 13;

  public static final int count = 14;

  public static final int counterRowItem = 15;

  public static final int counterRowList = 16;

  public static final int creditcard = 17;

  public static final int dashBoardViewModel = 18;

  public static final int dashboardOffer = 19;

  public static final int dashboardViewModel = 20;

  public static final int data = 21;

  public static final int debitsCreditsRecharges = 22;

  public static final int footer = 23;

  public static final int imOwner = 24;

  public static final int imageName = 25;

  public static final int interaction = 26;

  public static final int item = 27;

  public static final int labelFirst = 28;

  public static final int labelSecond = 29;

  public static final int labelString = 30;

  public static final int line = 31;

  public static final int message = 32;

  public static final int news = 33;

  public static final int offer = 34;

  public static final int pageType = 35;

  public static final int payload = 36;

  public static final int paypal = 37;

  public static final int removed = 38;

  public static final int roamingData = 39;

  public static final int securityViewModel = 40;

  public static final int selected = 41;

  public static final int sendAttachment = 42;

  public static final int sms = 43;

  public static final int style = 44;

  public static final int tariffPlan = 45;

  public static final int title = 46;

  public static final int user = 47;

  public static final int valueString = 48;

  public static final int viewModel = 49;

  public static final int visibilityHandler = 50;

  public static final int voice = 51;
}
