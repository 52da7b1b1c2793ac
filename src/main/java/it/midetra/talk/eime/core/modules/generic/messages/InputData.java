/*
 * Pairs a DynamicChoice with a DynamicInteraction as a mutable bean; either may be null, and
 * nothing here requires one or both to be set.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

public class InputData {

    private DynamicChoice choice;

    private DynamicInteraction interaction;

    public DynamicChoice getChoice() {
        return choice;
    }

    public DynamicInteraction getInteraction() {
        return interaction;
    }

    public void setChoice(DynamicChoice choice) {
        this.choice = choice;
    }

    public void setInteraction(DynamicInteraction interaction) {
        this.interaction = interaction;
    }

}
