package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.core.domain.helpers.MessageHelper;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelInfoGroupMessage;

class GenericModuleConfigurationImpl$22 implements MessageStringifier<ChannelInfoGroupMessage> {

    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$22(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelInfoGroupMessage message) {
        // A null message short-circuits to null, so loadInfoGroupMessage is only reached with a
        // non-null message.
        return message != null ? MessageHelper.getInstance().loadInfoGroupMessage(Android.getContext(), message) : null;
    }
}
