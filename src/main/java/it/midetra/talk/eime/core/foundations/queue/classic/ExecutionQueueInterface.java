package it.midetra.talk.eime.core.foundations.queue.classic;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.callback.Result;

/**
 * Interface specifying capabilities of an execution queue.
 * 
 */
public interface ExecutionQueueInterface extends ExecutionQueueCommander {
	/**
	 * Interface for monitoring queue executions.
	 * 
	 * 
	 */
	interface ExecutionQueueEventListener {
		/**
		 * Indicates that an operation has been executed (successfully or not).
		 * 
		 * @param sender
		 *            the queue sending the notification.
		 * @param elementExecuted
		 *            the element executed.
		 * @param isSuccessful
		 *            indicated whether the operation has been successful or not.
		 */
		void onOperationExecuted(ExecutionQueueInterface sender, ExecutionQueueInterface.QueueElement elementExecuted, boolean isSuccessful);

		/**
		 * Indicates that the current operation is being executed.
		 * 
		 * @param sender
		 *            the queue sending the notification.
		 * @param elementExecuting
		 *            the current {@link QueueElement}.
		 */
		void onOperationExecuting(ExecutionQueueInterface sender, ExecutionQueueInterface.QueueElement elementExecuting);

		/**
		 * Indicates that the queue is empty.
		 * 
		 * @param sender
		 *            the queue sending the notification.
		 */
		void onQueueEmpty(ExecutionQueueInterface sender);

		/**
		 * Indicates that the queue has been paused.
		 * 
		 * @param sender
		 *            the queue sending the notification.
		 */
		void onQueuePaused(ExecutionQueueInterface sender);

		/**
		 * Indicates that the queue has started.
		 * 
		 * @param sender
		 *            the queue sending the notification.
		 */
		void onQueueStarted(ExecutionQueueInterface sender);

		/**
		 * Indicates that the queue has been stopped.
		 * 
		 * @param sender
		 *            the queue sending the notification.
		 */
		void onQueueStopped(ExecutionQueueInterface sender);
	}

	/**
	 * Element in the queue.
	 * 
	 */
    class QueueElement {

		/**
		 * The {@link AsyncOperation} to be executed.
		 */
		private AsyncOperation operation;

		/**
		 * The parameter to be set on the operation.
		 */
		private Object parameter;

		/**
		 * The handler to manage the operation status when the operation is completed (success and failure also).
		 */
		private Result result;

		/**
		 * The {@link ExecutionRetryPolicy} applied for this queue element.
		 */
		private ExecutionRetryPolicy policy;

		/**
		 * Specifies if the element is invalidated
		 */
		private boolean invalidated;

		/**
		 * Initializes a new instance of the class
		 * 
		 * @param operation
		 *            the {@link AsyncOperation} associated to this {@link QueueElement}
		 * @param handler
		 *            handler associated for the {@link AsyncOperation} associated
		 * @param policy
		 *            policy associated for the {@link AsyncOperation} associated
		 */
		public QueueElement(AsyncOperation operation, Result handler, ExecutionRetryPolicy policy) {
			// parameter is not set here and stays null until setParameter. invalidated starts
			// false.
			this.operation = operation;
			this.result = handler;
			// No null checks here. Enqueuer rejects null arguments before building an element, and
			// other callers must do the same.
			this.policy = policy;
		}

		/**
		 * Returns the {@link AsyncOperation} to be executed.
		 * 
		 * @return the {@link AsyncOperation} to be executed.
		 */
		public AsyncOperation getOperation() {
			return this.operation;
		}

		/**
		 * Returns the parameter associated to the operation.
		 * 
		 * @return the parameter associated to the operation.
		 */
		public Object getParameter() {
			return this.parameter;
		}

		/**
		 * Returns the {@link ExecutionRetryPolicy} applied for this queue element.
		 * 
		 * @return the policy applied for the element.
		 */
		public ExecutionRetryPolicy getPolicy() {
			// Returns the stored policy itself. ExecutionRetryPolicy offers clone() for callers
			// that need a separate copy per element.
			return this.policy;
		}

		/**
		 * Returns the handler to manage the operation status when the operation is completed (success and failure also).
		 * 
		 * @return handler associated
		 */
		public Result getResult() {
			// This is the handler passed to the constructor. Unlike the operation, it cannot be
			// replaced later.
			return this.result;
		}

		/**
		 * Invalidate the element
		 */
		public void invalidate() {
			// Invalidation is one-way: no method clears the flag. It only marks the element;
			// skipping or removing it is up to whoever holds the element.
			this.invalidated = true;
		}

		/**
		 * Check if element is invalidated.
		 * 
		 * @return true if invalidated, false otherwise
		 */
		public boolean isInvalidated() {
			return this.invalidated;
		}

		/**
		 * Sets the {@link AsyncOperation} to be executed.
		 * 
		 * @param operation
		 *            the {@link AsyncOperation} associated to this {@link QueueElement}
		 */
		public void setOperation(AsyncOperation operation) {
			// The operation may be swapped after construction, while the result handler and the
			// policy stay fixed.
			this.operation = operation;
		}

		/**
		 * Sets the parameter to be set on the operation.
		 * 
		 * @param parameter
		 *            the parameter to be stored.
		 */
		public void setParameter(Object parameter) {
			// The parameter is stored by reference alongside the operation.
			this.parameter = parameter;
		}
	}

	/**
	 * Adds an event listener to the queue.
	 * 
	 * @param listener
	 *            the listener to be added.
	 */
	void addEventListener(ExecutionQueueEventListener listener);

	/**
	 * Dequeue the first element in the queue, if able.
	 * 
	 * @return the element dequeued or null.
	 */
	QueueElement dequeue();

	/**
	 * Enqueue an operation in the queue.
	 * 
	 * @param operation
	 *            the operation to be added to the queue.
	 */
	void enqueue(AsyncOperation operation);

	/**
	 * Enqueue an operation in the queue.
	 * 
	 * @param operation
	 *            the operation to be executed.
	 * @param handler
	 *            the {@link Result} that handles the operation lifetime.
	 */
	void enqueue(AsyncOperation operation, Result handler);

	/**
	 * Enqueue an operation in the queue.
	 * 
	 * @param operation
	 *            the operation to be executed.
	 * @param handler
	 *            the {@link Result} that handles the operation lifetime.
	 * @param policy
	 *            the {@link ExecutionRetryPolicy} to be applied.
	 */
	void enqueue(AsyncOperation operation, Result handler, ExecutionRetryPolicy policy);

	/**
	 * Indicates the queue identifier.
	 * 
	 * @return an identifier for the queue
	 */
	String getIdentifier();

	/**
	 * Invalidate the operations of the given class.
	 * 
	 * @param theClass
	 *            the class to check for invalidation.
	 */
	void invalidateClassOf(Class theClass);

	/**
	 * Indicates if the buffer is empty.
	 * 
	 * @return true if is empty
	 */
	boolean isEmpty();

	/**
	 * Indicates if queue is paused.
	 * 
	 * @return true if paused.
	 */
	boolean isPaused();

	/**
	 * Indicates if queue has started.
	 * 
	 * @return true if started.
	 */
	boolean isStarted();

	/**
	 * Indicates if queue has stopped.
	 * 
	 * @return true if stopped.
	 */
	boolean isStopped();

	/**
	 * Removes element from the queue.
	 * 
	 * @param value
	 *            the element to be removed.
	 */
	void remove(QueueElement value);

	/**
	 * Removes event listener from the queue.
	 * 
	 * @param listener
	 *            the listener to be removed.
	 */
	void removeEventListener(ExecutionQueueEventListener listener);

	/**
	 * Sets the delay between queue executions.
	 * 
	 * @param milliseconds
	 *            the delay between queue executions.
	 */
	void setDelay(long milliseconds);

	/**
	 * Sets the priority of the queue.
	 * 
	 * @param priority
	 *            the level of priority.
	 */
	void setPriority(int priority);

	/**
	 * Indicates how many elements are into the queue buffer.
	 * 
	 * @return the number of elements in the buffer.
	 */
	int size();
}
