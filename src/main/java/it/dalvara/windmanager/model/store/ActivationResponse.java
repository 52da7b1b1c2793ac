/*
 * Names the three results of an activation: OK, KO or already done.
 */
package it.dalvara.windmanager.model.store;

public enum ActivationResponse {
    ACTIVATION_OK,
    ACTIVATION_KO,
    ACTIVATION_ALREADY_DONE
}
