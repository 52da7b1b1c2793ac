/*
 * Models an event room as a group channel whose details (dates, type, label, location, occupants,
 * subject and member permissions) are read on demand from the custom configuration map instead of
 * being stored in fields. Dates are parsed from timestamp strings and JSON values are decoded with
 * the shared Gson builder. Missing or unparseable values become null, empty or false. The static
 * create method turns an existing group into an event channel by obtaining it from DomainFactory
 * under a key built from the Channel class and the prototype's address.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.domain.factory.DomainFactory;
import it.midetra.talk.eime.core.foundations.caching.Instantiator;
import it.midetra.talk.eime.core.foundations.collections.hash.key.ClassHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.StringHashKey;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.messages.models.EventUser;
import it.midetra.talk.eime.core.modules.generic.messages.models.Location;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public class EventChannel extends GroupChannel {

    /**
     * Type key that the type field pairs with this class.
     */
    public static String TYPE = "CHANNEL_EVENT";
    private ChannelType type = new ChannelTypeImpl<>(TYPE, EventChannel.class);

    public EventChannel(String id, String ownerId, String ownerAddress, String address, String jid, String displayName, boolean canTalk, boolean enabled, boolean isVisible, boolean hasNewMessages, boolean isDiscoverable, boolean pendingSync, Date lastGlobalSync, ChannelMembers members) {
        super(id, ownerId, ownerAddress, address, jid, displayName, canTalk, enabled, isVisible, hasNewMessages, isDiscoverable, pendingSync, lastGlobalSync, members);
    }

    public EventChannel(String id, String ownerId, String ownerAddress, String address, String jid, String displayName, boolean canTalk, boolean enabled, boolean isVisible, boolean hasNewMessages, boolean isDiscoverable, boolean pendingSync, Date lastGlobalSync, ChannelMembers members, Set<Channel> admins) {
        super(id, ownerId, ownerAddress, address, jid, displayName, canTalk, enabled, isVisible, hasNewMessages, isDiscoverable, pendingSync, lastGlobalSync, members, admins);
    }

    /**
     * Create an eventchannel instance from an existing group
     */
    public static EventChannel create(final GroupChannel prototype) {
        // The composite key joins the Channel class key with the prototype address. The
        // instantiator runs only when DomainFactory calls create, and the cast assumes that
        // whatever is held under this key is an EventChannel.
        try {
            return (EventChannel) DomainFactory.obtain(CompositeHashKey.key(new HashKey[]{ClassHashKey.key(Channel.class),
                    StringHashKey.key(prototype.getChannelInfo().getAddress())}), new Instantiator<Object>() {
                @Override
                public Object create() {
                    // Members and owners come from the prototype. The new channel starts with
                    // pending sync set, no display JID and no last global sync date.
                    EventChannel channel = new EventChannel(prototype.getChannelInfo().getIdentifier(),
                            prototype.getChannelInfo().getAddress(),
                            prototype.getChannelInfo().getServerAddress(),
                            prototype.getChannelInfo().getName(),
                            prototype.getChannelInfo().getAlternateName(),
                            null,
                            true,
                            false,
                            true,
                            false, false, true, null, prototype.getMembers(), prototype.getOwners());

                    // Copies only the avatar URL and thumbnail URL. Both avatars must be
                    // RemoteAvatar, or the casts throw.
                    RemoteAvatar channelAvatar = (RemoteAvatar) channel.getChannelInfo().getAvatar();
                    RemoteAvatar prototypeAvatar = (RemoteAvatar) prototype.getChannelInfo().getAvatar();

                    channelAvatar.setUrl(prototypeAvatar.getUrl());
                    channelAvatar.setThumbUrl(prototypeAvatar.getThumbUrl());

                    return channel;
                }
            });
        } catch (InstantiationException e) {
            // An instantiation failure is logged and null is returned, so callers must handle a
            // null channel.
            ErrorManager.exception(e);
            return null;
        }
    }


    /**
     * Truncates a date to midnight in the default time zone; for example, 14:35:10.250 on some day
     * becomes 00:00:00.000 on that same day. For a null date it returns the current moment with
     * the year set to 1.
     */
    private static Date getZeroTimeDate(Date date) {
        Date res;
        Calendar calendar = Calendar.getInstance();

        if (date == null) {
            calendar.set(Calendar.YEAR, 1);
            return calendar.getTime();
        }

        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        res = calendar.getTime();

        return res;
    }


    /**
     * A missing or unparseable end date yields the year-1 value from getZeroTimeDate, not null.
     */
    public Date getDayOnlyEndDate() {
        return getZeroTimeDate(getEndDate());
    }

    /**
     * Return the start date without hours and minutes
     */
    public Date getDayOnlyStartDate() {
        return getZeroTimeDate(getStartDate());
    }

    /**
     * Return the end date
     */
    public Date getEndDate() {
        String endDate = getCustomConfig().get("end_date");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ITALY);
        try {
            if (endDate != null) {
                // Every "Z" is replaced with "+0000" so that a UTC suffix fits the Z zone pattern;
                // for example, a value ending ".000Z" is parsed as ".000+0000".
                return sdf.parse(endDate.replaceAll("Z", "+0000"));
            } else {
                return null;
            }
        } catch (Exception e) {
            EIMeLogger.e("EventChannel getEndDate", e);
            return null;
        }
    }

    /**
     * Return the event type
     */
    public String getEventType() {
        return getCustomConfig().get("event_type");
    }

    public String getLabel() {
        String label = getCustomConfig().get("label");
        // A missing label becomes an empty string, never null.
        return label == null ? "" : label;
    }


    /**
     * Return the location of the event
     */
    public Location getLocation() {
        String locationInString = getCustomConfig().get("location");
        // A missing key gives a null JSON string, and Gson then returns null. Pretty printing
        // affects only serialization, not this parse.
        Location location = GsonManager.getInstance()
                .getGsonBuilder()
                .setPrettyPrinting()
                .create().fromJson(locationInString, Location.class);
        return location;
    }

    public EventUser[] getOccupants() {
        String occupants = getCustomConfig().get("users");
        EventUser[] eventUsers = GsonManager.getInstance().getGsonBuilder().setPrettyPrinting().create().fromJson(occupants, EventUser[].class);
        // A missing "users" key or a JSON null yields an empty array instead of null.
        if (eventUsers == null) {
            eventUsers = new EventUser[0];
        }
        return eventUsers;
    }

    /**
     * Return the channel room name
     */
    public String getRoomname() {
        return getChannelInfo().getName();
    }

    /**
     * Return the start date of the event
     */
    public Date getStartDate() {
        // Parsed the same way as the end date: "Z" becomes "+0000", and a missing or unparseable
        // value gives null.
        String startDate = getCustomConfig().get("start_date");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ITALY);
        try {
            if (startDate != null) {
                return sdf.parse(startDate.replaceAll("Z", "+0000"));
            } else {
                return null;
            }
        } catch (Exception e) {
            EIMeLogger.e("EventChannel getStartDate", e);
            return null;
        }
    }

    /**
     * Return the subject of the event
     */
    public String getSubject() {
        return getCustomConfig().get("subject");
    }

    @Override
    public ChannelType getType() {
        return type;
    }

    /**
     * Check if participants can chat
     */
    public boolean membersCanChat() {
        String membersCanChat = getCustomConfig().get("members_can_chat");
        // Boolean.parseBoolean returns true only for "true", ignoring case; a missing key or any
        // other text gives false.
        return Boolean.parseBoolean(membersCanChat);
    }

    /**
     * Check if participant can invite other contacts in the event room
     */
    public boolean membersCanInvite() {
        String membersCanInvite = getCustomConfig().get("members_can_invite");
        // Same rule as membersCanChat: only "true" in any case grants the permission.
        return Boolean.parseBoolean(membersCanInvite);
    }

    /**
     * Replaces the type that getType returns for this instance.
     */
    public void setType(ChannelType type) {
        this.type = type;
    }
}
