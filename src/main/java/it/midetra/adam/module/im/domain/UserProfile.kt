/*
 * Pairs a user with a numeric profile id and a registration date stored as a Long.
 */
package it.midetra.adam.module.im.domain

data class UserProfile (var id: Long,
                val user: User,
                val registrationDate: Long)
