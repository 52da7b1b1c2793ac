/*
 * Round-robin selector for a pool queue: each call returns the next queue in the list and wraps
 * around after the last one, keeping its position in a cursor between calls.
 */
package it.midetra.talk.eime.core.foundations.queue.classic.types.pool.queue.selectors;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionQueueInterface;
import it.midetra.talk.eime.core.foundations.queue.classic.types.PoolExecutionQueue;

import java.util.List;

public class DefaultExecutionQueueSelector implements PoolExecutionQueue.ExecutionQueueSelector {

    private int cursor = 0;

    private List<ExecutionQueueInterface> queues = null;

    public DefaultExecutionQueueSelector(List<ExecutionQueueInterface> queues) {
        super();
        if (!ErrorManager.check(queues != null)) return;
        this.queues = queues;
    }

    @Override
    public ExecutionQueueInterface select() {
        ExecutionQueueInterface q = null;
        // With three queues and the cursor at 2, the third queue is returned and the cursor wraps
        // to 0. A null or empty list returns null and leaves the cursor unchanged.
        if (queues != null && queues.size() != 0) {
            q = queues.get(cursor);
            if (++cursor >= queues.size()) {
                cursor = 0;
            }
        }
        return q;
    }

}
