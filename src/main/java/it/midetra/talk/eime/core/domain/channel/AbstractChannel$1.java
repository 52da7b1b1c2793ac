package it.midetra.talk.eime.core.domain.channel;

import it.midetra.talk.eime.core.foundations.callback.Result;

/**
 * Finishes removal once the subclass's onRemove reports back; a null caller result is allowed.
 */
class AbstractChannel$1 extends Result {
    public final AbstractChannel channel;
    public final Result result;

    public AbstractChannel$1(AbstractChannel channel, Result result) {
        this.channel = channel;
        this.result = result;
    }

    @Override
    public void onFail(Object error) {
        if (this.result != null) {
            // The error from onRemove is not passed on; the caller gets null.
            this.result.failure(null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        for (Channel parent : this.channel.getParentsSet()) {
            if (parent != null) {
                // Only deletable channels are taken out of their parents' members.
                if (this.channel.getChannelProperties().isDeletable()) {
                    parent.getMembers().remove(this.channel);
                }
            }
        }
        if (this.result != null) {
            this.result.success(null);
        }
    }
}
