/*
 * Registration request with every inherited field set to null; its constructor is protected.
 */
package it.dalvara.windmanager.auth

class RegistrationConfirm protected constructor() : RegistrationRequest(null, null, null, null)
