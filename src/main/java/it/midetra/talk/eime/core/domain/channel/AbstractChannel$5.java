package it.midetra.talk.eime.core.domain.channel;

import it.midetra.talk.eime.core.domain.channel.searching.SearchPolicy;
import it.midetra.talk.eime.core.domain.channel.searching.SortPolicy;
import it.midetra.talk.eime.core.foundations.callback.Completion;
import it.midetra.talk.eime.core.foundations.callback.Filter;

import java.util.Collection;

/**
 * Background task for the asynchronous find. It runs the synchronous find on the current thread
 * and passes the matches to the completion.
 */
class AbstractChannel$5 implements Runnable {
    public final AbstractChannel channel;
    public final Filter filter;
    public final SearchPolicy searchPolicy;
    public final SortPolicy sortPolicy;
    public final boolean sortBeforeScan;
    public final Completion result;

    public AbstractChannel$5(AbstractChannel channel, Filter filter, SearchPolicy searchPolicy, SortPolicy sortPolicy, boolean sortBeforeScan, Completion completion) {
        this.channel = channel;
        this.filter = filter;
        this.searchPolicy = searchPolicy;
        this.sortPolicy = sortPolicy;
        this.sortBeforeScan = sortBeforeScan;
        this.result = completion;
    }

    @Override
    public void run() {
        Collection<Channel> channels = this.channel.find(this.filter, this.searchPolicy, this.sortPolicy, this.sortBeforeScan);
        // A null completion is allowed; the search still runs.
        if (this.result != null) {
            this.result.completed(channels);
        }
    }
}
