/*
 * Carries a client version check as a mutable channel message. The request side fills osCode,
 * apiVersion, buildNumber and packageName, while status, errorCode and errorMessage hold the
 * outcome and are set through setters or the full constructor. Each field has a getter, and equals
 * uses these getters to compare two messages field by field after the base-class check. The
 * message type defaults to cmd_check_client_version but can be replaced by the full constructor or
 * setType, and the message always reports itself as volatile.
 */
package it.midetra.talk.eime.core.modules.generic.messages.commands;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;
import it.midetra.talk.eime.core.modules.generic.messages.models.ErrorMessage;

import java.util.List;

/**
 * Check version of the client installed to the API actually running.
 */
public class CommandCheckVersionMessage extends MutableChannelMessage {
    public static final String TYPE = "cmd_check_client_version";

    private MessageType type = new MessageTypeImpl<>(TYPE, CommandCheckVersionMessage.class);

    /**
     * Stays 0 unless it is set through the full constructor or setStatus, since the other
     * constructors leave it untouched.
     */
    private int status;
    private String osCode;
    private int apiVersion;
    private int buildNumber;
    private String errorCode;
    private String packageName;
    private List<ErrorMessage> errorMessage;

    public CommandCheckVersionMessage() {
    }

    /**
     * Builds the request form of the message, so status remains 0 and errorCode and errorMessage
     * stay null.
     */
    public CommandCheckVersionMessage(String osCode, int apiVersion, int buildNumber, String packageName) {
        this.osCode = osCode;
        this.apiVersion = apiVersion;
        this.buildNumber = buildNumber;
        this.packageName = packageName;
    }

    /**
     * Sets every field, including type, which replaces the default built from TYPE. Passing null
     * as type leaves getType returning null.
     */
    public CommandCheckVersionMessage(int status, String osCode, int apiVersion, int buildNumber, String errorCode, String packageName, List<ErrorMessage> errorMessage, MessageType type) {
        this.status = status;
        this.osCode = osCode;
        this.apiVersion = apiVersion;
        this.buildNumber = buildNumber;
        this.errorCode = errorCode;
        this.packageName = packageName;
        this.errorMessage = errorMessage;
        this.type = type;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    public int getBuildNumber() {
        return buildNumber;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    public String getOsCode() {
        return osCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getStatus() {
        return status;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setBuildNumber(int buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(List<ErrorMessage> errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setOsCode(String osCode) {
        this.osCode = osCode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // Only the four request fields travel to the clone. Its status is 0, its error fields are
        // null, and its type is the default built from TYPE, even if this message carried a
        // different one.
        return new CommandCheckVersionMessage(osCode, apiVersion, buildNumber, packageName);
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null && object instanceof CommandCheckVersionMessage) {
            CommandCheckVersionMessage that = (CommandCheckVersionMessage) object;
            // The int fields are boxed for DataChecker.equals. The type field is not among the
            // compared fields.
            result = super.equals(object) &&
                    DataChecker.equals(this.status, that.getStatus()) &&
                    DataChecker.equals(this.osCode, that.getOsCode()) &&
                    DataChecker.equals(this.apiVersion, that.getApiVersion()) &&
                    DataChecker.equals(this.buildNumber, that.getBuildNumber()) &&
                    DataChecker.equals(this.errorCode, that.getErrorCode()) &&
                    DataChecker.equals(this.packageName, that.getPackageName()) &&
                    DataChecker.equals(this.errorMessage, that.getErrorMessage());
        }

        return result;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {

        this.type = type;
    }

    @Override
    public Boolean isVolatile() {
        return true;
    }

    /**
     * Static accessor that returns the same constant as TYPE.
     */
    public static String getTYPE() {
        return TYPE;
    }

}
