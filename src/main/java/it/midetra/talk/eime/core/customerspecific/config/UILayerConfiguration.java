/*
 * Provides one shared configuration through which UI code picks renderers and view-holder
 * factories. init must store non-null parameters before any getter runs, because every getter
 * dereferences them. Renderer lookups go two levels deep: first a map keyed by the string
 * argument, then a ClassMap keyed by the runtime class of the second argument. When either level
 * has no match, a new Null renderer is returned instead of null.
 */
package it.midetra.talk.eime.core.customerspecific.config;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.presentation.ClassMap;
import it.midetra.talk.eime.presentation.UILayerParameters;
import it.midetra.talk.eime.presentation.rendering.ViewHolderFactory;
import it.midetra.talk.eime.presentation.rendering.channels.ChannelRenderer;
import it.midetra.talk.eime.presentation.rendering.channels.NullChannelRenderer;
import it.midetra.talk.eime.presentation.rendering.messages.ChannelMessageRenderer;
import it.midetra.talk.eime.presentation.rendering.messages.NullChannelMessageRenderer;
import it.midetra.talk.eime.presentation.rendering.status.NullStatusRenderer;
import it.midetra.talk.eime.presentation.rendering.status.StatusRenderer;

public class UILayerConfiguration {
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static UILayerConfiguration instance;
    /**
     * Null until init runs.
     */
    private UILayerParameters layerParameters;

    public static UILayerConfiguration getInstance() {
        if (instance == null) {
            instance = new UILayerConfiguration();
        }
        return instance;
    }

    public ChannelRenderer getChannelRender(String str, Channel channel) {
        if (str == null) {
            throw new IllegalArgumentException();
        } else if (channel != null) {
            // First level of the lookup: the renderer set registered under str.
            ClassMap<Channel, ChannelRenderer> classMap = this.layerParameters.getChannelRendersMap().get(str);
            // Example: with no entry for "chat", or none for the channel's class under it, a new
            // NullChannelRenderer is returned, and each such call builds a fresh instance.
            return (classMap == null || classMap.get(channel.getClass()) == null) ? new NullChannelRenderer() : classMap.get(channel.getClass());
        } else {
            throw new IllegalArgumentException();
        }
    }

    public int getChatHeaderLayout() {
        return this.layerParameters.getChatHeaderLayout();
    }

    public ChannelMessageRenderer getMessageRender(String str, ChannelMessage channelMessage) {
        if (str == null) {
            throw new IllegalArgumentException();
        } else if (channelMessage != null) {
            ClassMap<ChannelMessage, ChannelMessageRenderer> classMap = this.layerParameters.getMessageRendersMap().get(str);
            return (classMap == null || classMap.get(channelMessage.getClass()) == null) ? new NullChannelMessageRenderer() : classMap.get(channelMessage.getClass());
        } else {
            throw new IllegalArgumentException();
        }
    }

    public StatusRenderer getStatusRender(String str, String str2) {
        if (str == null) {
            throw new IllegalArgumentException();
        } else if (str2 != null) {
            ClassMap<String, StatusRenderer> classMap = this.layerParameters.getStatusRendersMap().get(str);
            // The key is str2.getClass(), which is String.class for any non-null str2, so the
            // result depends only on str.
            return (classMap == null || classMap.get(str2.getClass()) == null) ? new NullStatusRenderer() : classMap.get(str2.getClass());
        } else {
            throw new IllegalArgumentException();
        }
    }

    public ViewHolderFactory getViewHolderFactory(int i) {
        // Returns whatever the factories map holds for i, with no Null fallback, unlike the
        // renderer lookups.
        return this.layerParameters.getFactoriesMap().get(i);
    }

    public void init(UILayerParameters uILayerParameters) {
        // A later call replaces the stored parameters. A null argument throws and leaves the
        // earlier parameters in place.
        if (uILayerParameters != null) {
            this.layerParameters = uILayerParameters;
            return;
        }
        throw new IllegalArgumentException();
    }
}
