package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelTextMessage;

class GenericModuleConfigurationImpl$15 implements MessageStringifier<ChannelTextMessage> {

    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$15(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelTextMessage message) {
        // The null guard keeps a missing message from throwing; a null text is passed through as
        // null too.
        return message != null ? message.getText() : null;
    }
}
