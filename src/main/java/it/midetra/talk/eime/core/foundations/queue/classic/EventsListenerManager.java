package it.midetra.talk.eime.core.foundations.queue.classic;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the queue event listeners and dispatches events to them.
 * 
 */
public class EventsListenerManager {
	/**
	 * A HashSet, so adding the same listener twice registers it once, and notification order is
	 * not defined.
	 */
	private Set<ExecutionQueueInterface.ExecutionQueueEventListener> listeners = new HashSet<ExecutionQueueInterface.ExecutionQueueEventListener>();

	/**
	 * Adds an event listener.
	 * 
	 * @param listener
	 *            the {@link ExecutionQueueInterface.ExecutionQueueEventListener} interface to be added
	 */
	public void addEventListener(ExecutionQueueInterface.ExecutionQueueEventListener listener) {
		// Null listeners are reported through ErrorManager and ignored.
		if (!ErrorManager.check(listener != null)) {
			return;
		}
		this.listeners.add(listener);
	}

	/**
	 * Function to fire operationExecuted event.
	 * 
	 * @param sender
	 *            the sender of the event.
	 * @param operation
	 *            the operation executed.
	 * @param success
	 *            if the operation has been executed successfully.
	 */
	public void fireOnOperationExecuted(ExecutionQueueInterface sender, ExecutionQueueInterface.QueueElement operation, boolean success) {
		// Iterates the live set, so a listener must not add or remove listeners from this
		// callback.
		for (ExecutionQueueInterface.ExecutionQueueEventListener listener : this.listeners) {
			listener.onOperationExecuted(sender, operation, success);
		}
	}

	/**
	 * Function to fire operationExecuting event.
	 * 
	 * @param sender
	 *            the sender of the event.
	 * @param operation
	 *            the operation to be executed.
	 */
	public void fireOnOperationExecuting(ExecutionQueueInterface sender, ExecutionQueueInterface.QueueElement operation) {
		for (ExecutionQueueInterface.ExecutionQueueEventListener listener : this.listeners) {
			listener.onOperationExecuting(sender, operation);
		}
	}

	/**
	 * Function to fire queueEmpty event.
	 * 
	 * @param sender
	 *            the sender of the event.
	 */
	public void fireOnQueueEmpty(ExecutionQueueInterface sender) {
		// Iterates over a copy, so a listener may add or remove listeners from onQueueEmpty
		// without a ConcurrentModificationException.
		for (ExecutionQueueInterface.ExecutionQueueEventListener listener : new HashSet<ExecutionQueueInterface.ExecutionQueueEventListener>(this.listeners)) {
			listener.onQueueEmpty(sender);
		}
	}

	/**
	 * Function to fire queuePaused event.
	 * 
	 * @param sender
	 *            the sender of the event.
	 */
	public void fireOnQueuePaused(ExecutionQueueInterface sender) {
		for (ExecutionQueueInterface.ExecutionQueueEventListener listener : this.listeners) {
			listener.onQueuePaused(sender);
		}
	}

	/**
	 * Function to fire queueStarted event.
	 * 
	 * @param sender
	 *            the sender of the event.
	 */
	public void fireOnQueueStarted(ExecutionQueueInterface sender) {
		for (ExecutionQueueInterface.ExecutionQueueEventListener listener : this.listeners) {
			listener.onQueueStarted(sender);
		}
	}

	/**
	 * Function to fire queueStopped event.
	 * 
	 * @param sender
	 *            the sender of the event.
	 */
	public void fireOnQueueStopped(ExecutionQueueInterface sender) {
		for (ExecutionQueueInterface.ExecutionQueueEventListener listener : this.listeners) {
			listener.onQueueStopped(sender);
		}
	}

	/**
	 * Remove an event listener.
	 * 
	 * @param listener
	 *            the listener to be removed.
	 */
	public void removeEventListener(ExecutionQueueInterface.ExecutionQueueEventListener listener) {
		if (!ErrorManager.check(listener != null)) {
			return;
		}
		// Removing a listener that was never added leaves the set unchanged.
		this.listeners.remove(listener);
	}
}
