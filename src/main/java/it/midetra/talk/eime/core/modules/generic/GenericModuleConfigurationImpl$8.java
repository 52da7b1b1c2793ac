package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.core.domain.helpers.MessageHelper;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelInfoGroupMessage;

class GenericModuleConfigurationImpl$8 implements MessageStringifier<ChannelInfoGroupMessage> {

    /**
     * Outer configuration instance; its only use is as the source of the first argument to
     * loadInfoGroupMessage.
     */
    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$8(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelInfoGroupMessage message) {
        // The message goes on unchecked, so handling of a null message rests with
        // loadInfoGroupMessage.
        return MessageHelper.getInstance().loadInfoGroupMessage(GenericModuleConfigurationImpl.access$500(this.this$0), message);
    }
}
