package it.midetra.talk.eime.core.modules.generic.messages.models;

/**
 * One action the service offers with a message, as it comes in the message's JSON. The SDK only
 * carries the list along with the message; it reads no field of it.
 */
public class AdamServiceActionModel {
}
