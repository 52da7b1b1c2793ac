/*
 * Supplies step sizes from the current delay: half of it to decrease, all of it to increase.
 */
package it.midetra.talk.eime.core.foundations.time;

public class DefaultLERPPolicy implements TimeDelayLERPPolicy {
	@Override
	public double getDecreaseFactor(TimeDelay delay) {
		return delay.getDelay() / 2;
	}

	@Override
	public double getIncreaseFactor(TimeDelay delay) {
		return delay.getDelay();
	}
}
