package it.midetra.talk.eime.core.domain.channel.messaging;

/**
 * Direction, state, receipt status and read status of one message. Each setter is synchronized on
 * this instance.
 */
public class MessageProperties {
    private Direction direction;
    private State state;
    private ReceiptStatus receiptStatus;
    private ReadStatus readStatus;

    /**
     * Every field starts at UNDEFINED rather than null, so a default instance compares equal to
     * any other default instance.
     */
    public MessageProperties() {
        super();
        this.direction = Direction.UNDEFINED;
        this.state = State.UNDEFINED;
        this.receiptStatus = ReceiptStatus.UNDEFINED;
        this.readStatus = ReadStatus.UNDEFINED;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj != null && obj instanceof MessageProperties) {
            MessageProperties properties = (MessageProperties) obj;

            // Enum constants are singletons, so == compares values. Distinct instances with the
            // same four values are equal.
            isEqual = (this.direction == properties.direction &&
                    this.state == properties.state &&
                    this.receiptStatus == properties.receiptStatus &&
                    this.readStatus == properties.readStatus);
        }
        return isEqual;
    }

    // region GETTERS

    /**
     * Returns the message direction
     *
     * @return the message direction
     */
    public Direction getDirection() {
        return this.direction;
    }

    /**
     * Returns the message read status
     *
     * @return the message read status
     */
    public ReadStatus getReadStatus() {
        return this.readStatus;
    }

    /**
     * Returns the message receipt status
     *
     * @return the message receipt status
     */
    public ReceiptStatus getReceiptStatus() {
        return this.receiptStatus;
    }

    /**
     * Returns the message state
     *
     * @return the message state
     */
    public State getState() {
        return this.state;
    }

    // endregion

    // region SETTERS

    /**
     * Set new message direction
     *
     * @param direction the Direction to set to target message
     */
    public synchronized void setDirection(Direction direction) {
        this.direction = direction;
    }

    /**
     * Set new message read status
     *
     * @param readStatus the ReadStatus to set to target message
     */
    public synchronized void setReadStatus(ReadStatus readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * Set new message receipt status
     *
     * @param receiptStatus the ReceiptStatus to set to target message
     */
    public synchronized void setReceiptStatus(ReceiptStatus receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    /**
     * Set new message state
     *
     * @param state the State to set to target message
     */
    public synchronized void setState(State state) {
        this.state = state;
    }

    // endregion

    // region ENUMS

    public enum ReadStatus {
        /**
         * UNDEFINED in each of these enums is the value the no-arg constructor assigns.
         */
        UNDEFINED,
        NOT_APPLICABLE,
        NOT_READ,
        READ
    }

    public enum ReceiptStatus {
        UNDEFINED,
        NO_NEEDED,
        NOT_SENT,
        SENT,
        REQUESTED
    }

    public enum State {
        UNDEFINED,
        DRAFT,
        NOT_SENT,
        SENDING,
        SENT,
        SENT_TO_SERVER,
        DELIVERED,
        RECEIVED,
        REMOVING,
        ERROR
    }

    public enum Direction {
        UNDEFINED,
        OUTGOING,
        INCOMING
    }

    // endregion

    /**
     * MessageProperties constructor
     *
     * @param direction    the message direction
     * @param state        the message state
     * @param receiptStatus the message receipt status
     * @param readStatus   the message read status
     */
    public MessageProperties(Direction direction, State state, ReceiptStatus receiptStatus, ReadStatus readStatus) {
        // Unlike the no-arg constructor, arguments are stored as given. A null field here equals
        // only another null in equals.
        super();
        this.direction = direction;
        this.state = state;
        this.receiptStatus = receiptStatus;
        this.readStatus = readStatus;
    }
}
