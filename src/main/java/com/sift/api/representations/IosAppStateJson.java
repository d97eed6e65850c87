/*
 * Holds one snapshot of iOS app and device state that Gson reads from and writes to JSON, using
 * the snake_case keys named on each field. The snapshot has three nested enums, a version string,
 * battery, proximity, location and heading values, and lists of addresses, titles and sensor
 * samples. The with-methods assign a field and return the same object so calls can be chained, and
 * nothing is checked on the way in. toString, hashCode and equals each go over all fourteen
 * fields. Each enum keeps its wire string twice: once in @SerializedName for Gson and once in its
 * constructor for value(), toString and fromValue.
 */
package com.sift.api.representations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson-mapped snapshot of iOS app and device state. Fields are public and mutable, so equals and
 * hashCode reflect whatever they hold at call time. Changing a field after the object is put into
 * a hash-based collection makes it unfindable there.
 */
public class IosAppStateJson {

    @Expose
    @SerializedName("application_state")
    public IosAppStateJson.ApplicationState applicationState;
    @Expose
    @SerializedName("sdk_version")
    public String sdkVersion;
    /**
     * Lists start empty rather than null, but the with-setters accept null. toString, hashCode and
     * equals all handle a null list.
     */
    @Expose
    @SerializedName("window_root_view_controller_titles")
    public List<String> windowRootViewControllerTitles = new ArrayList<>();
    /**
     * Boxed so that an absent value stays null. No range is enforced, so any double, including NaN
     * or values outside 0 to 1, is stored as given.
     */
    @Expose
    @SerializedName("battery_level")
    public Double batteryLevel;
    @Expose
    @SerializedName("battery_state")
    public IosAppStateJson.BatteryState batteryState;
    @Expose
    @SerializedName("device_orientation")
    public IosAppStateJson.DeviceOrientation deviceOrientation;
    /**
     * Null means unset and is distinct from false, both in the JSON and in equals.
     */
    @Expose
    @SerializedName("proximity_state")
    public Boolean proximityState;
    /**
     * equals and hashCode delegate to IosDeviceLocationJson and IosDeviceHeadingJson. Two
     * snapshots compare only as deeply as those classes' own equals do.
     */
    @Expose
    @SerializedName("location")
    public IosDeviceLocationJson location;
    @Expose
    @SerializedName("heading")
    public IosDeviceHeadingJson heading;
    @Expose
    @SerializedName("network_addresses")
    public List<String> networkAddresses = new ArrayList<>();
    /**
     * List.equals compares element by element in order. Two snapshots holding the same motion
     * samples in a different order are not equal.
     */
    @Expose
    @SerializedName("motion")
    public List<IosDeviceMotionJson> motion = new ArrayList<>();
    /**
     * Elements compare through IosDeviceAccelerometerDataJson.equals. Two lists match only when
     * each position holds samples with equal time and equal x, y and z values.
     */
    @Expose
    @SerializedName("raw_accelerometer")
    public List<IosDeviceAccelerometerDataJson> rawAccelerometer = new ArrayList<>();
    @Expose
    @SerializedName("raw_gyro")
    public List<IosDeviceGyroDataJson> rawGyro = new ArrayList<>();
    @Expose
    @SerializedName("raw_magnetometer")
    public List<IosDeviceMagnetometerDataJson> rawMagnetometer = new ArrayList<>();

    /**
     * Accepts null, which clears a value set earlier. A chain such as new
     * IosAppStateJson().withSdkVersion(v).withBatteryLevel(0.5) builds a snapshot in one
     * expression.
     */
    public IosAppStateJson withApplicationState(IosAppStateJson.ApplicationState applicationState) {
        this.applicationState = applicationState;
        return this;
    }

    public IosAppStateJson withSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes to that list show up here and
     * change hashCode.
     */
    public IosAppStateJson withWindowRootViewControllerTitles(List<String> windowRootViewControllerTitles) {
        this.windowRootViewControllerTitles = windowRootViewControllerTitles;
        return this;
    }

    public IosAppStateJson withBatteryLevel(Double batteryLevel) {
        this.batteryLevel = batteryLevel;
        return this;
    }

    public IosAppStateJson withBatteryState(IosAppStateJson.BatteryState batteryState) {
        this.batteryState = batteryState;
        return this;
    }

    public IosAppStateJson withDeviceOrientation(IosAppStateJson.DeviceOrientation deviceOrientation) {
        this.deviceOrientation = deviceOrientation;
        return this;
    }

    public IosAppStateJson withProximityState(Boolean proximityState) {
        this.proximityState = proximityState;
        return this;
    }

    public IosAppStateJson withLocation(IosDeviceLocationJson location) {
        this.location = location;
        return this;
    }

    public IosAppStateJson withHeading(IosDeviceHeadingJson heading) {
        this.heading = heading;
        return this;
    }

    /**
     * Stores the given reference, as withWindowRootViewControllerTitles does. Passing null
     * replaces the default empty list. That null prints as "<null>", adds 0 to hashCode where an
     * empty ArrayList adds 1, and is unequal to an empty list in equals.
     */
    public IosAppStateJson withNetworkAddresses(List<String> networkAddresses) {
        this.networkAddresses = networkAddresses;
        return this;
    }

    public IosAppStateJson withMotion(List<IosDeviceMotionJson> motion) {
        this.motion = motion;
        return this;
    }

    public IosAppStateJson withRawAccelerometer(List<IosDeviceAccelerometerDataJson> rawAccelerometer) {
        this.rawAccelerometer = rawAccelerometer;
        return this;
    }

    public IosAppStateJson withRawGyro(List<IosDeviceGyroDataJson> rawGyro) {
        this.rawGyro = rawGyro;
        return this;
    }

    public IosAppStateJson withRawMagnetometer(List<IosDeviceMagnetometerDataJson> rawMagnetometer) {
        this.rawMagnetometer = rawMagnetometer;
        return this;
    }

    @Override
    public String toString() {
        // Each value is appended through its own toString, so nested objects and list elements
        // print in whatever form their classes give.
        StringBuilder sb = new StringBuilder();
        // Includes the identity hash, so two equal objects still print differently.
        sb.append(IosAppStateJson.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("applicationState");
        sb.append('=');
        // The enum's overridden toString is used here, so this prints the wire string.
        sb.append(((this.applicationState == null) ? "<null>" : this.applicationState));
        sb.append(',');
        sb.append("sdkVersion");
        sb.append('=');
        sb.append(((this.sdkVersion == null) ? "<null>" : this.sdkVersion));
        sb.append(',');
        sb.append("windowRootViewControllerTitles");
        sb.append('=');
        sb.append(((this.windowRootViewControllerTitles == null) ? "<null>" : this.windowRootViewControllerTitles));
        sb.append(',');
        sb.append("batteryLevel");
        sb.append('=');
        // Double goes through Double.toString, so 0.5 prints as "0.5" and NaN prints as "NaN".
        sb.append(((this.batteryLevel == null) ? "<null>" : this.batteryLevel));
        sb.append(',');
        sb.append("batteryState");
        sb.append('=');
        sb.append(((this.batteryState == null) ? "<null>" : this.batteryState));
        sb.append(',');
        sb.append("deviceOrientation");
        sb.append('=');
        sb.append(((this.deviceOrientation == null) ? "<null>" : this.deviceOrientation));
        sb.append(',');
        sb.append("proximityState");
        sb.append('=');
        sb.append(((this.proximityState == null) ? "<null>" : this.proximityState));
        sb.append(',');
        sb.append("location");
        sb.append('=');
        sb.append(((this.location == null) ? "<null>" : this.location));
        sb.append(',');
        sb.append("heading");
        sb.append('=');
        sb.append(((this.heading == null) ? "<null>" : this.heading));
        sb.append(',');
        sb.append("networkAddresses");
        sb.append('=');
        sb.append(((this.networkAddresses == null) ? "<null>" : this.networkAddresses));
        sb.append(',');
        sb.append("motion");
        sb.append('=');
        sb.append(((this.motion == null) ? "<null>" : this.motion));
        sb.append(',');
        sb.append("rawAccelerometer");
        sb.append('=');
        sb.append(((this.rawAccelerometer == null) ? "<null>" : this.rawAccelerometer));
        sb.append(',');
        sb.append("rawGyro");
        sb.append('=');
        sb.append(((this.rawGyro == null) ? "<null>" : this.rawGyro));
        sb.append(',');
        sb.append("rawMagnetometer");
        sb.append('=');
        sb.append(((this.rawMagnetometer == null) ? "<null>" : this.rawMagnetometer));
        sb.append(',');
        // Every field appends a comma, so this always replaces the last one, ending the text as
        // "rawMagnetometer=[]]" for an empty list. The else branch would only run if no field were
        // appended.
        if (sb.charAt((sb.length() - 1)) == ',') {
            sb.setCharAt((sb.length() - 1), ']');
        } else {
            sb.append(']');
        }
        // The result can get long, because every raw sensor sample in the four lists is printed in
        // full.
        return sb.toString();
    }

    /**
     * Must cover exactly the fields equals compares. The order differs from declaration order,
     * which only changes the resulting number. A null field contributes 0, and int overflow simply
     * wraps.
     */
    @Override
    public int hashCode() {
        // Trace for a fresh object with only defaults: start 1. applicationState is null, giving
        // 31*1+0 = 31. motion is an empty ArrayList whose hashCode is 1, giving 31*31+1 = 962.
        // heading is null, giving 962*31 = 29822, and the remaining fields continue the same way.
        int result = 1;
        // Enum.hashCode is identity-based. When applicationState, batteryState or
        // deviceOrientation is set, the result can differ between JVM runs, so these hash values
        // only hold within one process.
        result = ((result * 31) + ((this.applicationState == null) ? 0 : this.applicationState.hashCode()));
        result = ((result * 31) + ((this.motion == null) ? 0 : this.motion.hashCode()));
        result = ((result * 31) + ((this.heading == null) ? 0 : this.heading.hashCode()));
        result = ((result * 31) + ((this.rawGyro == null) ? 0 : this.rawGyro.hashCode()));
        result = ((result * 31) + ((this.rawAccelerometer == null) ? 0 : this.rawAccelerometer.hashCode()));
        result = ((result * 31) + ((this.batteryState == null) ? 0 : this.batteryState.hashCode()));
        result = ((result * 31) + ((this.rawMagnetometer == null) ? 0 : this.rawMagnetometer.hashCode()));
        result = ((result * 31) + ((this.sdkVersion == null) ? 0 : this.sdkVersion.hashCode()));
        result = ((result * 31) + ((this.deviceOrientation == null) ? 0 : this.deviceOrientation.hashCode()));
        result = ((result * 31) + ((this.location == null) ? 0 : this.location.hashCode()));
        result = ((result * 31) + ((this.proximityState == null) ? 0 : this.proximityState.hashCode()));
        result = ((result * 31) + ((this.networkAddresses == null) ? 0 : this.networkAddresses.hashCode()));
        result = ((result * 31) + ((this.windowRootViewControllerTitles == null) ? 0 : this.windowRootViewControllerTitles.hashCode()));
        // Double.hashCode is built from the value's bits. This keeps it consistent with the
        // bit-pattern comparison that Double.equals uses in equals.
        result = ((result * 31) + ((this.batteryLevel == null) ? 0 : this.batteryLevel.hashCode()));
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The identity shortcut also skips the fourteen field comparisons when an object is
        // compared with itself.
        if (other == this) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false without dereferencing
        // anything.
        if ((other instanceof IosAppStateJson) == false) {
            return false;
        }
        // The cast cannot fail here because the instanceof check above has already passed.
        IosAppStateJson rhs = ((IosAppStateJson) other);
        // Each term is true when both sides hold the same reference, which covers both being null,
        // or when this side is non-null and equal. Double.equals compares bit patterns, so two NaN
        // battery levels are equal while 0.0 and -0.0 are not. The instanceof check above also
        // lets subclass instances through.
        return (((((((((((((((this.applicationState == rhs.applicationState) || ((this.applicationState != null) && this.applicationState.equals(rhs.applicationState))) && ((this.motion == rhs.motion) || ((this.motion != null) && this.motion.equals(rhs.motion)))) && ((this.heading == rhs.heading) || ((this.heading != null) && this.heading.equals(rhs.heading)))) && ((this.rawGyro == rhs.rawGyro) || ((this.rawGyro != null) && this.rawGyro.equals(rhs.rawGyro)))) && ((this.rawAccelerometer == rhs.rawAccelerometer) || ((this.rawAccelerometer != null) && this.rawAccelerometer.equals(rhs.rawAccelerometer)))) && ((this.batteryState == rhs.batteryState) || ((this.batteryState != null) && this.batteryState.equals(rhs.batteryState)))) && ((this.rawMagnetometer == rhs.rawMagnetometer) || ((this.rawMagnetometer != null) && this.rawMagnetometer.equals(rhs.rawMagnetometer)))) && ((this.sdkVersion == rhs.sdkVersion) || ((this.sdkVersion != null) && this.sdkVersion.equals(rhs.sdkVersion)))) && ((this.deviceOrientation == rhs.deviceOrientation) || ((this.deviceOrientation != null) && this.deviceOrientation.equals(rhs.deviceOrientation)))) && ((this.location == rhs.location) || ((this.location != null) && this.location.equals(rhs.location)))) && ((this.proximityState == rhs.proximityState) || ((this.proximityState != null) && this.proximityState.equals(rhs.proximityState)))) && ((this.networkAddresses == rhs.networkAddresses) || ((this.networkAddresses != null) && this.networkAddresses.equals(rhs.networkAddresses)))) && ((this.windowRootViewControllerTitles == rhs.windowRootViewControllerTitles) || ((this.windowRootViewControllerTitles != null) && this.windowRootViewControllerTitles.equals(rhs.windowRootViewControllerTitles)))) && ((this.batteryLevel == rhs.batteryLevel) || ((this.batteryLevel != null) && this.batteryLevel.equals(rhs.batteryLevel))));
    }


    /**
     * Each constant repeats its wire string, once in the annotation and once as the constructor
     * argument. The two must be edited together, or Gson and fromValue would disagree on what a
     * value is called.
     */
    public enum ApplicationState {

        @SerializedName("UIApplicationStateActive")
        UI_APPLICATION_STATE_ACTIVE("UIApplicationStateActive"),
        @SerializedName("UIApplicationStateInactive")
        UI_APPLICATION_STATE_INACTIVE("UIApplicationStateInactive"),
        @SerializedName("UIApplicationStateBackground")
        UI_APPLICATION_STATE_BACKGROUND("UIApplicationStateBackground");
        /**
         * The value is set once by the constructor and then read by toString, value() and the
         * CONSTANTS map.
         */
        private final String value;
        /**
         * Must stay declared before the static block that fills it. Enum constants are created
         * first, so values() is ready there. Two constants with the same value would leave only
         * the later one in the map.
         */
        private final static Map<String, IosAppStateJson.ApplicationState> CONSTANTS = new HashMap<String, IosAppStateJson.ApplicationState>();

        static {
            // values() returns the constants in declaration order. With distinct strings, the map
            // ends up with one entry per constant, three here.
            for (IosAppStateJson.ApplicationState c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private ApplicationState(String value) {
            this.value = value;
        }

        /**
         * Returns the wire string, so the outer toString prints "UIApplicationStateActive" rather
         * than the constant name.
         */
        @Override
        public String toString() {
            return this.value;
        }

        /**
         * value() returns the same string as toString, so either one can be used to turn a
         * constant back into its wire string.
         */
        public String value() {
            return this.value;
        }

        /**
         * Exact, case-sensitive lookup of the wire string. An unknown string or null throws
         * IllegalArgumentException with the input as its message.
         */
        public static IosAppStateJson.ApplicationState fromValue(String value) {
            // HashMap.get gives null both for an unknown key and for a null key. Both cases
            // therefore go to the throw below.
            IosAppStateJson.ApplicationState constant = CONSTANTS.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    /**
     * Follows the same pattern as ApplicationState, with four constants. Here too, Gson reads
     * through the annotations while fromValue reads through CONSTANTS.
     */
    public enum BatteryState {

        @SerializedName("UIDeviceBatteryStateUnknown")
        UI_DEVICE_BATTERY_STATE_UNKNOWN("UIDeviceBatteryStateUnknown"),
        @SerializedName("UIDeviceBatteryStateUnplugged")
        UI_DEVICE_BATTERY_STATE_UNPLUGGED("UIDeviceBatteryStateUnplugged"),
        @SerializedName("UIDeviceBatteryStateCharging")
        UI_DEVICE_BATTERY_STATE_CHARGING("UIDeviceBatteryStateCharging"),
        @SerializedName("UIDeviceBatteryStateFull")
        UI_DEVICE_BATTERY_STATE_FULL("UIDeviceBatteryStateFull");
        private final String value;
        /**
         * The same ordering rule as in ApplicationState applies. This map must be declared before
         * the static block that fills it.
         */
        private final static Map<String, IosAppStateJson.BatteryState> CONSTANTS = new HashMap<String, IosAppStateJson.BatteryState>();

        static {
            for (IosAppStateJson.BatteryState c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private BatteryState(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // The wire string rather than the constant name shows up in the outer toString, for
            // example "UIDeviceBatteryStateFull".
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Same contract as ApplicationState.fromValue: unknown strings and null throw
         * IllegalArgumentException.
         */
        public static IosAppStateJson.BatteryState fromValue(String value) {
            // An unknown key and a null key both come back as null here and end in
            // IllegalArgumentException.
            IosAppStateJson.BatteryState constant = CONSTANTS.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    public enum DeviceOrientation {

        @SerializedName("UIDeviceOrientationUnknown")
        UI_DEVICE_ORIENTATION_UNKNOWN("UIDeviceOrientationUnknown"),
        @SerializedName("UIDeviceOrientationPortrait")
        UI_DEVICE_ORIENTATION_PORTRAIT("UIDeviceOrientationPortrait"),
        @SerializedName("UIDeviceOrientationPortraitUpsideDown")
        UI_DEVICE_ORIENTATION_PORTRAIT_UPSIDE_DOWN("UIDeviceOrientationPortraitUpsideDown"),
        @SerializedName("UIDeviceOrientationLandscapeLeft")
        UI_DEVICE_ORIENTATION_LANDSCAPE_LEFT("UIDeviceOrientationLandscapeLeft"),
        @SerializedName("UIDeviceOrientationLandscapeRight")
        UI_DEVICE_ORIENTATION_LANDSCAPE_RIGHT("UIDeviceOrientationLandscapeRight"),
        @SerializedName("UIDeviceOrientationFaceUp")
        UI_DEVICE_ORIENTATION_FACE_UP("UIDeviceOrientationFaceUp"),
        @SerializedName("UIDeviceOrientationFaceDown")
        UI_DEVICE_ORIENTATION_FACE_DOWN("UIDeviceOrientationFaceDown");
        private final String value;
        /**
         * This map is filled once, when the class is initialised, and is only read after that
         * through fromValue.
         */
        private final static Map<String, IosAppStateJson.DeviceOrientation> CONSTANTS = new HashMap<String, IosAppStateJson.DeviceOrientation>();

        static {
            for (IosAppStateJson.DeviceOrientation c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private DeviceOrientation(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Returns the wire string, for example "UIDeviceOrientationPortrait", rather than the
            // constant name.
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Same contract as ApplicationState.fromValue: unknown strings and null throw
         * IllegalArgumentException.
         */
        public static IosAppStateJson.DeviceOrientation fromValue(String value) {
            // The lookup is exact, so a differently cased string such as
            // "uideviceorientationportrait" is not found and throws.
            IosAppStateJson.DeviceOrientation constant = CONSTANTS.get(value);
            if (constant == null) {
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

}
