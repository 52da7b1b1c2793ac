/*
 * Holds one entry of a choice list: a command string, the channel messages shown for it, and a
 * nested DynamicInteraction. Each is null until set.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;

import java.util.List;

public class DynamicListChoice {

    private String command;

    private List<ChannelMessage> content;

    /**
     * Uses the same interaction bean as InputData, so one entry can carry its own type, action and
     * options.
     */
    private DynamicInteraction interaction;

    public String getCommand() {
        return command;
    }

    public List<ChannelMessage> getContent() {
        return content;
    }

    public DynamicInteraction getInteraction() {
        return interaction;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setContent(List<ChannelMessage> content) {
        this.content = content;
    }

    public void setInteraction(DynamicInteraction interaction) {
        this.interaction = interaction;
    }

}
