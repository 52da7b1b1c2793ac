package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelFileMessage;

class GenericModuleConfigurationImpl$24 implements MessageStringifier<ChannelFileMessage> {

    /**
     * Outer configuration object, used only to reach the resources from which the file label is
     * loaded.
     */
    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$24(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelFileMessage message) {
        // Since the message argument is never read, null input yields the label too.
        return GenericModuleConfigurationImpl.access$1700(this.this$0).getResources().getString(R.string.eime_msg_file);
    }
}
