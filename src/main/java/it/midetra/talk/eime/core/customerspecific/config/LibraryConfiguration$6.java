/*
 * Channel events listener that turns the end of channel initialization into a successful Result
 * with null data, and ignores the other four events. Each onInitializationDone call reports
 * success again, and a null Result makes the callback do nothing.
 */
package it.midetra.talk.eime.core.customerspecific.config;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelEventsListener;
import it.midetra.talk.eime.core.foundations.callback.Result;

class LibraryConfiguration$6 implements ChannelEventsListener {
    public final Result result;

    public LibraryConfiguration$6(Result result) {
        this.result = result;
    }

    public void onChildRemoved(Channel source, Channel child) {
    }

    public void onChannelLoaded(Channel source, Channel child) {
    }

    public void onChildCreated(Channel source, Channel child) {
    }

    public void onInitializationStarted(Channel source) {
    }

    public void onInitializationDone(Channel channel) {
        if(this.result != null) {
            this.result.success(null);
        }

    }
}
