/*
 * Holds one device-motion sample as seventeen nullable public fields and maps each one to a
 * snake_case JSON key through @SerializedName for Gson. @Expose on every field keeps them all
 * included when Gson is built with excludeFieldsWithoutExposeAnnotation. Callers fill the object
 * either by assigning fields directly or through the chained with-methods, and equals, hashCode
 * and toString then read those same fields. The nested enum carries the calibration accuracy's
 * wire strings, both for Gson and for explicit lookup through fromValue.
 */
package com.sift.api.representations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class IosDeviceMotionJson {
	/**
	 * Boxed types let a field be absent: every field starts as null, and by default Gson leaves
	 * null fields out of the JSON it writes. No unit or range is checked anywhere in this class.
	 */
	@SerializedName("time")
	@Expose
	public Long time;
	@SerializedName("attitude_roll")
	@Expose
	public Double attitudeRoll;
	@SerializedName("attitude_pitch")
	@Expose
	public Double attitudePitch;
	@SerializedName("attitude_yaw")
	@Expose
	public Double attitudeYaw;
	@SerializedName("rotation_rate_x")
	@Expose
	public Double rotationRateX;
	@SerializedName("rotation_rate_y")
	@Expose
	public Double rotationRateY;
	@SerializedName("rotation_rate_z")
	@Expose
	public Double rotationRateZ;
	@SerializedName("gravity_x")
	@Expose
	public Double gravityX;
	@SerializedName("gravity_y")
	@Expose
	public Double gravityY;
	@SerializedName("gravity_z")
	@Expose
	public Double gravityZ;
	@SerializedName("user_acceleration_x")
	@Expose
	public Double userAccelerationX;
	@SerializedName("user_acceleration_y")
	@Expose
	public Double userAccelerationY;
	@SerializedName("user_acceleration_z")
	@Expose
	public Double userAccelerationZ;
	@SerializedName("magnetic_field_x")
	@Expose
	public Double magneticFieldX;
	@SerializedName("magnetic_field_y")
	@Expose
	public Double magneticFieldY;
	@SerializedName("magnetic_field_z")
	@Expose
	public Double magneticFieldZ;
	@SerializedName("magnetic_field_calibration_accuracy")
	@Expose
	public MagneticFieldCalibrationAccuracy magneticFieldCalibrationAccuracy;

	/**
	 * Fluent setters return this for chaining. None of them validate, and passing null clears the
	 * field.
	 */
	public IosDeviceMotionJson withTime (Long time) {
		// The same instance is changed and returned, so new
		// IosDeviceMotionJson().withTime(5L).withGravityX(0.5) builds one object, and anything
		// still holding a reference sees later calls.
		this.time = time;
		return this;
	}
	public IosDeviceMotionJson withAttitudeRoll (Double attitudeRoll) {
		this.attitudeRoll = attitudeRoll;
		return this;
	}
	public IosDeviceMotionJson withAttitudePitch (Double attitudePitch) {
		this.attitudePitch = attitudePitch;
		return this;
	}
	public IosDeviceMotionJson withAttitudeYaw (Double attitudeYaw) {
		this.attitudeYaw = attitudeYaw;
		return this;
	}
	public IosDeviceMotionJson withRotationRateX (Double rotationRateX) {
		this.rotationRateX = rotationRateX;
		return this;
	}
	public IosDeviceMotionJson withRotationRateY (Double rotationRateY) {
		this.rotationRateY = rotationRateY;
		return this;
	}
	public IosDeviceMotionJson withRotationRateZ (Double rotationRateZ) {
		this.rotationRateZ = rotationRateZ;
		return this;
	}
	public IosDeviceMotionJson withGravityX (Double gravityX) {
		this.gravityX = gravityX;
		return this;
	}
	public IosDeviceMotionJson withGravityY (Double gravityY) {
		this.gravityY = gravityY;
		return this;
	}
	public IosDeviceMotionJson withGravityZ (Double gravityZ) {
		this.gravityZ = gravityZ;
		return this;
	}
	public IosDeviceMotionJson withUserAccelerationX (Double userAccelerationX) {
		this.userAccelerationX = userAccelerationX;
		return this;
	}
	public IosDeviceMotionJson withUserAccelerationY (Double userAccelerationY) {
		this.userAccelerationY = userAccelerationY;
		return this;
	}
	public IosDeviceMotionJson withUserAccelerationZ (Double userAccelerationZ) {
		this.userAccelerationZ = userAccelerationZ;
		return this;
	}
	public IosDeviceMotionJson withMagneticFieldX (Double magneticFieldX) {
		this.magneticFieldX = magneticFieldX;
		return this;
	}
	public IosDeviceMotionJson withMagneticFieldY (Double magneticFieldY) {
		this.magneticFieldY = magneticFieldY;
		return this;
	}
	public IosDeviceMotionJson withMagneticFieldZ (Double magneticFieldZ) {
		this.magneticFieldZ = magneticFieldZ;
		return this;
	}
	/**
	 * This takes the enum type, so a raw wire string must first go through fromValue, which throws
	 * on text it does not know.
	 */
	public IosDeviceMotionJson withMagneticFieldCalibrationAccuracy (MagneticFieldCalibrationAccuracy magneticFieldCalibrationAccuracy) {
		this.magneticFieldCalibrationAccuracy = magneticFieldCalibrationAccuracy;
		return this;
	}
	public enum MagneticFieldCalibrationAccuracy {
		@SerializedName("CMMagneticFieldCalibrationAccuracyUncalibrated")
		CM_MAGNETIC_FIELD_CALIBRATION_ACCURACY_UNCALIBRATED("CMMagneticFieldCalibrationAccuracyUncalibrated"),
		@SerializedName("CMMagneticFieldCalibrationAccuracyLow")
		CM_MAGNETIC_FIELD_CALIBRATION_ACCURACY_LOW("CMMagneticFieldCalibrationAccuracyLow"),
		@SerializedName("CMMagneticFieldCalibrationAccuracyMedium")
		CM_MAGNETIC_FIELD_CALIBRATION_ACCURACY_MEDIUM("CMMagneticFieldCalibrationAccuracyMedium"),
		@SerializedName("CMMagneticFieldCalibrationAccuracyHigh")
		CM_MAGNETIC_FIELD_CALIBRATION_ACCURACY_HIGH("CMMagneticFieldCalibrationAccuracyHigh");
		/**
		 * This is set once from a literal in the constructor, so it is never null and never
		 * changes.
		 */
		private final String value;
		/**
		 * Keyed by the wire string. Two constants sharing a string would leave only the later one
		 * reachable through fromValue.
		 */
		private final static Map<String, IosDeviceMotionJson.MagneticFieldCalibrationAccuracy> CONSTANTS = new HashMap<String, IosDeviceMotionJson.MagneticFieldCalibrationAccuracy>();
		static {
			// Enum constants are built before this static block runs, so values() already holds
			// all four here and each one gets its map entry.
			for (IosDeviceMotionJson.MagneticFieldCalibrationAccuracy c: values()) {
				CONSTANTS.put(c.value, c);
			}
		}

		private MagneticFieldCalibrationAccuracy(String value) {
			this.value = value;
		}

		/**
		 * This returns the wire string, not the Java constant name. As a result, the class's own
		 * toString prints, for example, CMMagneticFieldCalibrationAccuracyLow, while name() still
		 * gives the upper-case identifier.
		 */
		@Override
		public String toString() {
			return this.value;
		}

		public String value() {
			return this.value;
		}

		/**
		 * Throws IllegalArgumentException for any unknown string and also for null, since
		 * HashMap.get(null) finds no entry. The exception message is the rejected input.
		 */
		public static IosDeviceMotionJson.MagneticFieldCalibrationAccuracy fromValue(String value) {
			// Lookup is by wire string only. fromValue("CMMagneticFieldCalibrationAccuracyHigh")
			// returns CM_MAGNETIC_FIELD_CALIBRATION_ACCURACY_HIGH, but passing that constant's
			// name instead finds no entry and throws.
			IosDeviceMotionJson.MagneticFieldCalibrationAccuracy constant = CONSTANTS.get(value);
			if (constant == null) {
				throw new IllegalArgumentException(value);
			} else {
				return constant;
			}
		}

	}

	@Override
	public String toString() {
		// The output looks like
		// com.sift.api.representations.IosDeviceMotionJson@<hex>[time=<null>,attitudeRoll=0.1,...],
		// with fields in declaration order rather than the order used by hashCode and equals.
		StringBuilder sb = new StringBuilder();
		// The prefix uses the identity hash, so two equal instances still print differently.
		sb.append(IosDeviceMotionJson.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
		sb.append("time");
		sb.append('=');
		// Each non-null value goes through StringBuilder.append(Object), which uses
		// String.valueOf. A Double therefore prints as 0.5 or NaN, and a Long prints as plain
		// digits.
		sb.append(((this.time == null)?"<null>":this.time));
		sb.append(',');
		sb.append("attitudeRoll");
		sb.append('=');
		sb.append(((this.attitudeRoll == null)?"<null>":this.attitudeRoll));
		sb.append(',');
		sb.append("attitudePitch");
		sb.append('=');
		sb.append(((this.attitudePitch == null)?"<null>":this.attitudePitch));
		sb.append(',');
		sb.append("attitudeYaw");
		sb.append('=');
		sb.append(((this.attitudeYaw == null)?"<null>":this.attitudeYaw));
		sb.append(',');
		sb.append("rotationRateX");
		sb.append('=');
		sb.append(((this.rotationRateX == null)?"<null>":this.rotationRateX));
		sb.append(',');
		sb.append("rotationRateY");
		sb.append('=');
		sb.append(((this.rotationRateY == null)?"<null>":this.rotationRateY));
		sb.append(',');
		sb.append("rotationRateZ");
		sb.append('=');
		sb.append(((this.rotationRateZ == null)?"<null>":this.rotationRateZ));
		sb.append(',');
		sb.append("gravityX");
		sb.append('=');
		sb.append(((this.gravityX == null)?"<null>":this.gravityX));
		sb.append(',');
		sb.append("gravityY");
		sb.append('=');
		sb.append(((this.gravityY == null)?"<null>":this.gravityY));
		sb.append(',');
		sb.append("gravityZ");
		sb.append('=');
		sb.append(((this.gravityZ == null)?"<null>":this.gravityZ));
		sb.append(',');
		sb.append("userAccelerationX");
		sb.append('=');
		sb.append(((this.userAccelerationX == null)?"<null>":this.userAccelerationX));
		sb.append(',');
		sb.append("userAccelerationY");
		sb.append('=');
		sb.append(((this.userAccelerationY == null)?"<null>":this.userAccelerationY));
		sb.append(',');
		sb.append("userAccelerationZ");
		sb.append('=');
		sb.append(((this.userAccelerationZ == null)?"<null>":this.userAccelerationZ));
		sb.append(',');
		sb.append("magneticFieldX");
		sb.append('=');
		sb.append(((this.magneticFieldX == null)?"<null>":this.magneticFieldX));
		sb.append(',');
		sb.append("magneticFieldY");
		sb.append('=');
		sb.append(((this.magneticFieldY == null)?"<null>":this.magneticFieldY));
		sb.append(',');
		sb.append("magneticFieldZ");
		sb.append('=');
		sb.append(((this.magneticFieldZ == null)?"<null>":this.magneticFieldZ));
		sb.append(',');
		sb.append("magneticFieldCalibrationAccuracy");
		sb.append('=');
		// The enum's toString is overridden, so this prints the wire string rather than the
		// constant name.
		sb.append(((this.magneticFieldCalibrationAccuracy == null)?"<null>":this.magneticFieldCalibrationAccuracy));
		sb.append(',');
		// Every field above is followed by a comma, so this turns that final comma into the
		// closing bracket, giving "...magneticFieldCalibrationAccuracy=<null>]" rather than a
		// trailing ",]".
		if (sb.charAt((sb.length()- 1)) == ',') {
			sb.setCharAt((sb.length()- 1), ']');
		} else {
			sb.append(']');
		}
		return sb.toString();
	}

	/**
	 * Must cover exactly the fields compared in equals. The order differs from the declaration
	 * order but matches equals. Reordering changes the hash values but not correctness. Arithmetic
	 * wraps on overflow, and a null field contributes 0.
	 */
	@Override
	public int hashCode() {
		// The result starts at 1 and is multiplied by 31 before each field is added. An instance
		// with all seventeen fields null therefore hashes to 31 to the seventeenth power wrapped
		// to 32 bits, the same value for every such instance.
		int result = 1;
		// Double.hashCode folds the 64-bit pattern as bits ^ (bits >>> 32). So 0.0 contributes 0,
		// while -0.0, with only the sign bit set, contributes -2147483648, which keeps the hash in
		// step with equals treating the two as different.
		result = ((result* 31)+((this.attitudeRoll == null)? 0 :this.attitudeRoll.hashCode()));
		result = ((result* 31)+((this.attitudePitch == null)? 0 :this.attitudePitch.hashCode()));
		result = ((result* 31)+((this.rotationRateZ == null)? 0 :this.rotationRateZ.hashCode()));
		result = ((result* 31)+((this.attitudeYaw == null)? 0 :this.attitudeYaw.hashCode()));
		result = ((result* 31)+((this.rotationRateX == null)? 0 :this.rotationRateX.hashCode()));
		result = ((result* 31)+((this.rotationRateY == null)? 0 :this.rotationRateY.hashCode()));
		result = ((result* 31)+((this.userAccelerationY == null)? 0 :this.userAccelerationY.hashCode()));
		result = ((result* 31)+((this.gravityZ == null)? 0 :this.gravityZ.hashCode()));
		result = ((result* 31)+((this.userAccelerationZ == null)? 0 :this.userAccelerationZ.hashCode()));
		result = ((result* 31)+((this.magneticFieldZ == null)? 0 :this.magneticFieldZ.hashCode()));
		// Long.hashCode computes (int)(value ^ (value >>> 32)), so a small non-negative time such
		// as 5 contributes exactly 5.
		result = ((result* 31)+((this.time == null)? 0 :this.time.hashCode()));
		result = ((result* 31)+((this.userAccelerationX == null)? 0 :this.userAccelerationX.hashCode()));
		result = ((result* 31)+((this.gravityY == null)? 0 :this.gravityY.hashCode()));
		result = ((result* 31)+((this.magneticFieldY == null)? 0 :this.magneticFieldY.hashCode()));
		result = ((result* 31)+((this.gravityX == null)? 0 :this.gravityX.hashCode()));
		result = ((result* 31)+((this.magneticFieldX == null)? 0 :this.magneticFieldX.hashCode()));
		// Enum hashCode is identity-based, so this hash can differ between JVM runs. It is fine
		// for in-memory maps but not for persisting.
		result = ((result* 31)+((this.magneticFieldCalibrationAccuracy == null)? 0 :this.magneticFieldCalibrationAccuracy.hashCode()));
		return result;
	}

	@Override
	public boolean equals(Object other) {
		// The identity check returns at once and skips all seventeen field comparisons when an
		// object is compared with itself.
		if (other == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false without a separate check.
		if ((other instanceof IosDeviceMotionJson) == false) {
			return false;
		}
		// The cast cannot fail after the instanceof test. A subclass instance also passes that
		// test, so it can compare equal to a plain instance whose fields all match. The terms
		// below follow the same field order as hashCode, and && stops at the first field that
		// differs.
		IosDeviceMotionJson rhs = ((IosDeviceMotionJson) other);
		// Each term treats two nulls as equal through ==. Boxed Double.equals compares bit
		// patterns, so NaN equals NaN but 0.0 does not equal -0.0. This agrees with
		// Double.hashCode, which hashCode relies on.
		return ((this.attitudeRoll == rhs.attitudeRoll)||((this.attitudeRoll!= null)&&this.attitudeRoll.equals(rhs.attitudeRoll)))&&((this.attitudePitch == rhs.attitudePitch)||((this.attitudePitch!= null)&&this.attitudePitch.equals(rhs.attitudePitch)))&&((this.rotationRateZ == rhs.rotationRateZ)||((this.rotationRateZ!= null)&&this.rotationRateZ.equals(rhs.rotationRateZ)))&&((this.attitudeYaw == rhs.attitudeYaw)||((this.attitudeYaw!= null)&&this.attitudeYaw.equals(rhs.attitudeYaw)))&&((this.rotationRateX == rhs.rotationRateX)||((this.rotationRateX!= null)&&this.rotationRateX.equals(rhs.rotationRateX)))&&((this.rotationRateY == rhs.rotationRateY)||((this.rotationRateY!= null)&&this.rotationRateY.equals(rhs.rotationRateY)))&&((this.userAccelerationY == rhs.userAccelerationY)||((this.userAccelerationY!= null)&&this.userAccelerationY.equals(rhs.userAccelerationY)))&&((this.gravityZ == rhs.gravityZ)||((this.gravityZ!= null)&&this.gravityZ.equals(rhs.gravityZ)))&&((this.userAccelerationZ == rhs.userAccelerationZ)||((this.userAccelerationZ!= null)&&this.userAccelerationZ.equals(rhs.userAccelerationZ)))&&((this.magneticFieldZ == rhs.magneticFieldZ)||((this.magneticFieldZ!= null)&&this.magneticFieldZ.equals(rhs.magneticFieldZ)))&&((this.time == rhs.time)||((this.time!= null)&&this.time.equals(rhs.time)))&&((this.userAccelerationX == rhs.userAccelerationX)||((this.userAccelerationX!= null)&&this.userAccelerationX.equals(rhs.userAccelerationX)))&&((this.gravityY == rhs.gravityY)||((this.gravityY!= null)&&this.gravityY.equals(rhs.gravityY)))&&((this.magneticFieldY == rhs.magneticFieldY)||((this.magneticFieldY!= null)&&this.magneticFieldY.equals(rhs.magneticFieldY)))&&((this.gravityX == rhs.gravityX)||((this.gravityX!= null)&&this.gravityX.equals(rhs.gravityX)))&&((this.magneticFieldX == rhs.magneticFieldX)||((this.magneticFieldX!= null)&&this.magneticFieldX.equals(rhs.magneticFieldX)))&&((this.magneticFieldCalibrationAccuracy == rhs.magneticFieldCalibrationAccuracy)||((this.magneticFieldCalibrationAccuracy!= null)&&this.magneticFieldCalibrationAccuracy.equals(rhs.magneticFieldCalibrationAccuracy)));
	}

}
