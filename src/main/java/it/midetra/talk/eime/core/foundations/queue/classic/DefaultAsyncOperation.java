package it.midetra.talk.eime.core.foundations.queue.classic;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;

/**
 * Asynchronous operation with empty reset and stop implementations.
 * 
 */
public abstract class DefaultAsyncOperation extends AsyncOperation
{
	/**
	 * Subclasses only implement execute; reset and stop do nothing.
	 */
	@Override
	public void reset()
	{
	}

	@Override
	public void stop()
	{
	}
}
