/*
 * Holds the SDK settings: API key, host, account token and name, conversion URL, riAppId, Google
 * project id and global routing URL. It carries them between three forms: a JSON config string
 * parsed by the String constructor, a Parcel written by writeToParcel and rebuilt by CREATOR, and
 * JSON again produced by asJsonStr. In the JSON form every setting sits under "evdenor" except
 * projectId, which sits under "google". The Parcel constructor and writeToParcel must handle the
 * fields in the same order.
 */
package com.evdenor.manager;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

final class PIOConfiguration implements Parcelable {

    // -- Private variables
    private String apiKey;
    private String apiHost;
    private String accountToken;
    private String accountName;
    private String conversionUrl;
    private String riAppId;
    private String googleProjectId;
    private String globalRoutingUrl;

    // -- Private Constructor -- for Parcel
    private PIOConfiguration(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; adding or reordering a
        // field means changing both together, or values shift into the wrong fields.
        apiKey = in.readString();
        apiHost = in.readString();
        accountToken = in.readString();
        accountName = in.readString();
        conversionUrl = in.readString();
        riAppId = in.readString();
        googleProjectId = in.readString();
        globalRoutingUrl = in.readString();
    }

    // -- Public Constructor
    public PIOConfiguration() { }

    // -- Package Constructor -- for String
    PIOConfiguration(final String configFileContentStr) throws Exception {
        // Malformed text throws a JSONException here, before any field is set.
        final JSONObject jsonObject = new JSONObject(configFileContentStr);
        // "evdenor", "google", apiKey and projectId are required and throw if absent. Every other
        // field is optional and stays null when missing or JSON null.
        final JSONObject evdeNorJsonObject = jsonObject.getJSONObject("evdenor");
        final JSONObject googleJsonObject = jsonObject.getJSONObject("google");

        setApiKey(evdeNorJsonObject.getString("apiKey"));
        setAccountToken(PIOCommonUtils.optString(evdeNorJsonObject, "accountToken"));
        setGoogleProjectId(googleJsonObject.getString("projectId"));
        setConversionUrl(PIOCommonUtils.optString(evdeNorJsonObject, "conversionUrl"));
        setRIAppId(PIOCommonUtils.optString(evdeNorJsonObject, "riAppId"));
        // The JSON key "account" fills accountName; asJsonStr writes it back under the same key.
        setAccountName(PIOCommonUtils.optString(evdeNorJsonObject, "account"));
        setApiHost(PIOCommonUtils.optString(evdeNorJsonObject, "apiHost"));
        setGlobalRoutingUrl(PIOCommonUtils.optString(evdeNorJsonObject, "globalRoutingUrl"));
    }

    // -- Protected Methods
    String getApiKey() {
        return apiKey;
    }

    void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    String getApiHost() {
        return apiHost;
    }

    void setApiHost(String apiHost) {
        this.apiHost = apiHost;
    }

    String getAccountToken() {
        return accountToken;
    }

    void setAccountToken(String accountToken) {
        this.accountToken = accountToken;
    }

    String getAccountName() {
        return accountName;
    }

    void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    String getConversionUrl() {
        return conversionUrl;
    }

    void setConversionUrl(String conversionUrl) {
        this.conversionUrl = conversionUrl;
    }

    String getRIAppId() {
        return riAppId;
    }

    void setRIAppId(String riAppId) {
        this.riAppId = riAppId;
    }

    String getGoogleProjectId() {
        return googleProjectId;
    }

    void setGoogleProjectId(String googleProjectId) {
        this.googleProjectId = googleProjectId;
    }

    String getGlobalRoutingUrl() {
        return globalRoutingUrl;
    }

    void setGlobalRoutingUrl(String globalRoutingUrl) {
        this.globalRoutingUrl = globalRoutingUrl;
    }

    // -- Interface Methods
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field by field.
        dest.writeString(apiKey);
        dest.writeString(apiHost);
        dest.writeString(accountToken);
        dest.writeString(accountName);
        dest.writeString(conversionUrl);
        dest.writeString(riAppId);
        dest.writeString(googleProjectId);
        dest.writeString(globalRoutingUrl);
    }

    /**
     * Android looks up this field when rebuilding the object from a Parcel; createFromParcel
     * delegates to the private Parcel constructor.
     */
    public static final Parcelable.Creator<PIOConfiguration> CREATOR = new Parcelable.Creator<PIOConfiguration>() {
        @PIOGenerated
        @Override
        public PIOConfiguration createFromParcel(Parcel in) {
            return new PIOConfiguration(in);
        }

        @PIOGenerated
        @Override
        public PIOConfiguration[] newArray(int size) {
            return new PIOConfiguration[size];
        }
    };

    // -- Internal Methods
    String asJsonStr() {
        // putOpt skips null values, so unset fields are left out. The String constructor can read
        // the output back only when apiKey and googleProjectId are set, because it requires both.
        try {
            final JSONObject jsonObject = new JSONObject();
            final JSONObject evdeNorJsonObject = new JSONObject();
            final JSONObject googleJsonObject = new JSONObject();

            evdeNorJsonObject.putOpt("apiKey", getApiKey());
            evdeNorJsonObject.putOpt("accountToken", getAccountToken());
            evdeNorJsonObject.putOpt("conversionUrl", getConversionUrl());
            evdeNorJsonObject.putOpt("riAppId", getRIAppId());
            evdeNorJsonObject.putOpt("account", getAccountName());
            evdeNorJsonObject.putOpt("apiHost", getApiHost());
            evdeNorJsonObject.putOpt("globalRoutingUrl", getGlobalRoutingUrl());
            googleJsonObject.putOpt("projectId", getGoogleProjectId());
            jsonObject.put("evdenor", evdeNorJsonObject);
            jsonObject.put("google", googleJsonObject);

            return jsonObject.toString();

        } catch (Exception je) {
            // Any failure is logged and turned into a null return rather than an exception.
            PIOLogger.v("PIOConf aJS " + je.getMessage());

            return null;
        }
    }

    @Override
    public String toString() {
      // Joins the account token and API key with " | "; a null field prints as "null".
      return getAccountToken() + " | " + getApiKey();
    }
}
