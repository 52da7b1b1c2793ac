/*
 * Registration request carrying email and sid, leaving password and lineId null.
 */
package it.dalvara.windmanager.auth

class RegistrationEmailRequest(email: String, sid: String) : RegistrationRequest(email, null, sid, null)
