package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelContactMessage;

class GenericModuleConfigurationImpl$3 implements MessageStringifier<ChannelContactMessage> {

    /**
     * Outer configuration object; access$100 on it supplies the object whose resources hold the
     * contact label.
     */
    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$3(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelContactMessage message) {
        // Because the message is never read, null input still returns the label.
        return GenericModuleConfigurationImpl.access$100(this.this$0).getResources().getString(R.string.eime_msg_contact);
    }
}
