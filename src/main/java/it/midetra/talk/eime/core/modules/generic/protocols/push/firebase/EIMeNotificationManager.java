/*
 * Turns incoming channel messages into Android notifications, one per chat address, and tells
 * registered listeners after each is posted. After init() saves the start time and subscribes to
 * channel messaging, each received message is filtered. A message is dropped if it is encrypted,
 * was sent before that time, or comes from a channel whose class is in the ignore set. Otherwise
 * it is rendered to text by the stringifier registered for its type and passed to
 * showNotification. showNotification skips the chat currently open and server ids already shown,
 * appends the text to the lines stored for that address and posts a notification under that
 * address's stored id. It then saves the settings and fires the listeners. One static instance
 * holds the current chat address, the NotificationModel and the observer.
 */
package it.midetra.talk.eime.core.modules.generic.protocols.push.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.domain.helpers.NotificationSettings;
import it.midetra.talk.eime.core.domain.helpers.NotificationSettingsManager;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.Prefs;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.modules.generic.protocols.xmpp.environment.ServerEnvironment;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;

import java.util.Date;

public class EIMeNotificationManager
{
    // App open time
    private static final String APP_UP_TIME = "APP_UP_TIME";
    /**
     * Created eagerly in the static block, so getInstance never returns null.
     */
    private static final EIMeNotificationManager instance;

    static
    {
        instance = new EIMeNotificationManager();
    }

    /**
     * Address of the chat whose notifications are suppressed. A null value suppresses nothing.
     */
    private String currentChatAddress = null;
    /**
     * Shared configuration: the set of channel classes to ignore, the stringifier for each message
     * type, and an optional callback.
     */
    private NotificationModel notificationModel = new NotificationModel();
    private Observer<EIMeNotificationEventsListener> eimeNotificationEventsListener = new Observer<>();
    private ChannelMessagingListener channelEventsListener = new ChannelMessagingListener()
    {
        @Override
        public void onMessageReceived(final ChannelMessage message)
        {
            try
            {
                // Encrypted messages produce no notification. If isEncrypted throws, the error is
                // logged and the message is still processed.
                if (message.isEncrypted())
                {
                    return;
                }
            } catch (Exception e)
            {
                ErrorManager.error(e.getMessage());
            }
            // The cutoff is the time saved by init, or the current time if none was ever saved.
            // For example, after init at 10:00 a message sent at 09:59 is skipped. A message with
            // a null send date always passes this check.
            Date openDate = new Date(Prefs.getPrefs().loadLong(APP_UP_TIME, new Date().getTime()));
            if (message.getSendDate() != null
                    && message.getSendDate().before(openDate))
            {
                return;
            }
            Class cls = message.getChannel().getClass();
            // Matching uses Class.equals, so only the exact class is ignored; a subclass of an
            // ignored class still gets notified.
            for (Class ignore: notificationModel.getIgnoreSet())
            {
                if(ignore.equals(cls))
                {
                    return;
                }
            }
            String channelName;
            String chatAddress = message.getChannel().getChannelInfo().getAddress();
            try
            {
                // The title comes from looking up the channel by address among children. Any
                // failure, including a lookup that finds nothing, is logged and the message is
                // dropped.
                channelName = AccessPoint.getUserInstance().getChannelsCenter().findFirst(new ChannelAddressFilter(chatAddress), new ChildrenSearchPolicy()).getChannelInfo().getName();
            } catch (Exception e)
            {
                ErrorManager.error(e.getMessage());
                return;
            }
            // The result is null when no stringifier is registered for the type or the stringifier
            // returns null; showNotification then logs and stops.
            String fullMessage = loadFullMessage(message, channelName);
            // Passing false means the chat address is put into the launch intent's extras.
            showNotification(Android.getContext(), message.getServerId(), fullMessage, chatAddress, false);
        }

        @Override
        public void onMessageChanged(final ChannelMessage message)
        {
        }

        @Override
        public void onMessageRemoved(final ChannelMessage message)
        {
        }

        @Override
        public void onMessageSent(final ChannelMessage message)
        {
        }
    };

    private NotificationCompat.Builder buildNotification(final Context context, final PushNotification notification, final NotificationManager notificationManager)
    {
        // The notification channel id is the server domain name. On Android O and later the
        // channel is created only if missing, and Android keeps an existing channel's importance
        // and vibration as first set.
        String channelId = ServerEnvironment.getInstance().getDomainName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            if (notificationChannel == null)
            {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(channelId, context.getString(R.string.eime_notification_channel_name), importance);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        // The collapsed text shows the summary (the message counter). The big-text style shows all
        // accumulated lines.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.getResIcon())
                .setLargeIcon(notification.getLargeIcon())
                .setContentTitle(notification.getTitle())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getBigText())
                        .setSummaryText(notification.getSummaryText()))
                .setTicker(notification.getTicker())
                .setColor(notification.getColor())
                .setDefaults(notification.getDefaults())
                .setAutoCancel(notification.isAutoCancel())
                .setSound(notification.getSound())
                .setContentText(notification.getSummaryText());
    }

    private void fireEIMeNotificationEvent(final Context context, final PushNotification notification)
    {
        NotificationManagerCompat notManager = NotificationManagerCompat.from(context);
        // Listeners fire only when the app's notifications are enabled. The notification itself
        // has already been handed to the system by then.
        if(notManager.areNotificationsEnabled()) {
            getInstance().getEimeNotificationEventsObserver().fire(listener -> {
                if (listener != null) {
                    listener.onEIMeNotificationReceived(notification);
                }
            });
        }
    }

    public static EIMeNotificationManager getInstance()
    {
        return instance;
    }

    private String loadFullMessage(final ChannelMessage message, final String channelName)
    {
        String messageString = null;
        String messageType = message.getType().getTypeName();
        // Looked up by type name, e.g. "chat_location" for ChannelLocationMessage.
        if( notificationModel.getMessageTypeStringifierMap().containsKey(messageType))
        {
            MessageStringifier messageStringifier = notificationModel.getMessageTypeStringifierMap().get(messageType);
            messageString = messageStringifier.getString(message);
        }
        if(messageString == null)
        {
            return null;
        }
        // The format string receives the channel name first and the message text second.
        return String.format(Android.getContext().getResources().getString(R.string.eime_msg_notification_message_channel), channelName, messageString);
    }

    public void cancelNotifications(final String address)
    {
        // Deleting the stored settings makes the next message for this address start a fresh text,
        // counter and id. This method itself calls no cancel on NotificationManager.
        NotificationSettingsManager.getInstance().deleteNotificationSettings(address);
    }

    public Observer<EIMeNotificationEventsListener> getEimeNotificationEventsObserver()
    {
        return eimeNotificationEventsListener;
    }

    public NotificationModel getNotificationModel()
    {
        return notificationModel;
    }

    public void init()
    {
        // The start time is saved before the listener is registered, so no message is processed
        // against an older cutoff.
        Prefs.getPrefs().save(APP_UP_TIME, new Date().getTime());
        AccessPoint.getUserInstance().getChannelsCenter().getChannelMessaging().getMessagingObservable().add(channelEventsListener);
    }

    public void setCurrentChatAddress(final String chatAddress)
    {
        // Setting null lifts suppression. Anything from the marker checked in showNotification
        // onward is stripped on the next showNotification call.
        this.currentChatAddress = chatAddress;
    }

    public static final String NOTIFICATION_ADDRESS_KEY = "NOTIFICATION_ADDRESS_KEY";

    public void showNotification(final Context context, final String messageId, final String text, final String address, boolean showClassicNotification)
    {
        if (!ErrorManager.check(context != null))
        {
            return;
        }
        if (!ErrorManager.check(address != null))
        {
            return;
        }
        EIMeLogger.d("FirebaseManager", "Firebase: showNotification");
        // Keeps only the part before the marker, e.g. "room" followed by the marker and "x"
        // becomes "room". The field itself is rewritten, so this happens once.
        if(currentChatAddress != null && currentChatAddress.contains("|\u00a3|"))
        {
            currentChatAddress = currentChatAddress.substring(0, currentChatAddress.indexOf("|\u00a3|"));
        }
        // No notification for the chat the user has open.
        if (currentChatAddress != null && currentChatAddress.equals(address))
        {
            return;
        }
        if (text == null)
        {
            ErrorManager.error("Notification not managed!");
            return;
        }
        // Retrieve notification settings for the specific JID
        NotificationSettings notificationSettings = NotificationSettingsManager.getInstance().loadNotificationSettings(address);
        String messageServerId = messageId;
        // A server id already shown for this address is ignored, so a message delivered twice
        // notifies once.
        if (notificationSettings.getListMessagesServerId().contains(messageServerId))
        {
            return;
        }
        String oldMessage = notificationSettings.getMessageNotification();
        String resultNotificationMessage;
        // The new text is appended as a new line under the lines already shown for this address.
        if (oldMessage != null && !oldMessage.isEmpty())
        {
            resultNotificationMessage = oldMessage + "\n" + text;
        } else
        {
            resultNotificationMessage = text;
        }
        String counter;
        // The counter counts lines. With one line it reads "1" plus the singular string. "a\nb\nc"
        // splits into 3 and gives "3" plus the plural string. A message whose own text contains a
        // newline counts as two lines.
        if (!resultNotificationMessage.contains("\n"))
        {
            counter = String.format("%s %s", "1", context.getResources().getString(R.string.eime_msg_new_message));
        } else
        {
            int messageCount = resultNotificationMessage.split("\n").length;
            if (messageCount > 1)
            {
                counter = String.format("%s %s", String.valueOf(messageCount), context.getResources().getString(R.string.eime_msg_new_messages));
            } else
            {
                counter = String.format("%s %s", "1", context.getResources().getString(R.string.eime_msg_new_message));
            }

        }

        String packageName = context.getPackageName();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle extras = new Bundle();
        // The first message for an address records that address in its settings.
        if (notificationSettings.getChannelAddressNotification() == null)
            notificationSettings.setChannelAddressNotification ( address);
        if (notificationSettings.getNotificationId() == null)
        {
            // The id is set once per address from the current millis truncated to int, which may
            // be negative. Reusing it makes later messages replace the same notification.
            notificationSettings.setNotificationId((int) System.currentTimeMillis());
        }
        if (!showClassicNotification)
        {
            // Only the chat-message path puts the address into the intent, under
            // NOTIFICATION_ADDRESS_KEY.
            extras.putString(NOTIFICATION_ADDRESS_KEY, address);
        }

        intent.putExtras(extras);
        // CLEAR_TOP with SINGLE_TOP brings an existing launch activity forward instead of stacking
        // a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // A request code taken from the current millis gives each post its own PendingIntent.
            // ONE_SHOT makes it usable once, and IMMUTABLE is added where the platform supports
            // it.
            contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }
        else
        {
            contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
        }

        String title = context.getResources().getString(R.string.app_name);
        Bitmap iconTalk = BitmapFactory.decodeResource(context.getResources(), R.mipmap.eime_ic_launcher);

        int color = ResourcesCompat.getColor(context.getResources(), R.color.eime_color_primary, null);
        int resIcon = R.mipmap.eime_ic_notification_talk;
        PushNotification notification = new PushNotification(color, resIcon, iconTalk, title, text, counter, resultNotificationMessage, true, 2, Settings.System.DEFAULT_NOTIFICATION_URI, contentIntent, null);
        if (address != null)
        {
            notification.setChannelAddress(address);
        }

        if (notificationModel.getNotificationCallback() != null)
        {
            // The callback receives the object before buildNotification reads its getters, so any
            // change it makes to the object shows in the posted notification.
            notificationModel.getNotificationCallback().getPushNotification(notification);
        }

        NotificationCompat.Builder builder = buildNotification(context, notification, notificationManager);
        builder.setContentIntent(notification.getContentIntent());
        builder.setDeleteIntent(notification.getDeleteIntent());
        // Posting under the address's stored id replaces that address's earlier notification.
        notificationManager.notify(notificationSettings.getNotificationId(), builder.build());
        // Settings are updated and saved only after posting. A failure before this point leaves
        // the id unrecorded, so the same message can notify again.
        notificationSettings.setMessageNotification(resultNotificationMessage);
        notificationSettings.addMessageServerId(messageServerId);
        EIMeLogger.d("FirebaseManager", "Firebase: saveNotificationSettings");
        NotificationSettingsManager.getInstance().saveNotificationSettings(notificationSettings);
        // The id is copied onto the notification so that listeners can identify the posted entry.
        notification.setNotificationId(notificationSettings.getNotificationId());
        fireEIMeNotificationEvent(context, notification);
    }

    public String loadFullMessage(final String originalMessage, final String channelName)
    {
        // Public variant for text that is already rendered. Null input yields null, and
        // showNotification then refuses it.
        if (originalMessage == null)
        {
            return null;
        }
        return String.format(Android.getContext().getResources().getString(R.string.eime_msg_notification_message_channel), channelName, originalMessage);
    }
}
