/*
 * Returns a single fixed localized label for every channel dynamic message, without reading any of
 * the message's content.
 */
package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDynamicMessage;

class GenericModuleConfigurationImpl$12 implements MessageStringifier<ChannelDynamicMessage> {

    /**
     * Outer configuration object, used only to reach the resources from which the label string is
     * loaded.
     */
    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$12(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelDynamicMessage message) {
        // Since the message is ignored, a null argument still returns the label instead of
        // throwing.
        return GenericModuleConfigurationImpl.access$900(this.this$0).getResources().getString(R.string.eime_msg_dynamic);
    }
}
