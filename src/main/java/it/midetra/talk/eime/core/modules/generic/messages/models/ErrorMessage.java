package it.midetra.talk.eime.core.modules.generic.messages.models;

/**
 * One error text of a version-check reply, as it comes in the JSON. The SDK only carries the list
 * along with the reply; it reads no field of it.
 */
public class ErrorMessage {
}
