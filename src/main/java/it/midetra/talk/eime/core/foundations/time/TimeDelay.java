/*
 * Keeps a delay between min and max that is stepped down or up by amounts from a pluggable policy.
 * Reads, writes and the timer task all hold lock. resetDelayed returns the delay to min after a
 * timeout; decrease cancels that pending reset, increase does not.
 */
package it.midetra.talk.eime.core.foundations.time;

import java.util.Timer;
import java.util.TimerTask;

public class TimeDelay {
	private double delay;
	Object lock = new Object();
	private Timer resetTimer = new Timer();
	/**
	 * Checked by the task under lock, so a cancel that happens after the task is queued still
	 * stops the reset.
	 */
	boolean resetTimerCancelled = false;
	private double min;
	private double max;
	private TimeDelayLERPPolicy policy;

	public TimeDelay(double min, double max, TimeDelayLERPPolicy policy) {
		this.min = min;
		this.max = max;
		this.policy = policy;
	}

	public void cancelDelayedReset() {
		synchronized (lock) {
			if (resetTimer != null) {
				resetTimerCancelled = true;
				resetTimer.cancel();
			}
		}
	}

	public void decrease() {
		cancelDelayedReset();
		synchronized (lock) {
			delay -= policy.getDecreaseFactor(this);
			if (delay < min)
				delay = min;
		}
	}

	/**
	 * The field starts at 0, so before any step this reports min when min is above 0.
	 */
	public double getDelay() {
		synchronized (lock) {
			if (delay < min)
				return min;
			if (delay >= max)
				return max;
			return delay;
		}
	}

	public double getMax() {
		return max;
	}

	public double getMin() {
		return min;
	}

	public TimeDelayLERPPolicy getPolicy() {
		return policy;
	}

	public void increase() {
		synchronized (lock) {
			delay += policy.getIncreaseFactor(this);
			if (delay > max)
				delay = max;
		}
	}

	public void reset() {
		synchronized (lock) {
			delay = min;
		}
	}

	public void resetDelayed(long timeout) {
		synchronized (lock) {
			if (resetTimer != null) {
				resetTimer.cancel();
				// A cancelled Timer cannot schedule again, hence a fresh Timer and a cleared flag.
				resetTimerCancelled = false;
				resetTimer = new Timer();
				resetTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						synchronized (lock) {
							if (resetTimerCancelled == false)
								reset();
						}
					}
				}, timeout);
			}
		}
	}
}
