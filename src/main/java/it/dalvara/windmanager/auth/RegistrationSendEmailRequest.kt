/*
 * Registration request carrying only an email; the other three fields stay null.
 */
package it.dalvara.windmanager.auth

class RegistrationSendEmailRequest(email: String) : RegistrationRequest(email, null, null, null)
