/*
 * A composite message ("chat_dynamic") that groups a list of other channel messages with an
 * optional layout, selected choice strings and input data. The constructors build up from content
 * alone to content with layout, choices, input, payload and actions; any field not given stays
 * null. Equality compares all four of its own fields plus the base fields, so two messages differ
 * whenever any nested message differs under DataChecker.equals.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;
import it.midetra.talk.eime.core.modules.generic.messages.models.AdamServiceActionModel;

import java.util.List;

public class ChannelDynamicMessage<T extends DataPayload> extends BaseMessage {
    public static final String TYPE = "chat_dynamic";

    private MessageType type = null;

    /**
     * Nested messages are held by reference, and the list is not copied, so the caller's changes
     * show up here and in clones.
     */
    private List<ChannelMessage> content;
    private DynamicLayout layout;
    /**
     * Null unless a constructor that takes choices was used.
     */
    private List<String> selectedChoices;
    private InputData inputData;

    public ChannelDynamicMessage(List<ChannelMessage> content) {
        super();
        type = new MessageTypeImpl<>(TYPE, ChannelDynamicMessage.class);
        this.content = content;
    }

    public ChannelDynamicMessage(List<ChannelMessage> content, List<String> selectedChoices) {
        // this(content) sets the type and content; the choices are added afterwards.
        this(content);
        this.selectedChoices = selectedChoices;
    }

    public ChannelDynamicMessage(List<ChannelMessage> content, DynamicLayout layout, List<String> selectedChoices, InputData inputData) {
        this(content);
        this.layout = layout;
        this.selectedChoices = selectedChoices;
        this.inputData = inputData;
    }

    public ChannelDynamicMessage(List<ChannelMessage> content, DynamicLayout layout, List<String> selectedChoices, InputData inputData, T payload) {
        // Cannot chain to this(content) because super(payload) must run, so the type and content
        // are set again here.
        super(payload);
        type = new MessageTypeImpl<>(TYPE, ChannelDynamicMessage.class);
        this.content = content;
        this.layout = layout;
        this.selectedChoices = selectedChoices;
        this.inputData = inputData;
    }

    public ChannelDynamicMessage(List<ChannelMessage> content, DynamicLayout layout, List<String> selectedChoices, InputData inputData, List<AdamServiceActionModel> adamActions, T payload) {
        super(adamActions, payload);
        type = new MessageTypeImpl<>(TYPE, ChannelDynamicMessage.class);
        this.content = content;
        this.layout = layout;
        this.selectedChoices = selectedChoices;
        this.inputData = inputData;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // The copy shares the same list and object references as the original, but not the payload
        // or actions.
        return new ChannelDynamicMessage(this.content, this.layout, this.selectedChoices, this.inputData);
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    public List<ChannelMessage> getContent() {
        return content;
    }

    public DynamicLayout getLayout() {
        return layout;
    }

    public List<String> getSelectedChoices() {
        return selectedChoices;
    }

    public InputData getInputData() {
        return inputData;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChannelDynamicMessage)) {
            return false;
        }

        ChannelDynamicMessage m = (ChannelDynamicMessage)obj;

        // Compares the four own fields first; the first mismatch stops the rest.
        boolean equals = DataChecker.equals(this.content, m.getContent()) &&
                            DataChecker.equals(this.layout, m.getLayout()) &&
                            DataChecker.equals(this.selectedChoices, m.getSelectedChoices()) &&
                            DataChecker.equals(this.inputData, m.getInputData());

        // The base fields must match as well.
        return super.equals(obj) && equals;
    }
}
