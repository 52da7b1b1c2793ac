package it.midetra.talk.eime.core.foundations.queue.classic;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

/**
 * This class will give you the possibility to enqueue multiple operations and
 * then, after a certain delay (it's a set of operations bundle) execute all the operations enqueued on the given queue.
 * 
 * Once the operations bundle is dequeued (executed), a timer restart to listen for new operations.
 * 
 */
public class Enqueuer {
	/**
	 * Single-permit semaphore that guards enqueuedElements between enqueue and the timer flush.
	 */
	Semaphore lock = new Semaphore(1);

	private long delay = 0;

	private LinkedList<ExecutionQueueInterface.QueueElement> enqueuedElements = new LinkedList<ExecutionQueueInterface.QueueElement>();

	private Timer delayTimer = null;

	private ExecutionQueueInterface queue = null;

	/**
	 * Initializes a new instance of the class
	 * 
	 * @param delay
	 *            the delay in which all operations enqueued will be executed
	 * @param queue
	 *            {@link ExecutionQueueInterface} the queue where the operations
	 *            will be enqueued.
	 */
	public Enqueuer(ExecutionQueueInterface queue, long delay) {
		// If a check fails the constructor returns early, leaving queue null and delay 0.
		if (!ErrorManager.check(queue != null)) {
			return;
		}
		if (!ErrorManager.check(delay > 0)) {
			return;
		}
		this.queue = queue;
		this.delay = delay;
	}

	/**
	 * Cancels the timer that flushes the operation buffer.
	 */
	final synchronized void cancelTimer() {
		if (this.delayTimer != null) {
			this.delayTimer.cancel();
			this.delayTimer = null;
		}
	}

	/**
	 * Enqueue all the operations (buffered) on the queue.
	 */
	final void flush() {
		// Elements reach the queue in the order they were buffered.
		for (final ExecutionQueueInterface.QueueElement element : this.enqueuedElements) {
			this.queue.enqueue(element.getOperation(), element.getResult(), element.getPolicy());
		}
		this.enqueuedElements.clear();
	}

	/**
	 * Starts the timer who will flush all enqueued operations when the delay expires.
	 */
	final void startTimer() {
		// Only one pending flush may exist, so any earlier timer is cancelled before a new one is
		// created.
		if (this.delayTimer != null) {
			this.cancelTimer();
		}
		this.delayTimer = new Timer();
		this.delayTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					lock.acquire();
				} catch (InterruptedException exc) {
					// If interrupted while waiting for the lock, the flush is rescheduled on a new
					// timer rather than dropped.
					Enqueuer.this.startTimer();
					return;
				}
				// The flush runs while holding the lock so enqueue cannot add elements
				// mid-iteration. Clearing the timer afterwards lets the next enqueue open a fresh
				// window.
				Enqueuer.this.flush();
				Enqueuer.this.cancelTimer();
				lock.release();
			}
		}, this.delay);
	}

	/**
	 * Enqueue an operation in the buffer.
	 * 
	 * @param operation
	 *            the operation to be enqueued.
	 * @param handler
	 *            the result handler when the operation finishes.
	 * @param retryPolicy
	 *            the retry policy to be enforced.
	 */
	public void enqueue(final AsyncOperation operation, final Result handler, final ExecutionRetryPolicy retryPolicy) {
		if (!ErrorManager.check(operation != null)) {
			return;
		}
		if (!ErrorManager.check(handler != null)) {
			return;
		}
		if (!ErrorManager.check(retryPolicy != null)) {
			return;
		}
		try {
			this.lock.acquire();
		} catch (InterruptedException exc) {
			// try to reacquire the lock
			final Enqueuer target = this;
			// Retries this enqueue once on a separate timer thread with no delay; the timer is
			// cancelled when the retry runs.
			final Timer retryTimer = new Timer();
			retryTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					retryTimer.cancel();
					target.enqueue(operation, handler, retryPolicy);
				}
			}, 0);
			return;
		}
		this.enqueuedElements.addLast(new ExecutionQueueInterface.QueueElement(operation, handler, retryPolicy));
		// Only the first element of a batch starts the timer, so the delay counts from the first
		// enqueue, not the last.
		if (this.delayTimer == null) {
			this.startTimer();
		}

		lock.release();
	}
}
