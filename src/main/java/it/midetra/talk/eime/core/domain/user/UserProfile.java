/*
 * Implements the user's own profile as a StandardChannel with its own type and its own info,
 * messaging and properties objects. onUpdate stores the callback in completionListener and sends
 * this channel with the pending avatar action to the server. On a valid Channel reply, it sends
 * vcards to the standard channels, either at once or after the next container update, and then
 * calls notifyUpdateChanges. notifyUpdateChanges marks the user AVAILABLE and completes the stored
 * callback. On success it also runs the first-time initialization steps, persists the profile and
 * fires onProfileChanged. Update failures are reported to listeners as onProfileUpdateError.
 */
package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.center.ChannelsCenter;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.events.Observable;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.Prefs;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.channels.groups.container.GroupChannels;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;
import it.midetra.talk.eime.core.modules.generic.channels.standard.container.StandardChannels;
import it.midetra.talk.eime.core.modules.generic.filters.GroupChannelsFilter;
import it.midetra.talk.eime.core.modules.generic.filters.StandardChannelListFilter;
import it.midetra.talk.eime.core.modules.generic.filters.StandardChannelsFilter;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.core.services.InternalAccessPoint;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

import java.util.Collection;
import java.util.Date;

public class UserProfile extends StandardChannel
{
    /**
     * Type identifier wrapped by the ChannelTypeImpl returned from getType.
     */
    public static String TYPE = "CHANNEL_USER_PROFILE";

    /**
     * Listeners for profile events, fired by both update paths and returned as an Observable by
     * getUserProfileObserver.
     */
    Observer<UserProfileListener> observer = new Observer<>();

    /**
     * Set through setAccountData, which also persists the whole profile.
     */
    private AccountData accountData;
    private ChannelType type = new ChannelTypeImpl<>(TYPE, UserProfile.class);

    @Override
    public ChannelType getType()
    {
        return type;
    }

    @Override
    public ChannelInfo createChannelInfo()
    {
        // Builds an info object bound to this profile; the overload further down also takes
        // explicit field values.
        return new UserProfileInfoImpl(this);
    }

    @Override
    public ChannelMessaging createChannelMessaging()
    {
        return new UserProfileMessagingImpl(this);
    }

    @Override
    public ChannelProperties createChannelProperties()
    {
        return new UserProfilePropertiesImpl(this);
    }

    public AccountData getAccountData()
    {
        return accountData;
    }

    /**
     * Marks the user as available on the server, then completes the pending update. On the first
     * profile initialization it also syncs group channels and requests offline messages.
     */
    final void notifyUpdateChanges()
    {
        // completionListener must already have been set by onUpdate, because both result handlers
        // below call it without a null check.
        Server.getInstance().changeAvailability(ServerInterface.ChannelAvailability.AVAILABLE, new Result()
        {

            @Override
            public void onFail(Object data) {
                // The stored callback is completed before the error is fired, so the update counts
                // as finished even when availability fails.
                completionListener.onCompleted();
                observer.fire(new Observer.Fireable<UserProfileListener>() {
                    @Override
                    public void onFire(UserProfileListener listener) {
                        listener.onProfileUpdateError();
                    }
                });
            }

            @Override
            public void onSuccess(Object data)
            {
                completionListener.onCompleted();
                // These steps run only while the account manager reports profile initialization as
                // not completed; the pref flag is saved before listeners hear
                // onProfileInitializationCompleted.
                if (!AccessPoint.getUserInstance().getAccountManager().isProfileInitializationCompleted())
                {
                    Prefs.getPrefs().save("EIME_HAS_USER_DONE_PROFILE_UPDATE", true);
                    if (observer != null) {
                        observer.fire(new Observer.Fireable<UserProfileListener>()
                        {
                            @Override
                            public void onFire(UserProfileListener listener)
                            {
                                if (listener != null)
                                {
                                    listener.onProfileInitializationCompleted();
                                }
                            }
                        });
                    }

                    //Sync channels and load last messages
                    GroupChannels groupChannels = (GroupChannels)AccessPoint.getUserInstance().getChannelsCenter().findFirst(new GroupChannelsFilter());
                    // Group sync is skipped when the channels center holds no GroupChannels
                    // container.
                    if (groupChannels != null)
                    {
                        groupChannels.syncDiscoveringChannels();
                    }

                    //request pending messages
                    Date last = (Date) InternalAccessPoint.getSettings().get("SPOOL_LAST_DATE_KEY");
                    // The spool date and message ID come from settings and are passed unchanged;
                    // the null result means the offline load outcome is not observed here.
                    String lastMessageID = (String) InternalAccessPoint.getSettings().get("SPOOL_LAST_MESSAGE_ID_KEY");

                    EIMeLogger.d("Offline request start: " + last + " after ID:" + lastMessageID);
                    Server.getInstance().loadOfflineMessages(last, lastMessageID, null);
                    // The channels center update is requested after the offline message request
                    // has been issued.
                    AccessPoint.getUserInstance().getChannelsCenter().update();
                }

                // Persisting runs on every successful availability change, whether or not
                // initialization ran; a DaoException goes to ErrorManager and onProfileChanged is
                // still fired.
                try
                {
                    DAO.getInstance().getChannelDAO().save(UserProfile.this);
                } catch (DaoException e) {
                    ErrorManager.exception(e);
                }
                observer.fire(new Observer.Fireable<UserProfileListener>()
                {
                    @Override
                    public void onFire(UserProfileListener listener)
                    {
                        listener.onProfileChanged();
                    }
                });
            }
        });
    }

    /**
     * Returns the same observer the update flow fires through, typed as Observable.
     */
    public Observable<UserProfileListener> getUserProfileObserver()
    {
        return observer;
    }

    /**
     * Listener placed on the StandardChannels update observable when vcards must wait for an
     * update; it removes itself after its first onUpdateDone.
     */
    ChannelUpdateListener channelUpdateListener;
    /**
     * Callback of the latest onUpdate call; each call replaces it, and both the result handlers
     * and notifyUpdateChanges complete it.
     */
    CompletionListener completionListener;

    @Override
    public void onInitialize(CompletionListener callback)
    {
        // The callback is handed to the superclass and then completed here as well, with no extra
        // profile setup.
        super.onInitialize(callback);
        callback.onCompleted();
    }

    @Override
    public void onUpdate(final CompletionListener callback)
    {
        EIMeLogger.i("USERPROFILE", "onUpdate");
        // Stored in a field because notifyUpdateChanges completes it later without receiving it as
        // an argument.
        completionListener = callback;
        final ChannelsCenter channelsCenter = AccessPoint.getUserInstance().getChannelsCenter();
        final StandardChannels channels = (StandardChannels) channelsCenter.findFirst(new StandardChannelsFilter());
        // The channel list is captured before the server call, so the choice made in onSuccess
        // uses the channels that existed when onUpdate began.
        final Collection<Channel> channelsFound = channels.find(new StandardChannelListFilter());

        // Sends the avatar action set by setUpdateAvatarAction; it is null if that setter was
        // never called.
        Server.getInstance().updateChannel(this, updateChannelAvatarAction, new Result() {

            @Override
            public void onFail(Object data) {
                observer.fire(new Observer.Fireable<UserProfileListener>() {
                    @Override
                    public void onFire(UserProfileListener userProfileListener) {
                        userProfileListener.onProfileUpdateError();
                    }
                });
                completionListener.onCompleted();
            }

            @Override
            public void onSuccess(Object data) {
                // The branch depends on ErrorManager.check of whether the reply is a non-null
                // Channel; otherwise listeners get onProfileUpdateError and the callback is
                // completed.
                if (ErrorManager.check(data != null && data instanceof Channel)) {

                    EIMeLogger.i("USERPROFILE", "onUpdate - onSuccess");

                    // Vcards go out at once only if channels were found and the center is not
                    // updating; for example, three channels with no update running are sent now,
                    // while zero channels or a running update defer the send to onUpdateDone.
                    if (!channelsFound.isEmpty() && !channelsCenter.isUpdating())
                    {
                        // Both handlers are empty, so the vcard send outcome never affects the
                        // profile update.
                        Server.getInstance().sendVcardMessages(UserProfile.this, channelsFound, new Result()
                        {
                            @Override
                            public void onFail(Object data)
                            {

                            }

                            @Override
                            public void onSuccess(Object data)
                            {

                            }
                        });
                    }
                    else
                    {
                        // Send the vcards once the channels update is done
                        channelUpdateListener = new ChannelUpdateListener()
                        {
                            @Override
                            public void onUpdateStarted(Channel channel)
                            {

                            }

                            @Override
                            public void onUpdateDone(Channel channel)
                            {
                                EIMeLogger.i("USERPROFILE", "onUpdateDone");
                                // The channels are searched again here instead of reusing
                                // channelsFound, so channels present after the finished update
                                // also receive the vcard.
                                Collection<Channel> channelList = channelsCenter.find(new StandardChannelListFilter(), new ChildrenSearchPolicy(), null);
                                Server.getInstance().sendVcardMessages(UserProfile.this, channelList, new Result()
                                {
                                    @Override
                                    public void onFail(Object data)
                                    {

                                    }

                                    @Override
                                    public void onSuccess(Object data)
                                    {

                                    }
                                });
                                EIMeLogger.i("USERPROFILE", "remove update listener");
                                // Removing itself makes the listener one-shot; otherwise every
                                // later container update would send the vcards again.
                                channels.getUpdateObservable().remove(this);
                            }

                            @Override
                            public void onChildrenAdded()
                            {

                            }

                            @Override
                            public void onChildAdded(Channel channel, Channel addedChild)
                            {

                            }

                            @Override
                            public void onChildRemoved(Channel channel, Channel removedChild)
                            {

                            }
                        };
                        EIMeLogger.i("USERPROFILE", "add update listener");
                        channels.getUpdateObservable().add(channelUpdateListener);
                    }

                    // Runs in both vcard branches, so availability and completion never wait for a
                    // deferred vcard send.
                    notifyUpdateChanges();
                }
                else
                {
                    observer.fire(new Observer.Fireable<UserProfileListener>() {
                        @Override
                        public void onFire(UserProfileListener userProfileListener) {
                            userProfileListener.onProfileUpdateError();
                        }
                    });
                    completionListener.onCompleted();
                }
            }
        });
    }

    public void setAccountData(AccountData accountData)
    {
        // The new data stays in memory even if the save below fails, since a DaoException is only
        // passed to ErrorManager.
        this.accountData = accountData;
        try
        {
            DAO.getInstance().getChannelDAO().save(this);
        } catch (DaoException e) {
            ErrorManager.exception(e);
        }
    }

    public UserProfile()
    {

    }

    public UserProfile(String id, String nickname, String description, String token, String avatar, String status, boolean allowAnonymous, boolean archiveEnabled, boolean browsable, boolean hidden, boolean archived, boolean visible, Date archiveExpiringDate, ChannelMembers members)
    {
        // Forwards every value to the StandardChannel constructor.
        super(id, nickname, description, token, avatar, status, allowAnonymous, archiveEnabled, browsable, hidden, visible, archived, archiveExpiringDate, members);
    }

    @Override
    public ChannelInfo createChannelInfo(String nickname, String description, String status, String newToken, String newAvatar, String xData)
    {
        // Variant that builds the info from explicit field values rather than from this profile
        // alone.
        return new UserProfileInfoImpl(this, nickname, description, status, newToken, newAvatar, xData);
    }

    /**
     * Passed to updateChannel on each onUpdate until setUpdateAvatarAction replaces it.
     */
    private UpdateChannelAvatarAction updateChannelAvatarAction;

    public void setUpdateAvatarAction(UpdateChannelAvatarAction action)
    {
        this.updateChannelAvatarAction = action;
    }

    /**
     * Tells the server update whether the avatar is left unchanged, replaced or removed.
     */
    public enum UpdateChannelAvatarAction
    {
        NO_AVATAR_CHANGES,
        CHANGE_AVATAR,
        REMOVE_AVATAR
    }
}
