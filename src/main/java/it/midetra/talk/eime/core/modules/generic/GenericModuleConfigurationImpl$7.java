package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelPreviewUrlMessage;

class GenericModuleConfigurationImpl$7 implements MessageStringifier<ChannelPreviewUrlMessage> {

    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$7(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelPreviewUrlMessage message) {
        // There is no null guard here, so the message must be non-null or a NullPointerException
        // is thrown.
        return message.getTextMessage();
    }
}
