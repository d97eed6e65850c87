/*
 * Converts RegistrationApiRequest to and from a JSON object with keys firstName, lastName, email,
 * password, subscriptions and isThirdParty, using adapters fetched from Moshi in the constructor.
 * Reading stores each recognized value in a local, skips unknown keys, rejects explicit nulls as
 * they arrive and reports absent required keys after the object ends. An int bitmask records
 * whether isThirdParty was seen: if it was, the public constructor is called directly; otherwise a
 * reflectively found synthetic constructor is invoked so that the declared default for that
 * parameter applies. Writing emits all six keys in a fixed order.
 */
package com.telrorix.app.auth.models.api;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;
import com.telrorix.app.data.networkRequests.SubscriptionsRequest;
import com.telrorix.app.data.networkRequests.RegistrationApiRequest;

import kotlin.collections.EmptySet;

public final class RegistrationApiRequestJsonAdapter extends JsonAdapter {
    /**
     * The order here fixes the indexes selectName returns: 0 is firstName through 5 is
     * isThirdParty, matching the switch cases below.
     */
    public final Options options = Options.of("firstName", "lastName", "email", "password",
            "subscriptions", "isThirdParty");

    /**
     * One String adapter serves all four text fields, both when reading and when writing.
     */
    public final JsonAdapter firstNameAdapter;
    public final JsonAdapter subscriptionsAdapter;
    public final JsonAdapter isThirdPartyAdapter;

    /**
     * Resolved lazily on first use; volatile so a constructor stored by one thread is visible to
     * others, and a race only repeats the lookup.
     */
    public volatile Constructor cachedConstructor;

    public RegistrationApiRequestJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.firstNameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE,
                "firstName");
        this.subscriptionsAdapter = moshi.adapter(SubscriptionsRequest.class,
                EmptySet.INSTANCE, "subscriptions");
        this.isThirdPartyAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE,
                "isThirdParty");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Placeholder only: if the key never appears, its mask bit stays set and the synthetic
            // constructor replaces this false with the declared default.
            Boolean isThirdParty = Boolean.valueOf(false);
            String firstName = null;
            String lastName = null;
            String email = null;
            String password = null;

            // Bitmask of parameters that still need their default. Starting at -1 sets every bit,
            // and only bit 5 (value 32, the position of isThirdParty among the parameters) is ever
            // cleared.
            int index = -1;
            SubscriptionsRequest subscriptions = null;
            reader.beginObject();
            while (reader.hasNext()) {
                int paramTypes = reader.selectName(this.options);
                switch (paramTypes) {
                    case -1:
                        // Skipping both the name and its value keeps the reader aligned on the
                        // next name.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        Object value = this.firstNameAdapter.fromJson(reader);
                        firstName = (String) value;
                        // An explicit JSON null for a required string fails here through
                        // unexpectedNull; a key that never appears is caught after the loop by
                        // missingProperty instead.
                        if (firstName != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("firstName", "firstName",
                                    reader);
                        }
                    case 1:
                        value = this.firstNameAdapter.fromJson(reader);
                        lastName = (String) value;
                        if (lastName != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("lastName", "lastName",
                                    reader);
                        }
                    case 2:
                        value = this.firstNameAdapter.fromJson(reader);
                        email = (String) value;
                        if (email != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("email", "email",
                                    reader);
                        }
                    case 3:
                        value = this.firstNameAdapter.fromJson(reader);
                        password = (String) value;
                        if (password != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("password",
                                    "password", reader);
                        }
                    case 4:
                        value = this.subscriptionsAdapter.fromJson(reader);
                        subscriptions = (SubscriptionsRequest) value;
                        if (subscriptions != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("subscriptions",
                                    "subscriptions",
                                    reader);
                        }
                    case 5:
                        value = this.isThirdPartyAdapter.fromJson(reader);
                        isThirdParty = (Boolean) value;
                        if (isThirdParty != null) {
                            // Clears bit 5: -1 & -33 gives -33, the value tested after the loop. A
                            // repeated key clears the same bit again and leaves the last value
                            // read.
                            index &= -33;
                            break;
                        } else {
                            throw Util.unexpectedNull("isThirdParty",
                                    "isThirdParty",
                                    reader);
                        }
                }
            }
            reader.endObject();
            Object value;
            if (index == -33) // -33: isThirdParty was read, so no constructor default is needed
            {
                // Required fields are checked in parameter order, so when several are absent the
                // error names the first, firstName before lastName and so on.
                if (firstName == null) {
                    throw Util.missingProperty("firstName", "firstName", reader);
                }
                if (lastName == null) {
                    throw Util.missingProperty("lastName", "lastName", reader);
                }
                if (email == null) {
                    throw Util.missingProperty("email", "email", reader);
                }
                if (password == null) {
                    throw Util.missingProperty("password", "password", reader);
                }
                if (subscriptions != null) {
                    value = new RegistrationApiRequest(firstName, lastName, email,
                            password, subscriptions, isThirdParty);
                } else {
                    throw Util.missingProperty("subscriptions", "subscriptions", reader);
                }

            } else {
                // Reached when isThirdParty was absent, which leaves index at -1.
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    // Signature of the synthetic defaults constructor: the six properties, then
                    // the int mask, then the marker type that sets it apart from the public
                    // constructor.
                    constructor = RegistrationApiRequest.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, SubscriptionsRequest.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.cachedConstructor = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "RegistrationApiRequest::…his.constructorRef = it }");
                }
                Object[] paramTypesArray = new Object[8];
                if (firstName == null) {
                    throw Util.missingProperty("firstName", "firstName", reader);
                } else {
                    paramTypesArray[0] = firstName;
                    if (lastName == null) {
                        throw Util.missingProperty("lastName", "lastName", reader);
                    } else {
                        paramTypesArray[1] = lastName;
                        if (email == null) {
                            throw Util.missingProperty("email", "email", reader);
                        } else {
                            paramTypesArray[2] = email;
                            if (password == null) {
                                throw Util.missingProperty("password", "password", reader);
                            } else {
                                paramTypesArray[3] = password;
                                if (subscriptions == null) {
                                    throw Util.missingProperty("subscriptions", "subscriptions", reader);
                                } else {
                                    paramTypesArray[4] = subscriptions;
                                    paramTypesArray[5] = isThirdParty;
                                    // With the mask at -1, bit 5 is still set, so the constructor
                                    // replaces the placeholder false in slot 5 with the declared
                                    // default.
                                    paramTypesArray[6] = index;
                                    // The marker slot takes null; the marker type serves only to
                                    // pick this constructor overload.
                                    paramTypesArray[7] = null;
                                    Object object = constructor.newInstance(paramTypesArray);
                                    Intrinsics.checkNotNullExpressionValue(object, "localConstructor.newInst…torMarker */ null\n      )");
                                    value = object;
                                }
                            }
                        }
                    }
                }
            }
            return (RegistrationApiRequest) value;
        } catch (Throwable thrown) {
            // Every failure leaves through here with its type unchanged: parse errors, the null
            // and missing-property exceptions from Util, and exceptions from the reflective lookup
            // and call.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        RegistrationApiRequest registrationApiRequest = (RegistrationApiRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request is refused; as the message says, nullable values need the adapter wrapped
        // with nullSafe.
        if (registrationApiRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Each key is written on every call, in the same order as options.
        writer.beginObject();
        writer.name("firstName");
        String string = registrationApiRequest.firstName;
        this.firstNameAdapter.toJson(writer, string);
        writer.name("lastName");
        this.firstNameAdapter.toJson(writer, registrationApiRequest.lastName);
        writer.name("email");
        this.firstNameAdapter.toJson(writer, registrationApiRequest.email);
        writer.name("password");
        this.firstNameAdapter.toJson(writer, registrationApiRequest.password);
        writer.name("subscriptions");
        this.subscriptionsAdapter.toJson(writer, registrationApiRequest.subscriptions);
        writer.name("isThirdParty");
        Boolean isThirdParty = registrationApiRequest.isThirdParty;
        this.isThirdPartyAdapter.toJson(writer, isThirdParty);
        writer.endObject();

    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RegistrationApiRequest)";
    }

    // Rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the original Throwable is thrown as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
