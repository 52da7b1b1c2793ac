/*
 * Measures the nanoseconds between start and stop with System.nanoTime, and logs them as seconds
 * together with whether the calling thread is the Android main thread. Every method except the two
 * getters does nothing while EIMeLogger is disabled, so elapsed time then stays zero or keeps its
 * last value.
 */
package it.midetra.talk.eime.core.foundations.profiling;

import android.os.Looper;

import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;

/**
 * Simple profiler to calculate operations elapsed time IN SECONDS
 * 
 */
public class Profiler
{
	private long startTime = 0;

	private long elapsedTime = 0;

	public double getElapsedSeconds()
	{
		// Converts nanoseconds to seconds: for example, 1500000000 becomes 1.5.
		return elapsedTime / 1000000000.0;
	}

	public long getElapsedTime()
	{
		return elapsedTime;
	}

	public void log()
	{
		if (!EIMeLogger.isEnabled())
			return;

		boolean isOnUiThread = (Thread.currentThread() == Looper.getMainLooper().getThread());
		EIMeLogger.logMethod("PROFILER", "Elapsed " + this.getElapsedSeconds() + "*isOnUiThread*" + isOnUiThread);
	}

	public void start()
	{
		if (!EIMeLogger.isEnabled())
			return;

		startTime = System.nanoTime();
	}

	public void stop()
	{
		if (!EIMeLogger.isEnabled())
			return;

		elapsedTime = System.nanoTime() - startTime;
	}

	public void log(String comment)
	{
		if (!EIMeLogger.isEnabled())
			return;

		boolean isOnUiThread = (Thread.currentThread() == Looper.getMainLooper().getThread());
		EIMeLogger.logMethod("PROFILER " + comment, "Elapsed " + this.getElapsedSeconds() + "*isOnUiThread*" + isOnUiThread);
	}
}
