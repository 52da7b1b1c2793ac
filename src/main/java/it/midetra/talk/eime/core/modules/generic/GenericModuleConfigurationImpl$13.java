/*
 * Returns one fixed localized string for any channel date message, taken from the eime_msg_dynamic
 * resource rather than from the message.
 */
package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDateMessage;

class GenericModuleConfigurationImpl$13 implements MessageStringifier<ChannelDateMessage> {

    /**
     * Outer configuration object; access$1000 on it supplies the object whose resources hold the
     * string.
     */
    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$13(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelDateMessage message) {
        // The message is never touched, so a null argument causes no failure here.
        return GenericModuleConfigurationImpl.access$1000(this.this$0).getResources().getString(R.string.eime_msg_dynamic);
    }
}
