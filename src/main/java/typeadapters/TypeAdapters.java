/*
 * Holds a fixed set of type adapter factories and bare k_2 instances, all built once when the
 * class is initialized. Each factory binds one or more Java types to a k_2 instance constructed
 * from an integer code. SingleTypeFactory serves one class, TypePairFactory serves a primitive and
 * its wrapper together, and SwitchFactory is built from a code alone. The two newFactory helpers
 * fix the factories' trailing argument to 0, whereas a few entries are constructed directly with
 * 1.
 */
package typeadapters;

import com.google.gson.a0_2;
import com.google.gson.k_2;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    /**
     * These two initializers run before the static block, since static initialization follows
     * textual order.
     */
    public static final SingleTypeFactory CLASS_FACTORY = newFactory(Class.class, new k_2(11).a());
    public static final SingleTypeFactory BIT_SET_FACTORY = newFactory(BitSet.class, new k_2(21).a());
    /**
     * Exposed as a bare instance that no factory here wraps, as are LONG, DOUBLE and FLOAT.
     */
    public static final k_2 BOOLEAN_AS_STRING;
    public static final TypePairFactory BOOLEAN_FACTORY;
    public static final TypePairFactory BYTE_FACTORY;
    public static final TypePairFactory SHORT_FACTORY;
    public static final TypePairFactory INTEGER_FACTORY;
    public static final SingleTypeFactory ATOMIC_INTEGER_FACTORY;
    public static final SingleTypeFactory ATOMIC_BOOLEAN_FACTORY;
    public static final SingleTypeFactory ATOMIC_INTEGER_ARRAY_FACTORY;
    public static final k_2 LONG;
    public static final SingleTypeFactory NUMBER_FACTORY;
    public static final TypePairFactory CHARACTER_FACTORY;
    public static final k_2 DOUBLE;
    public static final k_2 FLOAT;
    public static final SingleTypeFactory STRING_FACTORY;
    public static final SingleTypeFactory STRING_BUILDER_FACTORY;
    public static final SingleTypeFactory STRING_BUFFER_FACTORY;
    public static final SingleTypeFactory URL_FACTORY;
    public static final SingleTypeFactory URI_FACTORY;
    public static final SingleTypeFactory INET_ADDRESS_FACTORY;
    public static final SingleTypeFactory UUID_FACTORY;
    public static final SingleTypeFactory CURRENCY_FACTORY;
    public static final SwitchFactory CUSTOM_FACTORY;
    public static final TypePairFactory CALENDAR_FACTORY;
    public static final SingleTypeFactory LOCALE_FACTORY;
    public static final k_2 JSON_ELEMENT_ADAPTER;
    public static final SingleTypeFactory JSON_ELEMENT_FACTORY;
    public static final SwitchFactory GENERIC_FACTORY;

    static {
        // Booleans, bytes, shorts and ints each map the primitive and boxed types to one shared
        // instance, so both forms are handled alike.
        k_2 booleanAdapter = new k_2(22);
        BOOLEAN_AS_STRING = new k_2(23);
        BOOLEAN_FACTORY = newFactory(boolean.class, Boolean.class, booleanAdapter);
        k_2 byteAdapter = new k_2(24);
        BYTE_FACTORY = newFactory(byte.class, Byte.class, byteAdapter);
        k_2 shortAdapter = new k_2(25);
        SHORT_FACTORY = newFactory(short.class, Short.class, shortAdapter);
        k_2 integerAdapter = new k_2(26);
        INTEGER_FACTORY = newFactory(int.class, Integer.class, integerAdapter);
        // The atomic types, like Class, BitSet and Currency, register the result of a() rather
        // than the instance itself.
        ATOMIC_INTEGER_FACTORY = newFactory(AtomicInteger.class, new k_2(27).a());
        ATOMIC_BOOLEAN_FACTORY = newFactory(AtomicBoolean.class, new k_2(28).a());
        ATOMIC_INTEGER_ARRAY_FACTORY = newFactory(AtomicIntegerArray.class, new k_2(1).a());
        LONG = new k_2(2);
        new k_2(3);
        new k_2(4);
        // Number, the string types, URL, URI, UUID and Locale register their instances directly,
        // with no a() call.
        NUMBER_FACTORY = newFactory(Number.class, new k_2(5));
        k_2 characterAdapter = new k_2(6);
        CHARACTER_FACTORY = newFactory(char.class, Character.class, characterAdapter);
        k_2 stringAdapter = new k_2(7);
        DOUBLE = new k_2(8);
        FLOAT = new k_2(9);
        STRING_FACTORY = newFactory(String.class, stringAdapter);
        STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, new k_2(10));
        STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, new k_2(12));
        URL_FACTORY = newFactory(URL.class, new k_2(13));
        URI_FACTORY = newFactory(URI.class, new k_2(14));
        Class<InetAddress> inetAddressType = InetAddress.class;
        k_2 inetAddressAdapter = new k_2(15);
        // Built directly with trailing argument 1, unlike the 0 that newFactory supplies.
        // CALENDAR_FACTORY and JSON_ELEMENT_FACTORY do the same.
        INET_ADDRESS_FACTORY = new SingleTypeFactory(inetAddressType, inetAddressAdapter, 1);
        UUID_FACTORY = newFactory(UUID.class, new k_2(16));
        CURRENCY_FACTORY = newFactory(Currency.class, new k_2(17).a());
        CUSTOM_FACTORY = new SwitchFactory(5);
        Class<Calendar> calendarType = Calendar.class;
        Class<GregorianCalendar> gregorianCalendarType = GregorianCalendar.class;
        k_2 calendarAdapter = new k_2(18);
        // Calendar and GregorianCalendar share one instance through a pair factory.
        CALENDAR_FACTORY = new TypePairFactory(calendarType, gregorianCalendarType, calendarAdapter, 1);
        LOCALE_FACTORY = newFactory(Locale.class, new k_2(19));
        // Kept in a field so the same instance is both publicly exposed and wrapped by
        // JSON_ELEMENT_FACTORY.
        JSON_ELEMENT_ADAPTER = new k_2(20);
        JSON_ELEMENT_FACTORY = new SingleTypeFactory(com.google.gson.q_2.class, JSON_ELEMENT_ADAPTER, 1);
        GENERIC_FACTORY = new SwitchFactory(6);
    }

    public static SingleTypeFactory newFactory(Class type, a0_2 adapter) {
        return new SingleTypeFactory(type, adapter, 0);
    }

    /**
     * The overloads differ by arity: two classes yield a pair factory, and one class yields a
     * single-type factory.
     */
    public static TypePairFactory newFactory(Class primitive, Class wrapper, a0_2 adapter) {
        return new TypePairFactory(primitive, wrapper, adapter, 0);
    }

}
