package com.evdenor.manager.iam;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdenor.manager.PIOGenerated;

import java.net.URL;

/**
 * EvdeNorMessageAction to be used when a message-action (Open dialog,
 * alert or fullscreen) has to be taken.
 *
 */
public final class EvdeNorMessageAction extends EvdeNorAction implements Parcelable {

    private String content;
    private URL url;
    private EvdeNorMessageViewType viewType;

    private String eventType;

    private EvdeNorMessageAction(Parcel source) {
        content = source.readString();
        url = (URL) source.readSerializable();
        viewType = (EvdeNorMessageViewType) source.readSerializable();
        eventType = source.readString();
    }

    /**
     * Instantiates a new evdenor message action.
     */
    public EvdeNorMessageAction() {
    }

    /**
     * Gets the event type
     *
     * @return the eventType
     */
    public String getEventType() {
        return eventType;
    }

    /**
     * Sets the event type
     *
     * @param eventType the event type
     */
    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Gets the content.
     *
     * @return the content
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the content.
     *
     * @param content the content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Gets the url.
     *
     * @return the url
     */
    public URL getUrl() {
        return url;
    }

    /**
     * Sets the url.
     *
     * @param url the url
     */
    public void setUrl(URL url) {
        this.url = url;
    }

    /**
     * Gets the view type.
     *
     * @return the view type
     */
    public EvdeNorMessageViewType getViewType() {
        return viewType;
    }

    /**
     * Sets the view type.
     *
     * @param viewType the view type
     */
    public void setViewType(EvdeNorMessageViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * Generated implementation for Parcelable interface.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EvdeNorMessageAction> CREATOR = new Parcelable.Creator<EvdeNorMessageAction>() {

        /**
         * {@inheritDoc}
         */
        @Override
        @PIOGenerated
        public EvdeNorMessageAction createFromParcel(Parcel source) {
            return new EvdeNorMessageAction(source);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @PIOGenerated
        public EvdeNorMessageAction[] newArray(int size) {
            return new EvdeNorMessageAction[size];
        }
    };

    /**
     * Generated implementation for Parcelable interface.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeSerializable(url);
        dest.writeSerializable(viewType);
        dest.writeString(eventType);
    }
}
