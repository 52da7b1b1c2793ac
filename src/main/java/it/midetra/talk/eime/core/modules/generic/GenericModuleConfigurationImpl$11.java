/*
 * Produces one localized label for any channel HTML message, ignoring the markup itself so no HTML
 * content reaches the returned string.
 */
package it.midetra.talk.eime.core.modules.generic;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.helpers.MessageStringifier;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelHtmlMessage;

class GenericModuleConfigurationImpl$11 implements MessageStringifier<ChannelHtmlMessage> {

    public final GenericModuleConfigurationImpl this$0;

    public GenericModuleConfigurationImpl$11(GenericModuleConfigurationImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public String getString(ChannelHtmlMessage message) {
        // Resources are reached through access$800 on this$0; the message is never read, so null
        // is accepted.
        return GenericModuleConfigurationImpl.access$800(this.this$0).getResources().getString(R.string.eime_msg_html);
    }
}
