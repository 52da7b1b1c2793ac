package it.midetra.talk.eime.core.foundations.queue.classic.policy;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionRetryPolicy;

/**
 * This simple implementation of {@link ExecutionRetryPolicy} executes retries based on its count.
 * It is possible to pass a positive integer value to obtain the effect of a finite number of retries.
 */
public class CountedRetry implements ExecutionRetryPolicy{
    /**
     * Creates a new instance of the policy.
     * @param count      the retries count that this policy must provide.
     */
    public CountedRetry(int count){
        // If the check fails, count stays 0, so mustRetry returns false on the first call and this
        // behaves like NoRetry.
        if(!ErrorManager.check(count>0)) return;
        this.count=count;
    }

    /**
     * Reset the internal counter and clone this instance of the policy.
     */
    @Override
    public ExecutionRetryPolicy clone(){
        // The copy starts with counter at 0, so it gets the full retry count again.
        return new CountedRetry(count);
    }

    /**
     * Example with count=3: returns true on calls 1 to 3 (counter 0, 1, 2) and false from the
     * fourth call on.
     */
    @Override
    public boolean mustRetry() {
        return counter++<count;
    }

    private int counter=0;
    private int count=0;
}
