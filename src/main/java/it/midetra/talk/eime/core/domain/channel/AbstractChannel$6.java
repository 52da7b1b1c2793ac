package it.midetra.talk.eime.core.domain.channel;

import it.midetra.talk.eime.core.domain.channel.searching.SearchPolicy;
import it.midetra.talk.eime.core.foundations.callback.Completion;
import it.midetra.talk.eime.core.foundations.callback.Filter;

/**
 * Background task for the asynchronous findFirst. It passes the first match, as found by the
 * members, to the completion.
 */
class AbstractChannel$6 implements Runnable {
    public final AbstractChannel channel;
    public final Filter filter;
    public final SearchPolicy searchPolicy;
    public final Completion result;

    public AbstractChannel$6(AbstractChannel channel, Filter filter, SearchPolicy searchPolicy, Completion completion) {
        this.channel = channel;
        this.filter = filter;
        this.searchPolicy = searchPolicy;
        this.result = completion;
    }

    @Override
    public void run() {
        Channel channel = this.channel.findFirst(this.filter, this.searchPolicy);
        if (this.result != null) {
            this.result.completed(channel);
        }
    }
}
