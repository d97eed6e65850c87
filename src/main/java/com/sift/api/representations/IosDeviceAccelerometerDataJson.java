/*
 * Holds one accelerometer sample, a timestamp and three acceleration components, which Gson maps
 * to and from JSON under snake_case keys. Fluent with-setters change the same instance and return
 * it, so calls can chain. toString, equals and hashCode all use the four nullable fields by value,
 * so two samples with the same readings compare and hash alike.
 */
package com.sift.api.representations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IosDeviceAccelerometerDataJson {

    /**
     * All four fields are boxed, so a key missing from the JSON leaves null rather than zero.
     */
    @Expose
    @SerializedName("time")
    public Long time;
    @Expose
    @SerializedName("acceleration_x")
    public Double accelerationX;
    @Expose
    @SerializedName("acceleration_y")
    public Double accelerationY;
    @Expose
    @SerializedName("acceleration_z")
    public Double accelerationZ;

    /**
     * Each with-setter returns this, so calls chain, as in new
     * IosDeviceAccelerometerDataJson().withTime(t).withAccelerationX(x); passing null clears the
     * field.
     */
    public IosDeviceAccelerometerDataJson withTime(Long time) {
        this.time = time;
        return this;
    }

    public IosDeviceAccelerometerDataJson withAccelerationX(Double accelerationX) {
        this.accelerationX = accelerationX;
        return this;
    }

    public IosDeviceAccelerometerDataJson withAccelerationY(Double accelerationY) {
        this.accelerationY = accelerationY;
        return this;
    }

    public IosDeviceAccelerometerDataJson withAccelerationZ(Double accelerationZ) {
        this.accelerationZ = accelerationZ;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The prefix uses the identity hash, so two equal samples print different headers.
        sb.append(IosDeviceAccelerometerDataJson.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("time");
        sb.append('=');
        sb.append(((this.time == null) ? "<null>" : this.time));
        sb.append(',');
        sb.append("accelerationX");
        sb.append('=');
        sb.append(((this.accelerationX == null) ? "<null>" : this.accelerationX));
        sb.append(',');
        sb.append("accelerationY");
        sb.append('=');
        sb.append(((this.accelerationY == null) ? "<null>" : this.accelerationY));
        sb.append(',');
        sb.append("accelerationZ");
        sb.append('=');
        sb.append(((this.accelerationZ == null) ? "<null>" : this.accelerationZ));
        sb.append(',');
        // A comma follows every field, so the last one is swapped for the closing bracket, giving
        // for example "[time=5,accelerationX=<null>,accelerationY=<null>,accelerationZ=<null>]".
        if (sb.charAt((sb.length() - 1)) == ',') {
            sb.setCharAt((sb.length() - 1), ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the order Y, X, time, Z with multiplier 31, and a null adds 0, so an
        // all-null sample hashes to 1, 31, 961, 29791, 923521.
        int result = 1;
        result = ((result * 31) + ((this.accelerationY == null) ? 0 : this.accelerationY.hashCode()));
        result = ((result * 31) + ((this.accelerationX == null) ? 0 : this.accelerationX.hashCode()));
        result = ((result * 31) + ((this.time == null) ? 0 : this.time.hashCode()));
        result = ((result * 31) + ((this.accelerationZ == null) ? 0 : this.accelerationZ.hashCode()));
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if ((other instanceof IosDeviceAccelerometerDataJson) == false) {
            return false;
        }
        IosDeviceAccelerometerDataJson rhs = ((IosDeviceAccelerometerDataJson) other);
        // A field matches when both sides are null or equals holds; Double.equals treats NaN as
        // equal to NaN and 0.0 as unequal to -0.0, which keeps equals consistent with hashCode.
        return (((((this.accelerationY == rhs.accelerationY) || ((this.accelerationY != null) && this.accelerationY.equals(rhs.accelerationY))) && ((this.accelerationX == rhs.accelerationX) || ((this.accelerationX != null) && this.accelerationX.equals(rhs.accelerationX)))) && ((this.time == rhs.time) || ((this.time != null) && this.time.equals(rhs.time)))) && ((this.accelerationZ == rhs.accelerationZ) || ((this.accelerationZ != null) && this.accelerationZ.equals(rhs.accelerationZ))));
    }

}
