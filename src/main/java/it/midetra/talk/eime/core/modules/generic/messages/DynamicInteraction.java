/*
 * Holds one interactive action as a plain mutable bean: a Type value saying what kind of
 * interaction it is, an action string, a list of channel messages as content, and a DynamicOptions
 * object. Every field stays null until its setter is called, and nothing here checks the fields
 * against each other.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;

import java.util.List;

public class DynamicInteraction {

    private String action;

    private List<ChannelMessage> content;

    private DynamicOptions options;

    /**
     * This is the package's own Type enum, whose fromString returns null for unknown strings, so a
     * parsed value may be null here.
     */
    private Type type;

    public String getAction() {
        return action;
    }

    public List<ChannelMessage> getContent() {
        return content;
    }

    public DynamicOptions getOptions() {
        return options;
    }

    public Type getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(List<ChannelMessage> content) {
        this.content = content;
    }

    public void setOptions(DynamicOptions options) {
        this.options = options;
    }

    public void setType(Type type) {
        this.type = type;
    }

}
