package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelImageMessage;

class GenericModuleConfigurationImpl$4 implements MessageStringifier<ChannelImageMessage> {

    /**
     * Outer configuration object, used only to reach the resources from which the image label is
     * loaded.
     */
    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$4(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelImageMessage message) {
        // The message argument is ignored, so passing null returns the label without error.
        return GenericModuleConfigurationImpl.access$200(this.this$0).getResources().getString(R.string.eime_msg_image);
    }
}
