/*
 * Carries one message center entry (text, icon, deep link, rich content and sent/expiry dates) and
 * moves it between Android components as a Parcelable. Getters are public while setters are
 * package-private, so code outside the package can read a message but not change it. writeToParcel
 * and the private parcel constructor must keep the same field order. CREATOR is the entry point
 * Android uses to rebuild instances.
 */
package com.evdenor.manager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * POJO class holding message center message data.
 */
@SuppressWarnings("unused")
public class PIOMCMessage implements Parcelable {
    private String id;
    private String subject;
    private String message;
    private String iconUrl;
    private String messageCenterName;
    private String deeplinkUrl;
    private String richMessageHtml;
    private String richMessageUrl;

    /**
     * Dates are not Parcelable, so they travel through the parcel as Serializable objects.
     */
    private Date sentTimestamp;
    private Date expiryTimestamp;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one place without the other shifts every later value.
     */
    private PIOMCMessage(Parcel parcel) {
        id = parcel.readString();
        subject = parcel.readString();
        message = parcel.readString();
        iconUrl = parcel.readString();
        messageCenterName = parcel.readString();
        deeplinkUrl = parcel.readString();
        richMessageHtml = parcel.readString();
        richMessageUrl = parcel.readString();
        sentTimestamp = (Date) parcel.readSerializable();
        expiryTimestamp = (Date) parcel.readSerializable();
    }

    /**
     * The public no-argument constructor leaves every field null until package code fills it.
     */
    public PIOMCMessage() {
    }

    public String getId() {
        return id;
    }

    @PIOGenerated
    void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    @PIOGenerated
    void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    @PIOGenerated
    void setMessage(String message) {
        this.message = message;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @PIOGenerated
    void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMessageCenterName() {
        return messageCenterName;
    }

    @PIOGenerated
    void setMessageCenterName(String messageCenterName) {
        this.messageCenterName = messageCenterName;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    @PIOGenerated
    void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    /**
     * Still written to and read from the parcel, so removing the field would change the parcel
     * layout.
     */
    @Deprecated
    public String getRichMessageHtml() {
        return richMessageHtml;
    }

    void setRichMessageHtml(String richMessageHtml) {
        this.richMessageHtml = richMessageHtml;
    }

    public String getRichMessageUrl() {
        return richMessageUrl;
    }

    @PIOGenerated
    void setRichMessageUrl(String richMessageUrl) {
        this.richMessageUrl = richMessageUrl;
    }

    public Date getSentTimestamp() {
        return sentTimestamp;
    }

    @PIOGenerated
    void setSentTimestamp(Date sentTimestamp) {
        this.sentTimestamp = sentTimestamp;
    }

    public Date getExpiryTimestamp() {
        return expiryTimestamp;
    }

    @PIOGenerated
    void setExpiryTimestamp(Date expiryTimestamp) {
        this.expiryTimestamp = expiryTimestamp;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(subject);
        dest.writeString(message);
        dest.writeString(iconUrl);
        dest.writeString(messageCenterName);
        dest.writeString(deeplinkUrl);
        dest.writeString(richMessageHtml);
        dest.writeString(richMessageUrl);
        // Both dates are written last, as Serializable, and must be read back with
        // readSerializable in the same positions.
        dest.writeSerializable(sentTimestamp);
        dest.writeSerializable(expiryTimestamp);
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel the class;
     * createFromParcel delegates to the private constructor.
     */
    public static final Parcelable.Creator<PIOMCMessage> CREATOR
            = new Parcelable.Creator<PIOMCMessage>() {
        @PIOGenerated
        @Override
        public PIOMCMessage createFromParcel(Parcel in) {
            return new PIOMCMessage(in);
        }

        @PIOGenerated
        @Override
        public PIOMCMessage[] newArray(int size) {
            // Returns an array of nulls for Android to fill when unparcelling arrays of messages.
            return new PIOMCMessage[size];
        }
    };

    @PIOGenerated
    @Override
    public String toString() {
        // String fields are single-quoted and null prints as null; the dates use Date.toString.
        return "{" +
                "id='" + id + '\'' +
                ", subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", messageCenterName='" + messageCenterName + '\'' +
                ", deeplinkUrl='" + deeplinkUrl + '\'' +
                ", richMessageHtml='" + richMessageHtml + '\'' +
                ", richMessageUrl='" + richMessageUrl + '\'' +
                ", sentTimestamp=" + sentTimestamp +
                ", expiryTimestamp=" + expiryTimestamp +
                '}';
    }
}
