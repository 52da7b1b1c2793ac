package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelVideoMessage;

class GenericModuleConfigurationImpl$19 implements MessageStringifier<ChannelVideoMessage> {

    /**
     * Outer configuration object, used only to reach the resources from which the video label
     * string comes.
     */
    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$19(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelVideoMessage message) {
        // The message is never read, so null input still produces the label.
        return GenericModuleConfigurationImpl.access$1400(this.this$0).getResources().getString(R.string.eime_msg_video);
    }
}
