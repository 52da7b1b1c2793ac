/*
 * Lists three PIN states. Each one carries a display label in a private property that no code
 * outside the enum can read.
 */
package it.dalvara.windmanager.model.topuptre

enum class PinStatus(private var value: String) {
    NO_PIN("No Pin"),
    ACTIVE("Attivo"),
    TEMPORARY("Temporaneo");
}
