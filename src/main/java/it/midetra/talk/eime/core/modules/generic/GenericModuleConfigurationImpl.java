/*
 * Configures the generic module by registering payload encoders by message class, the channel
 * classes, notification decorators, UI decorator classes by model class, and message stringifiers
 * and filters. Almost every step is a static LibApplication call that ends with an integer
 * argument. Objects come from LibApplication.i_5 with an integer argument, and strings come from
 * Application.ltIwesw. The constructor obtains thirty objects and attaches them to the instance.
 * The override methods then read state back with LibApplication.readObject(this, n), or pass this
 * configuration to new objects, and hand the results into the maps and parameter objects they are
 * given. setDataPayloadClasses and postInitializationSettings do nothing, and initialize acts only
 * on GroupChannels.
 */
package it.midetra.talk.eime.core.modules.generic;

import android.content.Context;

import it.midetra.talk.eime.Application;
import it.midetra.talk.eime.LibApplication;
import it.midetra.talk.eime.core.customerspecific.config.modules.ModuleConfiguration;
import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.helpers.MessageLanguage;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.domain.user.AccountData;
import it.midetra.talk.eime.core.domain.user.UserProfile;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;
import it.midetra.talk.eime.core.modules.generic.channels.broadcast.BroadcastChannel;
import it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy.BotBuddyChannel;
import it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy.GroupBuddyChannel;
import it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy.ParentDynamicBuddyChannel;
import it.midetra.talk.eime.core.modules.generic.channels.event.EventBuddyChannel;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;
import it.midetra.talk.eime.core.modules.generic.channels.groups.container.GroupChannels;
import it.midetra.talk.eime.core.modules.generic.channels.service.ServiceBuddyChannel;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;
import it.midetra.talk.eime.core.modules.generic.channels.standard.container.StandardChannels;
import it.midetra.talk.eime.core.modules.generic.messages.AdamServiceMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelAudioMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelContactMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDateMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDynamicMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelEditEventMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelEditEventOccupantListMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelEditEventParticipationMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelFileMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelGenericMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelHtmlMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelImageMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelInfoGroupMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelNewEventMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelNoticeMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelPreviewUrlMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelPushInfoMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelStickerMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelTextMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelUnknownMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelVideoMessage;
import it.midetra.talk.eime.core.modules.generic.messages.VcardUpdatedMessage;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandBuddiesListMessage;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandCheckVersionMessage;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandGetBroadcastChannelListMessage;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandRequestActionsMessage;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandSearchUsersMessage;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandStartupMessage;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandSubscribeToBroadcastChannelMessage;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandUnsubscribeToBroadcastChannelMessage;
import it.midetra.talk.eime.core.modules.generic.messages.location.ChannelLocationMessage;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.NotificationModel;
import it.midetra.talk.eime.core.services.common.modeltranslation.PayloadEncoder;
import it.midetra.talk.eime.presentation.UILayerParameters;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.contactslist.ContactsListGroupChannelDecorator;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.contactslist.ContactsListMemberChannelDecorator;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.contactslist.ContactsListStandardChannelDecorator;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.threadslist.ThreadsListGroupChannelDecorator;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.threadslist.ThreadsListStandardChannelDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessageListChannelDynamicMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelAudioMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelContactMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelDateMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelFileMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelHtmlMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelImageMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelInfoGroupMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelLocationMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelNoticeMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelStickerMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelTextMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelUnknownMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelVideoMessageDecorator;
import it.midetra.talk.eime.presentation.rendering.status.decorators.StatusListDecorator;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The generic version of configurable parameters in a Talkapp module.
 */
public class GenericModuleConfigurationImpl extends ModuleConfiguration {


    //PayloadEncoders
    private PayloadEncoder textMessagePayloadEncoder;
    private PayloadEncoder commandSubscribeToChannelMessagePayloadEncoder;
    private PayloadEncoder htmlMessagePayloadEncoder;
    private PayloadEncoder pushInfoMessagePayloadEncoder;
    private PayloadEncoder commandRequestActionsMessagePayloadEncoder;
    private PayloadEncoder commandSearchUsersMessagePayloadEncoder;
    private PayloadEncoder editOccupantsEventMessagePayloadEncoder;
    private PayloadEncoder imageMessagePayloadEncoder;
    private PayloadEncoder editEventMessagePayloadEncoder;
    private PayloadEncoder dateMessagePayloadEncoder;
    private PayloadEncoder fileMessagePayloadEncoder;
    private PayloadEncoder dynamicMessagePayloadEncoder;
    private PayloadEncoder commandStartupMessagePayloadEncoder;
    private PayloadEncoder audioMessagePayloadEncoder;
    private PayloadEncoder noticeMessagePayloadEncoder;
    private PayloadEncoder commandCheckVersionMessagePayloadEncoder;
    private PayloadEncoder vcardUpdatedPayloadEncoder;
    private PayloadEncoder editParticipationEventMessagePayloadEncoder;
    private PayloadEncoder adamServiceMessagePayloadEncoder;
    private PayloadEncoder previewUrlMessagePayloadEncoder;
    private PayloadEncoder videoMessagePayloadEncoder;
    private PayloadEncoder stickerMessagePayloadEncoder;
    private PayloadEncoder commandUnsubscribeToChannelMessagePayloadEncoder;
    private PayloadEncoder infoGroupMessagePayloadEncoder;
    private PayloadEncoder genericMessagePayloadEncoder;
    private PayloadEncoder commandBuddiesListMessagePayloadEncoder;
    private PayloadEncoder contactMessagePayloadEncoder;
    private PayloadEncoder commandGetChannelListMessagePayloadEncoder;
    private PayloadEncoder newEventMessagePayloadEncoder;
    private PayloadEncoder locationMessagePayloadEncoder;


    /**
     * The context goes straight to ModuleConfiguration, since Java requires super(context) to be
     * the first statement. This class declares no Context field of its own. Its access methods get
     * a Context through LibApplication.readObject(impl, 818) instead.
     */
    public GenericModuleConfigurationImpl(Context context) {
        super(context);
        // Each object is created, initialized and then stored on this instance
        Object encoder = LibApplication.i_5(228);
        // dispose runs on each object before bindObject hands it to this instance, so the instance
        // never receives an object that has skipped that step. Swapping the two calls would hand
        // the object over before dispose has run on it.
        LibApplication.dispose(encoder, 176);
        LibApplication.bindObject(this, encoder, 950);
        encoder = LibApplication.i_5(785);
        LibApplication.dispose(encoder, 582);
        LibApplication.bindObject(this, encoder, 539);
        encoder = LibApplication.i_5(419);
        LibApplication.dispose(encoder, 822);
        LibApplication.bindObject(this, encoder, 684);
        encoder = LibApplication.i_5(1016);
        LibApplication.dispose(encoder, 1002);
        LibApplication.bindObject(this, encoder, 793);
        encoder = LibApplication.i_5(935);
        LibApplication.dispose(encoder, 395);
        LibApplication.bindObject(this, encoder, 900);
        encoder = LibApplication.i_5(248);
        LibApplication.dispose(encoder, 1034);
        LibApplication.bindObject(this, encoder, 1085);
        encoder = LibApplication.i_5(543);
        LibApplication.dispose(encoder, 372);
        LibApplication.bindObject(this, encoder, 721);
        encoder = LibApplication.i_5(324);
        LibApplication.dispose(encoder, 1072);
        LibApplication.bindObject(this, encoder, 921);
        encoder = LibApplication.i_5(123);
        LibApplication.dispose(encoder, 130);
        LibApplication.bindObject(this, encoder, 403);
        encoder = LibApplication.i_5(817);
        LibApplication.dispose(encoder, 350);
        LibApplication.bindObject(this, encoder, 798);
        encoder = LibApplication.i_5(571);
        LibApplication.dispose(encoder, 295);
        LibApplication.bindObject(this, encoder, 310);
        encoder = LibApplication.i_5(480);
        LibApplication.dispose(encoder, 762);
        LibApplication.bindObject(this, encoder, 681);
        encoder = LibApplication.i_5(560);
        LibApplication.dispose(encoder, 1054);
        LibApplication.bindObject(this, encoder, 596);
        encoder = LibApplication.i_5(193);
        LibApplication.dispose(encoder, 493);
        LibApplication.bindObject(this, encoder, 852);
        encoder = LibApplication.i_5(585);
        LibApplication.dispose(encoder, 565);
        LibApplication.bindObject(this, encoder, 969);
        encoder = LibApplication.i_5(1020);
        LibApplication.dispose(encoder, 529);
        LibApplication.bindObject(this, encoder, 398);
        encoder = LibApplication.i_5(706);
        LibApplication.dispose(encoder, 910);
        LibApplication.bindObject(this, encoder, 251);
        encoder = LibApplication.i_5(947);
        LibApplication.dispose(encoder, 207);
        LibApplication.bindObject(this, encoder, 302);
        encoder = LibApplication.i_5(890);
        LibApplication.dispose(encoder, 229);
        LibApplication.bindObject(this, encoder, 1010);
        encoder = LibApplication.i_5(388);
        LibApplication.dispose(encoder, 909);
        LibApplication.bindObject(this, encoder, 1048);
        encoder = LibApplication.i_5(484);
        LibApplication.dispose(encoder, 481);
        LibApplication.bindObject(this, encoder, 1037);
        encoder = LibApplication.i_5(655);
        LibApplication.dispose(encoder, 1077);
        LibApplication.bindObject(this, encoder, 144);
        encoder = LibApplication.i_5(843);
        LibApplication.dispose(encoder, 326);
        LibApplication.bindObject(this, encoder, 485);
        encoder = LibApplication.i_5(413);
        LibApplication.dispose(encoder, 972);
        LibApplication.bindObject(this, encoder, 993);
        encoder = LibApplication.i_5(409);
        LibApplication.dispose(encoder, 335);
        LibApplication.bindObject(this, encoder, 1051);
        encoder = LibApplication.i_5(732);
        LibApplication.dispose(encoder, 615);
        LibApplication.bindObject(this, encoder, 1028);
        encoder = LibApplication.i_5(483);
        LibApplication.dispose(encoder, 968);
        LibApplication.bindObject(this, encoder, 1061);
        encoder = LibApplication.i_5(850);
        LibApplication.dispose(encoder, 948);
        LibApplication.bindObject(this, encoder, 966);
        encoder = LibApplication.i_5(832);
        LibApplication.dispose(encoder, 911);
        LibApplication.bindObject(this, encoder, 453);
        // This is the thirtieth and last group. The constructor sets nothing else after it, so an
        // entry added here follows the same three-call shape with its own numbers.
        encoder = LibApplication.i_5(407);
        LibApplication.dispose(encoder, 303);
        LibApplication.bindObject(this, encoder, 864);
    }

    /**
     * Returns whatever LibApplication.readObject yields for impl and 818, cast to Context. A
     * result that is not a Context throws ClassCastException at the cast, and a null result is
     * returned as null.
     */
    public static Context access$000(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    /**
     * Identical body to access$000, so both names make exactly the same readObject(impl, 818)
     * call. A caller gets the same behaviour from either.
     */
    public static Context access$100(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    /**
     * Same single call and cast as every other access method in this class. No access method adds
     * a check or a default for a missing Context.
     */
    public static Context access$1000(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$1100(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$1200(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$1300(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$1400(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$1500(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$1600(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$1700(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$1800(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$1900(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$200(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$2000(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$300(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$400(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$500(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$600(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$700(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    public static Context access$800(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    /**
     * The last of twenty-one access methods that all make the same call. A new one would repeat
     * readObject(impl, 818) and the Context cast unchanged.
     */
    public static Context access$900(GenericModuleConfigurationImpl impl) {
        return (Context) LibApplication.readObject(impl, 818);
    }

    /**
     * Makes thirty bindThreeObjects calls, one per message class. Each call passes this
     * configuration, the given map, a value read from this instance with readObject(this, n), and
     * a new two-element array holding the message class first and an Application.ltIwesw string
     * second, always with 2 as the last argument. The calls run in the order written, so if one
     * throws, none of the later entries are made.
     */
    @Override
    public void setPayloadEncoders(Map<HashKey, PayloadEncoder> payloadEncoders) {
        //Populating payload encoders
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 677),
                new Object[]{ChannelAudioMessage.class,
                Application.ltIwesw("")}, 2);
        // ChannelContactMessage is also bound to MessagesListChannelContactMessageDecorator in
        // configureUILayer. Most non-command classes in this list have such a message-list
        // decorator.
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 742),
                new Object[]{ChannelContactMessage.class,
                Application.ltIwesw("")}, 2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 358),
                new Object[]{ChannelImageMessage.class,
                Application.ltIwesw("")}, 2);
        // ChannelInfoGroupMessage is the only class registered in all three places. It has an
        // entry here, a message-list decorator in configureUILayer, and a place among the seven
        // classes that configureNotificationManager passes with readObject(model, 13).
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 434),
                new Object[]{ChannelInfoGroupMessage.class,
                Application.ltIwesw("")},
                2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 400),
                new Object[]{ChannelLocationMessage.class,
                Application.ltIwesw("")},
                2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 486),
                new Object[]{ChannelStickerMessage.class,
                Application.ltIwesw("")}, 2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 396),
                new Object[]{ChannelTextMessage.class,
                Application.ltIwesw("")}, 2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 680),
                new Object[]{ChannelVideoMessage.class,
                Application.ltIwesw("")}, 2);
        // ChannelPreviewUrlMessage has an entry here but no decorator in configureUILayer and no
        // place in the notification class list.
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 578),
                new Object[]{ChannelPreviewUrlMessage.class,
                Application.ltIwesw("")},
                2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 1063),
                new Object[]{ChannelFileMessage.class,
                Application.ltIwesw("")}, 2);
        // CommandSearchUsersMessage is one of eight Command classes in this list. Six of them,
        // this one included, are also passed with readObject(model, 13) in
        // configureNotificationManager.
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 912),
                new Object[]{CommandSearchUsersMessage.class,
                Application.ltIwesw("")},
                2);
        // ChannelPushInfoMessage appears only in this method within this class. It has no UI
        // decorator and no notification list entry.
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 779),
                new Object[]{ChannelPushInfoMessage.class,
                Application.ltIwesw("")},
                2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 423),
                new Object[]{CommandCheckVersionMessage.class,
                Application.ltIwesw("")},
                2);
        // Neither CommandBuddiesListMessage nor CommandRequestActionsMessage (the next entry) is
        // among the classes configureNotificationManager passes with readObject(model, 13). They
        // are the two Command classes registered here only.
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 1007),
                new Object[]{CommandBuddiesListMessage.class,
                Application.ltIwesw("")},
                2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 949),
                new Object[]{CommandRequestActionsMessage.class,
                Application.ltIwesw("")},
                2);
        // The four event classes, from ChannelNewEventMessage through
        // ChannelEditEventParticipationMessage, have no decorator in configureUILayer and no
        // notification entry. This method is their only registration in the class.
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 827),
                new Object[]{ChannelNewEventMessage.class,
                Application.ltIwesw("")},
                2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 595),
                new Object[]{ChannelEditEventMessage.class,
                Application.ltIwesw("")},
                2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 926),
                new Object[]{ChannelEditEventOccupantListMessage.class,
                Application.ltIwesw("")},
                2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 320),
                new Object[]{ChannelEditEventParticipationMessage.class,
                Application.ltIwesw("")},
                2);
        // CommandStartupMessage is also among the classes passed with readObject(model, 13) in
        // configureNotificationManager.
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 321),
                new Object[]{CommandStartupMessage.class,
                Application.ltIwesw("")}, 2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 385),
                new Object[]{ChannelHtmlMessage.class,
                Application.ltIwesw("")}, 2);
        // ChannelGenericMessage, like ChannelPushInfoMessage and VcardUpdatedMessage, is
        // registered only in this method.
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 404),
                new Object[]{ChannelGenericMessage.class,
                Application.ltIwesw("")}, 2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 930),
                new Object[]{VcardUpdatedMessage.class,
                Application.ltIwesw("")},
                2);
        // ChannelDynamicMessage's message-list decorator in configureUILayer is
        // MessageListChannelDynamicMessageDecorator.
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 260),
                new Object[]{ChannelDynamicMessage.class,
                Application.ltIwesw("")}, 2);

        // The three broadcast channel command classes, starting with this one, are all also passed
        // with readObject(model, 13) in configureNotificationManager.
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 881),
                new Object[]{CommandGetBroadcastChannelListMessage.class,
                Application.ltIwesw("")},
                2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 661),
                new Object[]{CommandSubscribeToBroadcastChannelMessage.class,
                Application.ltIwesw("")},
                2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 1040),
                new Object[]{CommandUnsubscribeToBroadcastChannelMessage.class,
                Application.ltIwesw("")},
                2);
        // ChannelDateMessage and ChannelNoticeMessage (next) both also have message-list
        // decorators in configureUILayer.
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 952),
                new Object[]{ChannelDateMessage.class,
                Application.ltIwesw("")}, 2);
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 445),
                new Object[]{ChannelNoticeMessage.class,
                Application.ltIwesw("")}, 2);
        // AdamServiceMessage is the thirtieth and last entry, and it appears nowhere else in this
        // class.
        LibApplication.bindThreeObjects(this, payloadEncoders, LibApplication.readObject(this, 635),
                new Object[]{AdamServiceMessage.class,
                Application.ltIwesw("")}, 2);
    }

    /**
     * Returns the base AccountData class itself rather than a subclass. The account data type for
     * this module is therefore plain AccountData.
     */
    @Override
    public Class<? extends AccountData> getAccountDataClass() {
        return AccountData.class;
    }

    /**
     * Leaves payloadMap untouched, so this module adds no mapping from a class to a DataPayload
     * subclass.
     */
    @Override
    public void setDataPayloadClasses(Map<Class, Class<? extends DataPayload>> payloadMap) {
        //no payloads needed
    }

    /**
     * Makes one call into params. It takes a key from Application.ltIwesw and an object from
     * LibApplication.i_5(215), runs dispose on the object, and passes params, key, object and 10
     * to readObjectWithTwoObjects. The stringifier and notification decorator maps below are
     * filled with the same map, key, value, 10 shape.
     */
    @Override
    public void setStandardChannelsConfigs(Map<String, Object> params) {
        String key = Application.ltIwesw("");
        Object value = LibApplication.i_5(215);
        // dispose runs before the object reaches params, the same order the constructor uses
        // before bindObject.
        LibApplication.dispose(value, 636);
        LibApplication.readObjectWithTwoObjects(params, key, value, 10);
    }

    @Override
    public void initialize(Channel channel) {

        // Only a GroupChannels container is handled. For any other channel type, and for null,
        // instanceof is false and the method returns without doing anything.
        if (channel instanceof GroupChannels) {
            // The object from i_5(279) first goes through dispose. It is then passed, with objects
            // from i_5(197) and i_5(199), to two checkObjects calls with 91. Only after that is it
            // attached to the channel with bindObject and 713, so the channel receives it after
            // both checkObjects calls have run.
            Object dynamicClasses = LibApplication.i_5(279);
            LibApplication.dispose(dynamicClasses, 362);
            LibApplication.checkObjects(dynamicClasses, LibApplication.i_5(197), 91);
            LibApplication.checkObjects(dynamicClasses, LibApplication.i_5(199), 91);
            LibApplication.bindObject(channel, dynamicClasses, 713);
        }
    }

    /**
     * Passes an array of six channel classes to readObject with 837 and casts the result to a raw
     * List. The cast is unchecked, so a wrong element type would only surface when a caller reads
     * an element as Class<? extends Channel>. GroupChannels is in this list and is also the one
     * type that initialize acts on.
     */
    @Override
    public List<Class<? extends Channel>> getChannelClasses() {
        return (List) LibApplication.readObject(new Object[]{BroadcastChannel.class, EventBuddyChannel.class,
                ServiceBuddyChannel.class, ParentDynamicBuddyChannel.class, StandardChannels.class, GroupChannels.class},
                837);
    }

    /**
     * Fills the notification model in two phases. First, fifteen times, it reads readObject(model,
     * 9), takes a key from Application.ltIwesw and an object from i_5, passes this configuration
     * to that object with bindObject, and hands map, key and object to readObjectWithTwoObjects
     * with 10. Then it passes seven message classes, one at a time, to checkObjects with 12,
     * together with readObject(model, 13).
     */
    @Override
    public void configureNotificationManager(NotificationModel model) {

        //loading decorators
        Object decoratorsMap = LibApplication.readObject(model, 9);
        String key = Application.ltIwesw("");
        Object decorator = LibApplication.i_5(637);
        // Each decorator receives this configuration through bindObject before it is handed to the
        // map. configureMessageHelper follows the same order for its stringifiers.
        LibApplication.bindObject(decorator, this, 277);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(963);
        LibApplication.bindObject(decorator, this, 545);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(901);
        LibApplication.bindObject(decorator, this, 270);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(217);
        LibApplication.bindObject(decorator, this, 971);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(583);
        LibApplication.bindObject(decorator, this, 267);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(505);
        LibApplication.bindObject(decorator, this, 316);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(551);
        LibApplication.bindObject(decorator, this, 1033);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(618);
        LibApplication.bindObject(decorator, this, 327);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(975);
        LibApplication.bindObject(decorator, this, 590);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(882);
        LibApplication.bindObject(decorator, this, 357);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(374);
        LibApplication.bindObject(decorator, this, 1041);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(188);
        LibApplication.bindObject(decorator, this, 343);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(475);
        LibApplication.bindObject(decorator, this, 436);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(760);
        LibApplication.bindObject(decorator, this, 439);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);
        // This is the fifteenth and last decorator entry. A new entry repeats this five-line shape
        // with its own i_5 and bindObject numbers.
        decoratorsMap = LibApplication.readObject(model, 9);
        key = Application.ltIwesw("");
        decorator = LibApplication.i_5(623);
        LibApplication.bindObject(decorator, this, 863);
        LibApplication.readObjectWithTwoObjects(decoratorsMap, key, decorator, 10);

        // The seven classes passed here are ChannelInfoGroupMessage and six Command classes, and
        // all of them also have encoder entries in setPayloadEncoders. Of the Command classes with
        // encoder entries, only CommandBuddiesListMessage and CommandRequestActionsMessage are
        // left out here.
        LibApplication.checkObjects(LibApplication.readObject(model, 13), ChannelInfoGroupMessage.class, 12);
        LibApplication.checkObjects(LibApplication.readObject(model, 13), CommandSearchUsersMessage.class, 12);
        LibApplication.checkObjects(LibApplication.readObject(model, 13), CommandCheckVersionMessage.class, 12);
        LibApplication.checkObjects(LibApplication.readObject(model, 13), CommandStartupMessage.class, 12);
        LibApplication.checkObjects(LibApplication.readObject(model, 13), CommandGetBroadcastChannelListMessage.class, 12);
        LibApplication.checkObjects(LibApplication.readObject(model, 13), CommandSubscribeToBroadcastChannelMessage.class, 12);
        LibApplication.checkObjects(LibApplication.readObject(model, 13), CommandUnsubscribeToBroadcastChannelMessage.class, 12);
    }

    /**
     * Fills layerParameters in three stages. First it reads five maps with readObjectWithObject,
     * three with 36, one with 1031 and one with 786, and in each binds model classes to decorator
     * classes with bindTwoObjects and 4. Next it calls setIndex. Then, inside a try, it hands each
     * decorator class used in those maps, in the form readObject(decoratorClass, 6) returns, to
     * readObjectWithTwoObjects on readObject(layerParameters, 5) with an i_5 object and 7.
     */
    @Override
    public void configureUILayer(UILayerParameters layerParameters) {

        // In the threads-list map, UserProfile, StandardChannel, GroupBuddyChannel and
        // BotBuddyChannel all share ThreadsListStandardChannelDecorator. Only GroupChannel gets
        // ThreadsListGroupChannelDecorator.
        Object classesMap = LibApplication.readObjectWithObject(layerParameters,
                Application.ltIwesw(""), 36);
        LibApplication.bindTwoObjects(classesMap, UserProfile.class, ThreadsListStandardChannelDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap, StandardChannel.class, ThreadsListStandardChannelDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap, GroupChannel.class, ThreadsListGroupChannelDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap, GroupBuddyChannel.class, ThreadsListStandardChannelDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap, BotBuddyChannel.class, ThreadsListStandardChannelDecorator.class, 4);
        //other contact lists
        Object contactsListClassesMap = LibApplication.readObjectWithObject(layerParameters,
                Application.ltIwesw(""),
                36);
        // The contacts-list map uses the same five model classes and the same split as the
        // threads-list map. GroupChannel alone gets the group decorator and the other four get the
        // standard one.
        LibApplication.bindTwoObjects(contactsListClassesMap, UserProfile.class, ContactsListStandardChannelDecorator.class, 4);
        LibApplication.bindTwoObjects(contactsListClassesMap, StandardChannel.class, ContactsListStandardChannelDecorator.class, 4);
        LibApplication.bindTwoObjects(contactsListClassesMap, GroupChannel.class, ContactsListGroupChannelDecorator.class, 4);
        LibApplication.bindTwoObjects(contactsListClassesMap, GroupBuddyChannel.class, ContactsListStandardChannelDecorator.class, 4);
        LibApplication.bindTwoObjects(contactsListClassesMap, BotBuddyChannel.class, ContactsListStandardChannelDecorator.class, 4);


        //members list
        Object membersListClassesMap = LibApplication.readObjectWithObject(layerParameters,
                Application.ltIwesw(""),
                36);
        // The members-list map has only two entries, StandardChannel and UserProfile, both bound
        // to ContactsListMemberChannelDecorator. Group and buddy channel classes have no entry in
        // it.
        LibApplication.bindTwoObjects(membersListClassesMap, StandardChannel.class, ContactsListMemberChannelDecorator.class, 4);
        LibApplication.bindTwoObjects(membersListClassesMap, UserProfile.class, ContactsListMemberChannelDecorator.class, 4);


        // The message-list map is read with 1031 rather than 36. Fourteen message classes are
        // bound in it, each to its own decorator class.
        Object classesMap2 = LibApplication.readObjectWithObject(layerParameters,
                Application.ltIwesw(""),
                1031);
        LibApplication.bindTwoObjects(classesMap2, ChannelTextMessage.class, MessagesListChannelTextMessageDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap2, ChannelLocationMessage.class, MessagesListChannelLocationMessageDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap2, ChannelContactMessage.class, MessagesListChannelContactMessageDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap2, ChannelImageMessage.class, MessagesListChannelImageMessageDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap2, ChannelAudioMessage.class, MessagesListChannelAudioMessageDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap2, ChannelVideoMessage.class, MessagesListChannelVideoMessageDecorator.class, 4);

        LibApplication.bindTwoObjects(classesMap2, ChannelInfoGroupMessage.class, MessagesListChannelInfoGroupMessageDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap2, ChannelHtmlMessage.class, MessagesListChannelHtmlMessageDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap2, ChannelStickerMessage.class, MessagesListChannelStickerMessageDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap2, ChannelDynamicMessage.class, MessageListChannelDynamicMessageDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap2, ChannelDateMessage.class, MessagesListChannelDateMessageDecorator.class, 4);
        // ChannelUnknownMessage is the only class in this map without an entry in
        // setPayloadEncoders. Every other message class bound here is also registered there.
        LibApplication.bindTwoObjects(classesMap2, ChannelUnknownMessage.class, MessagesListChannelUnknownMessageDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap2, ChannelFileMessage.class, MessagesListChannelFileMessageDecorator.class, 4);
        LibApplication.bindTwoObjects(classesMap2, ChannelNoticeMessage.class, MessagesListChannelNoticeMessageDecorator.class, 4);

        // In the status-list map, read with 786, the key is String.class rather than a channel or
        // message model class, and its one entry points to StatusListDecorator.
        LibApplication.bindTwoObjects(LibApplication.readObjectWithObject(layerParameters,
                Application.ltIwesw(""),
                786), String.class, StatusListDecorator.class, 4);

        // setIndex runs after every map binding above and before any decorator class is handed
        // over in the try below.
        LibApplication.setIndex(layerParameters, LibApplication.i(499), 996);

        try {
            // Keeps the checked exceptions of the catch clauses reachable for the compiler
            if (false) {
                throw (InstantiationException) null;
            }
            if (false) {
                throw (IllegalAccessException) null;
            }
            // Each call hands one decorator class, as readObject(class, 6) returns it, to
            // readObjectWithTwoObjects together with an i_5 object and 7.
            // readObject(layerParameters, 5) is read again for every call. The twenty calls cover
            // exactly the twenty distinct decorator classes bound in the maps above, each once. A
            // decorator added to a map keeps that one-to-one match only if it is added here too.
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(325),
                    LibApplication.readObject(ThreadsListStandardChannelDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(117),
                    LibApplication.readObject(ThreadsListGroupChannelDecorator.class, 6), 7);

            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(823),
                    LibApplication.readObject(ContactsListStandardChannelDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(622),
                    LibApplication.readObject(ContactsListGroupChannelDecorator.class, 6), 7);


            //status
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(500),
                    LibApplication.readObject(StatusListDecorator.class, 6), 7);


            // ContactsListMemberChannelDecorator is handled after the status decorator, not beside
            // the other contacts-list decorators. The order of these calls does not follow the
            // order of the map bindings above.
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(454),
                    LibApplication.readObject(ContactsListMemberChannelDecorator.class, 6), 7);

            // The fourteen message decorators follow in exactly the order of their bindings in the
            // message-list map, from text through notice.
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(397),
                    LibApplication.readObject(MessagesListChannelTextMessageDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(160),
                    LibApplication.readObject(MessagesListChannelLocationMessageDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(443),
                    LibApplication.readObject(MessagesListChannelContactMessageDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(750),
                    LibApplication.readObject(MessagesListChannelImageMessageDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(1025),
                    LibApplication.readObject(MessagesListChannelAudioMessageDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(940),
                    LibApplication.readObject(MessagesListChannelVideoMessageDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(292),
                    LibApplication.readObject(MessagesListChannelInfoGroupMessageDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(830),
                    LibApplication.readObject(MessagesListChannelHtmlMessageDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(719),
                    LibApplication.readObject(MessagesListChannelStickerMessageDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(589),
                    LibApplication.readObject(MessageListChannelDynamicMessageDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(373),
                    LibApplication.readObject(MessagesListChannelDateMessageDecorator.class, 6), 7);
            // MessagesListChannelUnknownMessageDecorator is handed over here like the others, even
            // though its message class has no encoder entry.
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(976),
                    LibApplication.readObject(MessagesListChannelUnknownMessageDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(429),
                    LibApplication.readObject(MessagesListChannelFileMessageDecorator.class, 6), 7);
            LibApplication.readObjectWithTwoObjects(LibApplication.readObject(layerParameters, 5), LibApplication.i_5(1052),
                    LibApplication.readObject(MessagesListChannelNoticeMessageDecorator.class, 6), 7);

        } catch (InstantiationException e) {
            // An InstantiationException from any call skips the rest of the try. It goes to
            // dispose with 72 and is not rethrown, so the method returns normally, and the
            // decorators after the failing call are not processed.
            LibApplication.dispose(e, 72);
        } catch (IllegalAccessException e) {
            // IllegalAccessException is handled the same way, through dispose with 72, and the
            // decorators after the failing call are likewise not processed.
            LibApplication.dispose(e, 72);
        }
    }

    /**
     * Sets up message text handling in three steps. A flag from isSet(i_5(332), 660) goes onto
     * language through bindObjectWithFlag with 593. Four Application.ltIwesw strings are passed,
     * each with filters, to checkObjects with 12. Then fourteen key and stringifier pairs go into
     * decorators, each stringifier first receiving this configuration through bindObject, then
     * going to readObjectWithTwoObjects with its key and 10.
     */
    @Override
    public void configureMessageHelper(Map<String, MessageStringifier> decorators, Set<String> filters, MessageLanguage language) {

        // isSet is evaluated before bindObjectWithFlag runs, and language is the only argument
        // this line passes on.
        LibApplication.bindObjectWithFlag(language, LibApplication.isSet(LibApplication.i_5(332), 660), 593);

        // This is the same checkObjects call with 12 that configureNotificationManager uses with
        // readObject(model, 13). Here it is applied to the filters set, with a string as the
        // second argument instead of a class.
        LibApplication.checkObjects(filters,
                Application.ltIwesw(""),
                12);
        LibApplication.checkObjects(filters, Application.ltIwesw(""), 12);
        LibApplication.checkObjects(filters,
                Application.ltIwesw(""),
                12);
        LibApplication.checkObjects(filters,
                Application.ltIwesw(""), 12);

        // key and stringifier are reassigned at the start of each of the fourteen groups, so no
        // value from one group carries into the next.
        String key = Application.ltIwesw("");
        Object stringifier = LibApplication.i_5(275);
        LibApplication.bindObject(stringifier, this, 715);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(640);
        LibApplication.bindObject(stringifier, this, 218);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(965);
        LibApplication.bindObject(stringifier, this, 697);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(394);
        LibApplication.bindObject(stringifier, this, 209);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(735);
        LibApplication.bindObject(stringifier, this, 696);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(167);
        LibApplication.bindObject(stringifier, this, 146);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(806);
        LibApplication.bindObject(stringifier, this, 651);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(861);
        LibApplication.bindObject(stringifier, this, 158);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(208);
        LibApplication.bindObject(stringifier, this, 657);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(853);
        LibApplication.bindObject(stringifier, this, 731);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(231);
        LibApplication.bindObject(stringifier, this, 225);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(175);
        LibApplication.bindObject(stringifier, this, 720);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(572);
        LibApplication.bindObject(stringifier, this, 216);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
        // The fourteenth and last stringifier entry. The method returns right after handing it to
        // decorators.
        key = Application.ltIwesw("");
        stringifier = LibApplication.i_5(479);
        LibApplication.bindObject(stringifier, this, 705);
        LibApplication.readObjectWithTwoObjects(decorators, key, stringifier, 10);
    }

    /**
     * No step runs after initialization for this module, so calls to this override have no effect.
     */
    @Override
    public void postInitializationSettings() {

    }
}
