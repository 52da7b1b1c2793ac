package it.midetra.talk.eime.core.foundations.queue.classic;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.queue.classic.types.NullExecutionQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * Groups together all the available queues, permitting to manage all of them together.
 * 
 */
public class QueuesGroup
{
	/**
	 * The queue list.
	 */
	private Map<String, ExecutionQueueInterface> queues = new HashMap<String, ExecutionQueueInterface>();

	/**
	 * Indicates if the group has been paused.
	 */
	private boolean paused = false;

	/**
	 * The group identifier.
	 */
	private final String identifier;

	/**
	 * Initializes a new instance of the class
	 * 
	 * @param identifier
	 *            the group identifier, must not be null.
	 */
	public QueuesGroup(String identifier)
	{
		// Unlike the other checks, a null identifier throws, because it is final and serves as the
		// map key in QueueCenter.
		if (identifier == null)
			throw new IllegalArgumentException();
		this.identifier = identifier;
	}

	/**
	 * Function to add a queue to the group.
	 * 
	 * @param queue
	 *            the queue to be added.
	 */
	public void addQueue(ExecutionQueueInterface queue)
	{
		if (!ErrorManager.check(queue != null))
			return;
		// A duplicate queue identifier is rejected, and the queue already registered is kept.
		if (!ErrorManager.check(!queues.containsKey(queue.getIdentifier())))
			return;

		queues.put(queue.getIdentifier(), queue);
	}

	/**
	 * Function to clear all the operations queued on the available queues.
	 * 
	 */
	public void clear()
	{
		// Queues are driven only through their ExecutionQueueCommander methods.
		for (ExecutionQueueCommander cmd : queues.values())
			cmd.clear();
	}

	/**
	 * Return the identifier of the group.
	 * 
	 * @return the identifier of the group.
	 */
	public String getIdentifier()
	{
		return this.identifier;
	}

	/**
	 * Return the queue with the given identifier.
	 * 
	 * @param identifier
	 *            the identifier of the queue requested.
	 * @return the queue found.
	 */
	public ExecutionQueueInterface getQueue(String identifier)
	{
		if (!ErrorManager.check(identifier != null))
			return null;
		// An unknown identifier is reported through ErrorManager and null is returned.
		if (!ErrorManager.check(queues.containsKey(identifier)))
			return null;

		return queues.containsKey(identifier) ? queues.get(identifier) : new NullExecutionQueue();
	}

	/**
	 * Indicate if the class has been paused or not.
	 * 
	 * @return true if paused false otherwise.
	 */
	public boolean isPaused()
	{
		return paused;
	}

	/**
	 * Pause all the queues available in the class.
	 * 
	 * @param onFinish
	 *            passed to the pause of every queue.
	 */
	public void pause(boolean onFinish)
	{
		// paused becomes true only after every queue has been told to pause.
		for (ExecutionQueueCommander cmd : queues.values())
			cmd.pause(onFinish);
		paused = true;
	}

	/**
	 * Removes the specified queue.
	 * 
	 * @param identifier
	 *            the identifier of the queue to be removed.
	 */
	public void removeQueue(String identifier)
	{
		if (!ErrorManager.check(identifier != null))
			return;
		if (!ErrorManager.check(queues.containsKey(identifier)))
			return;

		queues.remove(identifier);
	}

	/**
	 * Reactivate all paused queue elements.
	 * 
	 */
	public void resume()
	{
		for (ExecutionQueueCommander cmd : queues.values())
			cmd.resume();
		paused = false;
	}

	/**
	 * Rewind each queue.
	 * 
	 */
	public void rewind()
	{
		for (ExecutionQueueCommander cmd : queues.values())
			cmd.rewind();
	}

	/**
	 * Marks the group as paused.
	 * 
	 */
	public void stop()
	{
		// Only sets the flag; no queue is notified, and resume clears it.
		paused = true;
	}
}
