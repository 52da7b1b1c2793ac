/*
 * Gives TimeDelay the amounts it subtracts on decrease and adds on increase.
 */
package it.midetra.talk.eime.core.foundations.time;

public interface TimeDelayLERPPolicy {
	double getDecreaseFactor(TimeDelay delay);

	double getIncreaseFactor(TimeDelay delay);
}
