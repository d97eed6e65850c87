/*
 * Data holder for one tracked event that can be passed between Android components as a Parcel, or
 * serialized. getJson renders it as a request body: a "global" block with the send time and device
 * client id, plus a one-element "events" array.
 */
package com.evdenor.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PIOEvent implements Parcelable, Serializable
{
	private String eventID, eventName, extra, sessionID, timestamp;

	public PIOEvent()
	{}

	public String getEventID()
	{
		return eventID;
	}

	public void setEventID(String eventID)
	{
		this.eventID = eventID;
	}

	public String getEventName()
	{
		return eventName;
	}

	public void setEventName(String eventName)
	{
		this.eventName = eventName;
	}

	public String getExtra()
	{
		return extra;
	}

	public void setExtra(String extra)
	{
		this.extra = extra;
	}

	public String getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(String sessionID)
	{
		this.sessionID = sessionID;
	}

	public String getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(String timestamp)
	{
		this.timestamp = timestamp;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.eventID);
		dest.writeString(this.eventName);
		dest.writeString(this.extra);
		dest.writeString(this.sessionID);
		dest.writeString(this.timestamp);
	}

	/**
	 * Fields are read in the same order writeToParcel writes them; changing one order without the
	 * other would swap values between fields.
	 */
	protected PIOEvent(Parcel in)
	{
		this.eventID = in.readString();
		this.eventName = in.readString();
		this.extra = in.readString();
		this.sessionID = in.readString();
		this.timestamp = in.readString();
	}

	public static final Parcelable.Creator<PIOEvent> CREATOR = new Parcelable.Creator<PIOEvent>()
	{
		@PIOGenerated
		@Override
		public PIOEvent createFromParcel(Parcel source)
		{
			return new PIOEvent(source);
		}

		@PIOGenerated
		@Override
		public PIOEvent[] newArray(int size)
		{
			return new PIOEvent[size];
		}
	};

	@Override
	public String toString()
	{
		return "PIOE " + this.eventID + " | " + this.eventName + " | " + this.extra + " | " + this.sessionID + " | " + this.timestamp;
	}

	public String getJson()
	{
		try
		{
			JSONObject eventsObj = new JSONObject();

			JSONObject globalObj = new JSONObject();
			// sent_at is the time the JSON is built, separate from the event's own timestamp
			// field.
			globalObj.put("sent_at", PIOCommonUtils.getCurrentDateStr("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
			globalObj.put("client_id", PIODeviceProfiler.INSTANCE.getUUID());

			JSONArray eventsArr = new JSONArray();

			JSONObject obj = new JSONObject();
			obj.put("type", getEventName());
			obj.put("id", getEventID());
			obj.put("timestamp", getTimestamp());
			obj.put("session_id", getSessionID());
			String extra = getExtra();
			PIOLogger.v("PIOE cJFE extra: " + extra);
			if (!TextUtils.isEmpty(extra))
			{
				// extra is parsed as a url query string, and its key/value pairs become the
				// event's attributes object. Null or empty extra omits attributes entirely.
				JSONObject event = new JSONObject(PIOCommonUtils.urlQueryStringToMap(extra));
				obj.put("attributes", event);
			}

			eventsArr.put(obj);

			eventsObj.put("global", globalObj);
			eventsObj.put("events", eventsArr);

			PIOLogger.v("PIOE cJFE " + eventsObj.toString());
			return eventsObj.toString();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		// Reached only after a JSONException, so callers must handle a null body.
		return null;
	}
}
