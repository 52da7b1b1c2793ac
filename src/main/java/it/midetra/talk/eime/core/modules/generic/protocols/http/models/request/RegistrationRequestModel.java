/*
 * Empty abstract base type for registration request bodies, extended by
 * StandardRegistrationRequestModel.
 */
package it.midetra.talk.eime.core.modules.generic.protocols.http.models.request;

public abstract class RegistrationRequestModel
{
}
