package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.location.ChannelLocationMessage;

class GenericModuleConfigurationImpl$2 implements MessageStringifier<ChannelLocationMessage> {

    /**
     * Outer configuration instance captured at construction and kept for every later lookup.
     */
    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$2(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelLocationMessage message) {
        // The message argument is ignored, so null is accepted and the label is returned.
        return GenericModuleConfigurationImpl.access$000(this.this$0).getResources().getString(R.string.eime_msg_location);
    }
}
