package it.midetra.talk.eime.core.foundations.queue.classic;

/**
 * QueueElement retry policy interface.
 * 
 */
public interface ExecutionRetryPolicy
{
	/**
	 * Clones the retry policy object.
	 * 
	 * @return the cloned object.
	 */
	ExecutionRetryPolicy clone();

	/**
	 * Indicates if the last failed operation must be launched again.
	 * 
	 * @return true if the operation must be retried, otherwise false
	 */
	boolean mustRetry();
}
