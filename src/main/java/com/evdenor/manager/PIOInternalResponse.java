package com.evdenor.manager;

/**
 * A server response: status code (-1 when no request could be made), body, and the caller's
 * httpRequestExtraData carried back unchanged.
 */
class PIOInternalResponse {

    private int mResponseCode;
    private String mResponse;
    private String mExtra;

    int getResponseCode() {
        return mResponseCode;
    }

    void setResponseCode(int responseCode) {
        mResponseCode = responseCode;
    }

    String getResponse() {
        return mResponse;
    }

    void setResponse(String response) {
        mResponse = response;
    }

    String getExtra() {
        return mExtra;
    }

    void setExtra(String extra) {
        mExtra = extra;
    }

    @Override
    public String toString() {
        return "PIOInternalResponse{code=" + mResponseCode + ", response=" + mResponse + ", extra=" + mExtra + "}";
    }
}
