package it.midetra.talk.eime.core.foundations.queue.classic.policy;

import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionRetryPolicy;

/**
 * A very simple {@link ExecutionRetryPolicy} that does not make retries.
 *
 */
public class NoRetry implements ExecutionRetryPolicy{

    /**
     * Returns the same instance because it holds no state, so it can be shared.
     */
    @Override
    public ExecutionRetryPolicy clone() {
        return this;
    }

    @Override
    public boolean mustRetry() {
        return false;
    }
    
}
