package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.location.ChannelLocationMessage;

class GenericModuleConfigurationImpl$16 implements MessageStringifier<ChannelLocationMessage> {

    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$16(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelLocationMessage message) {
        // Here getString is called directly on what access$1100 returns, not on its
        // getResources(); the message is ignored, so null is accepted.
        return GenericModuleConfigurationImpl.access$1100(this.this$0).getString(R.string.eime_msg_location);
    }
}
