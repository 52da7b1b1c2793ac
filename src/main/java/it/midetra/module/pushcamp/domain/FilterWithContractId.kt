/*
 * Pairs a key, value and FilterType with a contract id.
 */
package it.midetra.module.pushcamp.domain

data class FilterWithContractId(val contractId: String, val key: String, val value: String, val type: FilterType)
