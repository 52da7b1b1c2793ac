/*
 * Pairs a member's user identifier with whether they hold admin rights.
 */
package it.midetra.adam.module.im.data.mapper

data class AddressWithAdmin(val user: String, val admin: Boolean)
