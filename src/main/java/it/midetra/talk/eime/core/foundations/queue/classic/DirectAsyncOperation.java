/*
 * Adapts a synchronous body to the asynchronous operation contract: execute runs onExecute on the
 * caller's thread, then reports success with a null value.
 */
package it.midetra.talk.eime.core.foundations.queue.classic;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.callback.Result;

public abstract class DirectAsyncOperation extends AsyncOperation
{
	@Override
	public final void execute(Result handler)
	{
		this.onExecute();
		// This is reached only if onExecute returns without throwing.
		handler.success(null);
	}

	public abstract void onExecute();

	@Override
	public void reset()
	{
	}

	@Override
	public void stop()
	{
	}
}
