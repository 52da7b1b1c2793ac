/*
 * Single execution queue that resubmits any operation that finishes unsuccessfully. Its own
 * listener catches each failed execution and hands the operation, its result and a clone of its
 * retry policy to an Enqueuer bound to this same queue.
 */
package it.midetra.talk.eime.core.foundations.queue.classic.types;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.queue.classic.Enqueuer;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionQueueInterface;

/**
 * Automatically retries operation enqueue if any error occurs.
 */
public class RetryEnqueuerExecutionQueue extends ExecutionQueue {

	public static final int DEFAULT_RETRY_DELAY = 10000;
	/**
	 * The field initializer runs after super(identifier) returns and before the constructor body,
	 * so the Enqueuer exists before the listener can fire.
	 */
	Enqueuer retryEnqueuer = new Enqueuer(this, (long) DEFAULT_RETRY_DELAY);

	public RetryEnqueuerExecutionQueue(String identifier) {

		super(identifier);

		addEventListener(new ExecutionQueueEventListener() {

			@Override
			public void onOperationExecuted(
					ExecutionQueueInterface queue,
					QueueElement element, boolean success) {

				// Events without an element carry nothing to retry.
				if (element == null) {

					return;

				}

				AsyncOperation operation = element.getOperation();

				if (!success) {

					// Successful executions are ignored; only failures are passed back for another
					// attempt.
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

}
