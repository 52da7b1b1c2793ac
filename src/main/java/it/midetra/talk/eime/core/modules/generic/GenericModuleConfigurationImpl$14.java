package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelNoticeMessage;

class GenericModuleConfigurationImpl$14 implements MessageStringifier<ChannelNoticeMessage> {

    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$14(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelNoticeMessage message) {
        // Testing the message before calling getText avoids a NullPointerException; a null text
        // gives null on either path.
        if (message == null || message.getText() == null) {
            return null;
        }
        return message.getText();
    }
}
