/*
 * Holds the settings of a choice offered in a channel: how many entries must and may be picked,
 * the entries themselves, the messages that confirm the choice, and a VisibilityAfterSubmit value.
 * It is a plain holder with getters and setters and no checks between its fields.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;

import java.util.List;

public class DynamicChoice {

    /**
     * Defaults to 0, as maxSelectable does. Nothing here keeps it at or below maxSelectable or
     * within the size of list.
     */
    private int minSelectable;

    private int maxSelectable;

    private VisibilityAfterSubmit visibilityAfterSubmit;

    // Messages confirming the choice.
    private List<ChannelMessage> submit;

    // Available choices.
    private List<DynamicListChoice> list;

    public List<DynamicListChoice> getList() {
        return list;
    }

    public int getMaxSelectable() {
        return maxSelectable;
    }

    public int getMinSelectable() {
        return minSelectable;
    }

    public List<ChannelMessage> getSubmit() {
        return submit;
    }

    public VisibilityAfterSubmit getVisibilityAfterSubmit() {
        return visibilityAfterSubmit;
    }

    public void setList(List<DynamicListChoice> list) {
        this.list = list;
    }

    public void setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public void setMinSelectable(int minSelectable) {
        this.minSelectable = minSelectable;
    }

    public void setSubmit(List<ChannelMessage> submit) {
        this.submit = submit;
    }

    public void setVisibilityAfterSubmit(VisibilityAfterSubmit visibilityAfterSubmit) {
        this.visibilityAfterSubmit = visibilityAfterSubmit;
    }

}
