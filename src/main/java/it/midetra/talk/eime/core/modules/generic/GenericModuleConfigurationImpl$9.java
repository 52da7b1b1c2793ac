package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelStickerMessage;

class GenericModuleConfigurationImpl$9 implements MessageStringifier<ChannelStickerMessage> {

    /**
     * Outer configuration object; access$600 on it supplies the object whose resources hold the
     * sticker label.
     */
    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$9(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelStickerMessage message) {
        // The message argument is ignored, so even a null message yields the label.
        return GenericModuleConfigurationImpl.access$600(this.this$0).getResources().getString(R.string.eime_msg_sticker);
    }
}
