/*
 * Gathers the optional parameters an interaction may need, as nullable fields with plain getters
 * and setters. These are accepted formats, an address, a phone number, a URL, a date type and
 * eight Date bounds. No validation or defaulting happens here. Callers must treat every field as
 * possibly null and keep any min/max ordering themselves.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import java.util.Date;
import java.util.List;

public class DynamicOptions {

    private List<AcceptedFormat> acceptedFormat;

    private String address;

    /**
     * Borrows the DateType nested in ChannelDateMessage instead of defining one in this class.
     */
    private ChannelDateMessage.DateType dateType;

    /**
     * Bounds come as min/max pairs for start and end, each split into a date and a time field.
     * Each one is a full java.util.Date, so this class does not limit a date field to its date
     * part or a time field to its time part.
     */
    private Date maxEndDate;

    private Date maxEndTime;

    private Date maxStartDate;

    private Date maxStartTime;

    private Date minEndDate;

    private Date minEndTime;

    private Date minStartDate;

    private Date minStartTime;

    private String phoneNumber;

    private String url;

    /**
     * Returns the stored list itself, so changes made through the returned reference are seen by
     * this object.
     */
    public List<AcceptedFormat> getAcceptedFormat() {
        return acceptedFormat;
    }

    public String getAddress() {
        return address;
    }

    public ChannelDateMessage.DateType getDateType() {
        return dateType;
    }

    public Date getMaxEndDate() {
        return maxEndDate;
    }

    public Date getMaxEndTime() {
        return maxEndTime;
    }

    public Date getMaxStartDate() {
        return maxStartDate;
    }

    public Date getMaxStartTime() {
        return maxStartTime;
    }

    public Date getMinEndDate() {
        return minEndDate;
    }

    public Date getMinEndTime() {
        return minEndTime;
    }

    public Date getMinStartDate() {
        return minStartDate;
    }

    public Date getMinStartTime() {
        return minStartTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setAcceptedFormat(List<AcceptedFormat> acceptedFormat) {
        this.acceptedFormat = acceptedFormat;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDateType(ChannelDateMessage.DateType dateType) {
        this.dateType = dateType;
    }

    public void setMaxEndDate(Date maxEndDate) {
        this.maxEndDate = maxEndDate;
    }

    public void setMaxEndTime(Date maxEndTime) {
        this.maxEndTime = maxEndTime;
    }

    public void setMaxStartDate(Date maxStartDate) {
        this.maxStartDate = maxStartDate;
    }

    public void setMaxStartTime(Date maxStartTime) {
        this.maxStartTime = maxStartTime;
    }

    public void setMinEndDate(Date minEndDate) {
        this.minEndDate = minEndDate;
    }

    public void setMinEndTime(Date minEndTime) {
        this.minEndTime = minEndTime;
    }

    public void setMinStartDate(Date minStartDate) {
        this.minStartDate = minStartDate;
    }

    public void setMinStartTime(Date minStartTime) {
        this.minStartTime = minStartTime;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
