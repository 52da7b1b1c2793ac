/*
 * Names the three profile kinds: consumer, business and micro business.
 */
package it.dalvara.windmanager.model.profile;

public enum ProfileType {
    CONSUMER,
    BUSINESS,
    MICRO_BUSINESS
}
