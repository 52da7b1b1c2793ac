/*
 * Registration request carrying password and sid, leaving email and lineId null.
 */
package it.dalvara.windmanager.auth

class RegistrationPasswordRequest(password: String, sid: String) : RegistrationRequest(null, password, sid, null)
