/*
 * Names the three renewal kinds: offer renewal, credit threshold and time.
 */
package it.dalvara.windmanager.model.topup;

public enum RenewalType {
    OFFER_RENEWAL,
    CREDIT_THRESHOLD,
    TIME
}
