package it.midetra.talk.eime.core.foundations.queue.classic;

/**
 * Provides abstraction of eventual queue commands.
 * 
 */
public interface ExecutionQueueCommander
{
	/**
	 * Clears current queue.
	 * 
	 */
	void clear();

	/**
	 * Indicates if queue is paused.
	 * 
	 * @return true if paused.
	 */
	boolean isPaused();

	/**
	 * Pause the queue execution.
	 * 
	 * @param onFinish
	 *            if true the queue will pause after the current operation.
	 */
	void pause(boolean onFinish);

	/**
	 * Resume the queue execution.
	 * 
	 */
	void resume();

	/**
	 * Rewind the queue.
	 * 
	 */
	void rewind();

	/**
	 * Stop the queue execution.
	 * 
	 */
	void stop();
}
