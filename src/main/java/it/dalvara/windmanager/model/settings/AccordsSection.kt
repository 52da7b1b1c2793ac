/*
 * Groups Accord items under a title; both default to empty, and the list is mutable.
 */
package it.dalvara.windmanager.model.settings

data class AccordsSection(
    var accordsSectionTitle: String = "",
    var accordList: MutableList<Accord> = mutableListOf()
)
