/*
 * Registration request carrying only lineId; email, password and sid stay null.
 */
package it.dalvara.windmanager.auth

class RegistrationLineRequest(lineId: String) : RegistrationRequest(null, null, null, lineId)
