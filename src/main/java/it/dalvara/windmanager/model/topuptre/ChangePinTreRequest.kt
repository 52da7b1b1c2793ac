/*
 * Holds three pin strings: the old one and two entries of the new one.
 */
package it.dalvara.windmanager.model.topuptre

data class ChangePinTreRequest(
        var oldPin: String,
        var newPin1: String,
        var newPin2: String
)
