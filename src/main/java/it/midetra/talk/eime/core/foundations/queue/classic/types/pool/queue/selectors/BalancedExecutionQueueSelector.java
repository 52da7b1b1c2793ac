/*
 * Picks, from a fixed list of queues, the one currently holding the fewest operations,
 * implementing the pool queue's selector interface.
 */
package it.midetra.talk.eime.core.foundations.queue.classic.types.pool.queue.selectors;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionQueueInterface;
import it.midetra.talk.eime.core.foundations.queue.classic.types.PoolExecutionQueue;

import java.util.List;

public class BalancedExecutionQueueSelector implements PoolExecutionQueue.ExecutionQueueSelector {
    private int cursor = 0;
    private List<ExecutionQueueInterface> queues = null;

    public BalancedExecutionQueueSelector(List<ExecutionQueueInterface> queues) {
        super();
        if (!ErrorManager.check(queues != null)) return;
        this.queues = queues;
    }

    @Override
    public ExecutionQueueInterface select() {
        // Starting from Integer.MAX_VALUE lets the first queue win the first comparison, and the
        // strict less-than keeps ties on the earlier queue. For example, sizes 3, 1, 1 select the
        // second queue. An empty list returns null.
        int count = Integer.MAX_VALUE;
        ExecutionQueueInterface selected = null;
        for (ExecutionQueueInterface q : queues) {
            int cnt = q.size();
            if (cnt < count) {
                selected = q;
                count = cnt;
            }
        }
        return selected;
    }
}
