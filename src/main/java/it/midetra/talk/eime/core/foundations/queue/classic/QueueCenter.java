package it.midetra.talk.eime.core.foundations.queue.classic;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The class is responsible to hold all groups of queues. It's responsible to manage their execution.
 * 
 */
public class QueueCenter
{
	/**
	 * Store the list of {@link QueuesGroup} which composes the center.
	 */
	private static Map<String, QueuesGroup> groups = new HashMap<String, QueuesGroup>();

	/**
	 * Indicate if the {@link QueueCenter} has been paused.
	 */
	private static boolean paused = false;

	/**
	 * Function to add a group of queues to the center.
	 * 
	 * @param group
	 *            the new group of queues to be added.
	 */
	public static void addGroup(QueuesGroup group)
	{
		// Null groups are reported through ErrorManager and ignored.
		if (!ErrorManager.check(group != null))
			return;
		// A duplicate identifier is rejected, and the group already registered under it is kept.
		if (!ErrorManager.check(!groups.containsKey(group.getIdentifier())))
			return;

		// Registration is static, so the same map is shared by every caller in the process.
		groups.put(group.getIdentifier(), group);
	}

	/**
	 * Function to clear all the operations queued on the available groups.
	 * 
	 */
	public static void clear()
	{
		// clear and rewind act on every group but leave the paused flag unchanged.
		for (QueuesGroup group : groups.values())
			group.clear();
	}

	/**
	 * Return the group with given identifier.
	 * 
	 * @param identifier
	 *            the identifier of the group to be retrieved.
	 * @return the retrieved group or null.
	 */
	public static QueuesGroup getGroup(String identifier)
	{
		if (!ErrorManager.check(identifier != null))
			return null;

		return groups.get(identifier);
	}

	/**
	 * Indicate if the class has been paused or not.
	 * 
	 * @return true if paused false otherwise.
	 */
	public static boolean isPaused()
	{
		return paused;
	}

	/**
	 * Pause all the queues groups available in the class.
	 * 
	 * @param onFinish
	 *            passed to the pause of every group.
	 */
	public static void pause(boolean onFinish)
	{
		// Only groups registered now are paused; a group added later is not paused by this call.
		for (QueuesGroup group : groups.values())
			group.pause(onFinish);
		paused = true;
	}

	/**
	 * Removes the specified group.
	 * 
	 * @param identifier
	 *            the identifier of the group to be removed.
	 */
	public static void removeGroup(String identifier)
	{
		if (!ErrorManager.check(identifier != null))
			return;
		if (!ErrorManager.check(groups.containsKey(identifier)))
			return;

		groups.remove(identifier);
	}

	/**
	 * Reactivate all paused {@link QueuesGroup} elements.
	 * 
	 */
	public static void resume()
	{
		for (QueuesGroup group : groups.values())
			group.resume();
		paused = false;
	}

	/**
	 * Rewind each queue of each group.
	 * 
	 */
	public static void rewind()
	{
		for (QueuesGroup group : groups.values())
			group.rewind();
	}

	/**
	 * Marks the center as paused.
	 * 
	 */
	public static void stop()
	{
		// Only sets the flag; no group is notified, and resume clears it.
		paused = true;
	}
}
