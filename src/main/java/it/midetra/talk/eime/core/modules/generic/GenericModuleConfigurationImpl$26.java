package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelPushInfoMessage;

class GenericModuleConfigurationImpl$26 implements MessageStringifier<ChannelPushInfoMessage> {

    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$26(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelPushInfoMessage message) {
        // The null check prevents a NullPointerException; a null text passes through as null.
        return message != null ? message.getText() : null;
    }
}
