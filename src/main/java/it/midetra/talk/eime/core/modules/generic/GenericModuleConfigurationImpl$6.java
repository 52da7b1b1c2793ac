package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelAudioMessage;

class GenericModuleConfigurationImpl$6 implements MessageStringifier<ChannelAudioMessage> {

    /**
     * Outer configuration object, used only to reach the resources from which the audio label
     * string comes.
     */
    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$6(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelAudioMessage message) {
        // The message is never read, so null input returns the label rather than throwing.
        return GenericModuleConfigurationImpl.access$400(this.this$0).getResources().getString(R.string.eime_msg_audio);
    }
}
