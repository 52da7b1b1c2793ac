/*
 * Pool queue that resubmits every operation whose execution fails on any member. The retry
 * listener is attached to the pool's own listener manager. It therefore sees the execution events
 * forwarded from all members and hands each failed operation, with its result and a clone of its
 * policy, to an Enqueuer bound to the pool, which then selects a member again.
 */
package it.midetra.talk.eime.core.foundations.queue.classic.types;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.queue.classic.Enqueuer;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionQueueInterface;

/**
 * Automatically retries operation enqueue if any error occurs.
 */
public class RetryEnqueuerPoolExecutionQueue extends PoolExecutionQueue {

	private static final int DEFAULT_POOL_SIZE = 10;
	public static final int DEFAULT_RETRY_DELAY = 10000;
	/**
	 * The field initializer runs after the super constructor has created the members and before
	 * initialize, so the Enqueuer exists before the listener is registered.
	 */
	Enqueuer retryEnqueuer = new Enqueuer(this, (long) DEFAULT_RETRY_DELAY);

	public RetryEnqueuerPoolExecutionQueue(String identifier) {

		// The single-argument form always creates 10 members.
		super(identifier, DEFAULT_POOL_SIZE);

		initialize();

	}
	
	private void initialize() {
		
		// Registered on the pool rather than on each member, so one listener covers every member
		// queue.
		addEventListener(new ExecutionQueueEventListener() {

			@Override
			public void onOperationExecuted(
					ExecutionQueueInterface queue,
					QueueElement element, boolean success) {

				if (element == null) {

					return;

				}

				AsyncOperation operation = element.getOperation();

				if (!success) {

					// Only failures are resubmitted; successful executions and null elements are
					// ignored.
					retryEnqueuer.enqueue(operation, element.getResult(),
							element.getPolicy().clone());

				}

			}

			@Override
			public void onOperationExecuting(
					ExecutionQueueInterface queue,
					QueueElement element) {
			}

			@Override
			public void onQueueEmpty(ExecutionQueueInterface queue) {
			}

			@Override
			public void onQueuePaused(ExecutionQueueInterface queue) {
			}

			@Override
			public void onQueueStarted(
					ExecutionQueueInterface queue) {
			}

			@Override
			public void onQueueStopped(
					ExecutionQueueInterface queue) {
			}

		});

	}

	public RetryEnqueuerPoolExecutionQueue(String identifier, int size) {

		super(identifier, size);
		
		initialize();
	}

}
