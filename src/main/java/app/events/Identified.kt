package app.events

interface Identified : Message2 {

    /**
     * Nullable, so any Identified message may have no id.
     */
    val id: String?
}
