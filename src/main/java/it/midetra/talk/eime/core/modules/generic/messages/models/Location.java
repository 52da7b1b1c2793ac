package it.midetra.talk.eime.core.modules.generic.messages.models;

/**
 * The place of an event, as it comes in the event's JSON. The SDK carries it with the event
 * messages and the event channel; it reads no field of it.
 */
public class Location {
}
