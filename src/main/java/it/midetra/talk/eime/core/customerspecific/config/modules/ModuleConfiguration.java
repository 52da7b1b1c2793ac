/*
 * Abstract base for a module's setup that keeps a required Android Context and leaves subclasses
 * to fill registries handed in by the caller as maps and sets: payload encoders, data payload
 * classes, message stringifiers and standard channel configs. Subclasses also configure the UI
 * layer and notifications. configurePayloadEncoder is a shared helper for registering one encoder
 * under one or two node names.
 */
package it.midetra.talk.eime.core.customerspecific.config.modules;

import android.content.Context;

import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.helpers.MessageLanguage;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.domain.user.AccountData;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.NotificationModel;
import it.midetra.talk.eime.core.services.common.modeltranslation.PayloadEncoder;
import it.midetra.talk.eime.presentation.UILayerParameters;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ModuleConfiguration {

    private Context context;

    public ModuleConfiguration(Context context) {

        if (context != null) {
            this.context = context;
        } else {
            // `throw null` raises a NullPointerException, so a null context makes construction
            // fail instead of leaving the field unset.
            throw null;
        }
    }

    public void configurePayloadEncoder(Map<HashKey, PayloadEncoder> payloadEncoders, PayloadEncoder payloadEncoder, Object... nodeNamesString) {
        if (payloadEncoders == null) {
            throw null;
        }

        if (payloadEncoder == null) {
            throw null;
        }

        if (nodeNamesString == null) {
            throw null;
        }

        // one or two node names are accepted
        if (nodeNamesString.length == 0 || nodeNamesString.length > 2) {
            throw null;
        }

        // Each name becomes a HashKey through HashKeyHelper.key, and Map.put replaces any encoder
        // already registered under that key.
        for (Object str : nodeNamesString) {
            HashKey key = HashKeyHelper.key(str);
            payloadEncoders.put(key, payloadEncoder);
        }

    }

    public Context getContext() {
        return context;
    }

    public abstract void configureUILayer(UILayerParameters parameters);

    public abstract void configureNotificationManager(NotificationModel notificationModel);

    public abstract List<Class<? extends Channel>> getChannelClasses();

    public abstract Class<? extends AccountData> getAccountDataClass();

    public abstract void setDataPayloadClasses(Map<Class, Class<? extends DataPayload>> channelPayloadClasses);

    public abstract void setPayloadEncoders(Map<HashKey, PayloadEncoder> payloadEncoders);

    public abstract void configureMessageHelper(Map<String, MessageStringifier> messageStringifiers, Set<String> contentType, MessageLanguage messageHelperLng);

    public abstract void setStandardChannelsConfigs(Map<String, Object> standardChannelsConfigs);

    public abstract void postInitializationSettings();

    public abstract void initialize(Channel channel);

}
