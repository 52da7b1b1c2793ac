package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelPreviewUrlMessage;

class GenericModuleConfigurationImpl$21 implements MessageStringifier<ChannelPreviewUrlMessage> {

    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$21(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelPreviewUrlMessage message) {
        // Guarding the call keeps a null message from throwing; a null result from getTextMessage
        // is returned as is.
        if (message != null) {
            return message.getTextMessage();
        }
        return null;
    }
}
