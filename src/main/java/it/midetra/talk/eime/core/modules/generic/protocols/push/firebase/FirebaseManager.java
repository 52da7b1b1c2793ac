package it.midetra.talk.eime.core.modules.generic.protocols.push.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.scheduler.operations.FirebaseChannelSubscriptionOperation;
import it.midetra.talk.eime.core.domain.scheduler.operations.GetFirebaseTokenOperation;
import it.midetra.talk.eime.core.domain.scheduler.operations.SaveFirebaseTokenOperation;
import it.midetra.talk.eime.core.domain.scheduler.operations.SendPushMessageOperation;
import it.midetra.talk.eime.core.domain.user.User;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelPushInfoMessage;
import it.midetra.talk.eime.core.services.InternalAccessPoint;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.services.server.Server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The SDK's push side: the device token (kept in the settings under FIREBASE_TOKEN_KEY), the group
 * subscriptions of the users, and push messages, sent through the chat server. A call made with
 * schedule true that fails is stored as a scheduler operation to be tried again.
 */
public class FirebaseManager implements FirebaseEvents {
    private static final String TAG = "FirebaseManager";
    static final String FIREBASE_TOKEN_KEY = "FIREBASE_TOKEN_KEY";
    static final String TEXT_KEY = "text";
    static final String TYPE_KEY = "type";

    private static FirebaseManager instance;

    /** Group address -> the user addresses subscribed to its pushes. */
    private final Map<String, Set<String>> subscriptions = new HashMap<>();

    public static synchronized FirebaseManager getInstance() {
        if (instance == null) {
            instance = new FirebaseManager();
        }
        return instance;
    }

    /** The token was renewed: it is read again and saved under the user's address. */
    @Override
    public void onTokenRefresh(Context context) {
        InternalAccessPoint.getScheduler().saveOperation(new GetFirebaseTokenOperation(Utils.generatePrimaryKey()));
    }

    /**
     * A push arrived: the translator registered for its type (the unknown-message one otherwise)
     * reads it as a message, which is stored; a push with a text for a channel is shown as that
     * channel's notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage message, Context context) {
        String type = message.getData().get(TYPE_KEY);
        ModelTranslator translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("PUSH", type == null ? "" : type));
        Object received = translator == null ? null : translator.translate(message);
        EIMeLogger.d(TAG, "push received: " + type);
        if (received instanceof ChannelMessage) {
            AccessPoint.getDomainStorage().saveMessage((ChannelMessage) received);
        }
        String address = message.getData().get(EIMeNotificationManager.NOTIFICATION_ADDRESS_KEY);
        String text = message.getData().get(TEXT_KEY);
        if (address != null && text != null) {
            EIMeNotificationManager.getInstance().showNotification(context,
                    received instanceof ChannelMessage ? ((ChannelMessage) received).getServerId() : Utils.generatePrimaryKey(),
                    text, address, true);
        }
    }

    /** The project the default Firebase app was set up with, or null before it is set up. */
    @Override
    public String getSenderId() {
        try {
            return FirebaseApp.getInstance(FirebaseApp.DEFAULT_APP_NAME).getOptions().getProjectId();
        } catch (IllegalStateException notInitialized) {
            return null;
        }
    }

    /** Hands the stored token to result; fails while no token has been saved. */
    public void getFirebaseToken(Result<String, Object> result) {
        Object token = InternalAccessPoint.getSettings().get(FIREBASE_TOKEN_KEY);
        if (token instanceof String) {
            result.success((String) token);
        } else {
            result.failure("No push token");
        }
    }

    /** Keeps token as the device's push token of address. */
    public void saveFirebaseToken(String address, String token, boolean schedule, Result result) {
        if (address == null || token == null) {
            if (schedule) {
                InternalAccessPoint.getScheduler().saveOperation(
                        new SaveFirebaseTokenOperation(Utils.generatePrimaryKey(), address, token));
            }
            if (result != null) {
                result.failure("Missing address or token");
            }
            return;
        }
        InternalAccessPoint.getSettings().set(FIREBASE_TOKEN_KEY, token);
        if (result != null) {
            result.success(token);
        }
    }

    /** Subscribes user to the pushes of groupAddress (enable) or removes the subscription. */
    public void manageChannelSubscription(String groupAddress, String user, boolean enable, boolean schedule, Result result) {
        if (groupAddress == null || user == null) {
            if (schedule) {
                InternalAccessPoint.getScheduler().saveOperation(new FirebaseChannelSubscriptionOperation(
                        Utils.generatePrimaryKey(), groupAddress, user, enable));
            }
            if (result != null) {
                result.failure("Missing group or user");
            }
            return;
        }
        synchronized (subscriptions) {
            Set<String> users = subscriptions.get(groupAddress);
            if (users == null) {
                users = new HashSet<>();
                subscriptions.put(groupAddress, users);
            }
            if (enable) {
                users.add(user);
            } else {
                users.remove(user);
            }
        }
        if (result != null) {
            result.success(groupAddress);
        }
    }

    /** Sends message as a push to its channel; a failed send is stored to be tried again. */
    public void sendNotification(final ChannelMessage message) {
        final Channel channel = message.getChannel();
        final String text = message instanceof ChannelPushInfoMessage ? ((ChannelPushInfoMessage) message).getText() : message.getPayload();
        Server.getInstance().sendMessage(message, new Result() {
            @Override
            public void onSuccess(Object response) {
                EIMeLogger.d(TAG, "push sent");
            }

            @Override
            public void onFail(Object error) {
                if (channel == null) {
                    return;
                }
                HashMap<String, String> data = new HashMap<>();
                data.put(TEXT_KEY, text);
                InternalAccessPoint.getScheduler().saveOperation(new SendPushMessageOperation(
                        Utils.generatePrimaryKey(), channel.getChannelInfo().getAddress(), data));
            }
        });
    }

    /** Sends the text in data as a push to the channel of address child. */
    public void sendPushMessage(final String child, final HashMap<String, String> data, final boolean schedule, final Result result) {
        Channel channel = findChannel(child);
        if (channel == null || data == null) {
            if (result != null) {
                result.failure("Unknown channel " + child);
            }
            return;
        }
        ChannelPushInfoMessage message = new ChannelPushInfoMessage(data.get(TEXT_KEY));
        message.setChannel(channel);
        User user = AccessPoint.getUserInstance();
        if (user != null) {
            message.setSender(user.getUserProfile());
        }
        Server.getInstance().sendMessage(message, new Result() {
            @Override
            public void onSuccess(Object response) {
                if (result != null) {
                    result.success(response);
                }
            }

            @Override
            public void onFail(Object error) {
                if (schedule) {
                    InternalAccessPoint.getScheduler().saveOperation(
                            new SendPushMessageOperation(Utils.generatePrimaryKey(), child, data));
                }
                if (result != null) {
                    result.failure(error);
                }
            }
        });
    }

    private static Channel findChannel(final String address) {
        User user = AccessPoint.getUserInstance();
        if (address == null || user == null || user.getChannelsCenter() == null) {
            return null;
        }
        return user.getChannelsCenter().findFirst(channel -> address.equals(channel.getChannelInfo().getAddress()));
    }
}
