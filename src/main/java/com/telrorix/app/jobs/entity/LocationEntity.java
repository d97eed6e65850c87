/*
 * Mutable Serializable bean with one getter and setter per field and no logic; every field is a
 * String that starts null, so any subset may be set and unset ones read as null.
 */
package com.telrorix.app.jobs.entity;

import java.io.Serializable;

/**
 * A place from the location suggestions or place details: its description and place id, and the
 * city, state, country, postal code and coordinates (as text) of its address.
 */
public class LocationEntity implements Serializable {

    private String description;
    /**
     * Kept as given; nothing here checks it against the description or the address fields.
     */
    private String placeId;
    private String city;
    private String state;
    private String country;
    private String postalCode;
    /**
     * Coordinates are text, so a caller needing numbers must parse them:
     * Double.parseDouble("40.7") gives 40.7, while an unset or non-numeric value throws at that
     * call.
     */
    private String lat;
    private String lng;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
