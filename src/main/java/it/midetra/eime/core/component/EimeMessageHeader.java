/*
 * Keeps each header field as an ordinary key of the underlying map, with getters and setters that
 * read and write those keys. The copy constructor also makes sure there is an arguments object, so
 * getArguments on a copy returns one already stored in the message.
 */
package it.midetra.eime.core.component;

import java.util.Date;

/**
 * The header fields of an {@link EimeMessage}, kept as keys of the message object itself so that a
 * message converts to JSON and back without loss.
 */
public abstract class EimeMessageHeader extends EimeMessageObject {

    public static final String VERB = "verb";
    public static final String RECIPIENT = "recipient";
    public static final String SENDER = "sender";
    public static final String DOMAIN = "domain";
    public static final String SUBJECT = "subject";
    public static final String IDENTIFIER = "identifier";
    public static final String CREATION_DATE = "creationDate";
    public static final String RESULT_REQUESTED = "resultRequested";
    public static final String ARGUMENTS = "arguments";
    public static final String IS_RESULT = "isResult";
    public static final String RESULT = "result";
    public static final String CODE = "code";
    public static final String DETAILS = "details";
    public static final String SOURCE = "source";

    protected EimeMessageHeader() {
        super();
    }

    /**
     * A missing, null or non-object ARGUMENTS value, including a string of JSON, is replaced with
     * an empty object and is not parsed.
     */
    protected EimeMessageHeader(EimeMessageObject other) {
        super(other);
        if (!(get(ARGUMENTS) instanceof EimeMessageObject)) {
            add(ARGUMENTS, new EimeMessageObject());
        }
    }

    public String getVerb() {
        return getString(VERB);
    }

    public void setVerb(String verb) {
        add(VERB, verb);
    }

    public String getRecipient() {
        return getString(RECIPIENT);
    }

    public void setRecipient(String recipient) {
        add(RECIPIENT, recipient);
    }

    public String getSender() {
        return getString(SENDER);
    }

    public void setSender(String sender) {
        add(SENDER, sender);
    }

    public String getDomain() {
        return getString(DOMAIN);
    }

    public void setDomain(String domain) {
        add(DOMAIN, domain);
    }

    public String getSubject() {
        return getString(SUBJECT);
    }

    public void setSubject(String subject) {
        add(SUBJECT, subject);
    }

    public String getIdentifier() {
        return getString(IDENTIFIER);
    }

    public void setIdentifier(String identifier) {
        add(IDENTIFIER, identifier);
    }

    /**
     * A missing or non-numeric creationDate gives a Date at time zero.
     */
    public Date getCreationDate() {
        Long time = getLong(CREATION_DATE);
        return new Date(time == null ? 0L : time);
    }

    /**
     * A null date stores null, which reads back as time zero.
     */
    public void setCreationDate(Date date) {
        add(CREATION_DATE, date == null ? null : date.getTime());
    }

    /**
     * Only a Boolean true, or the text "true" in any letter case, counts as true; a missing key
     * gives false.
     */
    public boolean getResultRequested() {
        return Boolean.TRUE.equals(getBoolean(RESULT_REQUESTED));
    }

    public void setResultRequested(boolean resultRequested) {
        add(RESULT_REQUESTED, resultRequested);
    }

    /**
     * The empty object created here is stored, so additions to the returned object reach the
     * message. A JSON string is parsed into an object that is not stored, so additions to that
     * object are lost.
     */
    public EimeMessageObject getArguments() {
        EimeMessageObject arguments = getObject(ARGUMENTS);
        if (arguments == null) {
            arguments = new EimeMessageObject();
            add(ARGUMENTS, arguments);
        }
        return arguments;
    }

    /**
     * Null stores null; the next getArguments then replaces it with an empty object.
     */
    public void setArguments(EimeMessageObject arguments) {
        add(ARGUMENTS, arguments);
    }

    /** The code of a result, or null. */
    public String getCode() {
        return getString(CODE);
    }

    /** The text (details) of a result, or null. */
    public String getMessage() {
        return getString(DETAILS);
    }
}
