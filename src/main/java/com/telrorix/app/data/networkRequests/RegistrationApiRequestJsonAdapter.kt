/*
 * Converts RegistrationApiRequest to and from a JSON object with Moshi. The init block resolves
 * the member adapters and the name options once. fromJson streams fields into locals and rejects
 * explicit nulls, then builds the request, and toJson writes all six fields back in a fixed order.
 * firstName through subscriptions are required; when isThirdParty is absent, a bitmask tells a
 * reflective default-aware constructor to apply the class default.
 */
package com.telrorix.app.data.networkRequests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class RegistrationApiRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationApiRequest>() {
  /**
   * selectName reports these names as indices 0 to 5, and the when branches in fromJson depend on
   * that order; reordering one without the other routes values into the wrong fields.
   */
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  private val subscriptionsRequestAdapter: JsonAdapter<SubscriptionsRequest>

  private val booleanAdapter: JsonAdapter<Boolean>

  /**
   * Cached on the first fromJson that needs defaults; volatile so other threads see the stored
   * reference, while concurrent first calls may each look it up before one stores it.
   */
  @Volatile
  private var constructorRef: Constructor<RegistrationApiRequest>? = null

  init {
    val options = JsonReader.Options.of("firstName", "lastName", "email", "password", "subscriptions",
        "isThirdParty")

    val emptySet = emptySet<Annotation>()
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "firstName")

    val subscriptionsRequestAdapter: JsonAdapter<SubscriptionsRequest> =
        moshi.adapter(SubscriptionsRequest::class.java, emptySet,
        "subscriptions")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet, "isThirdParty")

    this.options = options
    this.stringAdapter = stringAdapter
    this.subscriptionsRequestAdapter = subscriptionsRequestAdapter
    this.booleanAdapter = booleanAdapter
  }

  public override fun fromJson(reader: JsonReader): RegistrationApiRequest {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var password: String? = null
    var subscriptions: SubscriptionsRequest? = null
    // Starts at the class default rather than null, so it is non-null even when the key never
    // appears and can go straight to the constructor below.
    var isThirdParty: Boolean? = false
    // A set bit i means constructor parameter i was not read and should take its default; only bit
    // 5, isThirdParty, ever changes here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here, while a missing key reaches missingProperty below;
          // a repeated key overwrites the earlier value.
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName",
              reader)
        }
        2 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        }
        3 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
              reader)
        }
        4 -> {
          subscriptions = subscriptionsRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptions",
              "subscriptions", reader)
        }
        5 -> {
          isThirdParty = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isThirdParty",
              "isThirdParty", reader)
          // Clears bit 5 (value 32), the position of isThirdParty: -1 and -33 leaves -33.
          mask0 = mask0 and -33
        }
      }
    }
    reader.endObject()
    // All parameters were supplied, so the plain constructor runs without reflection; the !! holds
    // because isThirdParty started false and a null value threw above.
    if (mask0 == -33) {
      return RegistrationApiRequest(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions",
            reader),
        isThirdParty = isThirdParty!!
      )
    }
    // Otherwise Kotlin's default-arguments constructor, taking the values, the mask and a marker,
    // is looked up once and cached; with bit 5 set it ignores the passed false and uses the
    // declared default.
    val localConstructor: Constructor<RegistrationApiRequest> = this.constructorRef ?:
        RegistrationApiRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, SubscriptionsRequest::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        email ?: throw Util.missingProperty("email", "email", reader),
        password ?: throw Util.missingProperty("password", "password", reader),
        subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader),
        isThirdParty,
        mask0,
        /*DefaultConstructorMarker*/null)
  }

  public override fun toJson(writer: JsonWriter, value_: RegistrationApiRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("subscriptions")
    subscriptionsRequestAdapter.toJson(writer, value_.subscriptions)
    writer.name("isThirdParty")
    booleanAdapter.toJson(writer, value_.isThirdParty)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(")
      .append("RegistrationApiRequest").append(")") }
}
