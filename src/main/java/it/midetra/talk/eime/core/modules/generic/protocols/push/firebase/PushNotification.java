/*
 * Bundles everything needed to display one notification: appearance values (color, small icon
 * resource, large bitmap, title, ticker, summary and expanded text), behaviour values (defaults,
 * auto-cancel, sound) and the PendingIntents fired on tap and on dismissal. The constructor fills
 * all of these at once, while the channel address and notification id are only ever set afterwards
 * through their setters. Every field has a getter and a setter, and none of the setters validate
 * their input.
 */
package it.midetra.talk.eime.core.modules.generic.protocols.push.firebase;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.net.Uri;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

public class PushNotification {

    /**
     * Not a constructor argument, so it stays null until setChannelAddress is called.
     */
    private String channelAddress;

    /**
     * Starts at 0 and is only changed by setNotificationId, so objects that never call it all
     * share id 0.
     */
    private int notificationId;

    private int color;
    private int resIcon;
    private Bitmap largeIcon;
    private String title;
    private String ticker;
    private String summaryText;
    private String bigText;

    private int defaults;
    private boolean autoCancel;
    private Uri sound;

    private PendingIntent contentIntent;
    private PendingIntent deleteIntent;

    /**
     * Only title and ticker are checked; the bitmap, texts, sound and both intents are stored as
     * given, null included.
     */
    public PushNotification(int color, int resIcon, Bitmap largeIcon, String title, String ticker, String summaryText, String bigText, boolean autoCancel, int defaults, Uri sound, PendingIntent contentIntent, PendingIntent deleteIntent) {
        // When a check reports false the constructor returns before any assignment, so the object
        // still exists but with null strings and intents, zero color, icon and defaults, and
        // autoCancel false.
        if (!ErrorManager.check(title != null))
            return;
        if (!ErrorManager.check(ticker != null))
            return;

        this.color = color;
        this.resIcon = resIcon;
        this.largeIcon = largeIcon;
        this.title = title;
        this.ticker = ticker;
        this.summaryText = summaryText;
        this.bigText = bigText;
        this.autoCancel = autoCancel;

        this.defaults = defaults;
        this.sound = sound;

        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
    }

    public String getBigText() {
        return bigText;
    }

    public String getChannelAddress() {
        return channelAddress;
    }

    public int getColor() {
        return color;
    }

    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    public int getDefaults() {
        return defaults;
    }

    public PendingIntent getDeleteIntent() {
        return deleteIntent;
    }

    public Bitmap getLargeIcon() {
        return largeIcon;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Uri getSound() {
        return sound;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public String getTicker() {
        return ticker;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void setBigText(String bigText) {
        this.bigText = bigText;
    }

    public void setChannelAddress(String channelAddress) {
        this.channelAddress = channelAddress;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    public void setDefaults(int defaults) {
        this.defaults = defaults;
    }

    public void setDeleteIntent(PendingIntent deleteIntent) {
        this.deleteIntent = deleteIntent;
    }

    public void setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setSound(Uri sound) {
        this.sound = sound;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }

    /**
     * Unlike the constructor, this setter and setTitle store null without any check.
     */
    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
