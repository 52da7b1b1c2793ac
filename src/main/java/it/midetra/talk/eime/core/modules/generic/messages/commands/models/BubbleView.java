package it.midetra.talk.eime.core.modules.generic.messages.commands.models;

/**
 * The view part of a command's bubble, as read from the JSON payload (no field is read yet).
 */
public class BubbleView {
}
