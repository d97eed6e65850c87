/*
 * Packs many unrelated one-argument callbacks into one class. The int type chosen at construction
 * picks a branch in invoke(Object), and the target object captured with it is cast to whatever
 * that branch needs. Completion branches forward to invoke(Throwable), and descriptor branches go
 * to buildDescriptor and describeSegment; each of these switches on the same type again. Branches
 * return either a computed value or Unit. A type paired with the wrong target class fails with a
 * ClassCastException on first use.
 */
package http.client;

import androidx.fragment.app.z_2;
import androidx.lifecycle.q1_2;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.TaskHolder;
import app.tasks.TaskState;

import client.engine.BaseEngine;
import client.engine.ClientEngine;
import client.http.EncodeOptions;
import client.http.UrlCodec;
import client.network.SocketTimeoutError;
import client.plugins.ClientPlugin;
import client.plugins.DefaultResponseValidator;
import client.plugins.PluginKeys;
import client.plugins.ResponseValidatorConfig;
import client.plugins.TimeoutConfig;
import client.request.SessionRequest;
import client.util.AttributeMap;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.List;

import kotlinx.coroutines.g1_2;
import kotlinx.coroutines.q0_2;

import com.bumptech.glide.load.engine.cache.DiskCache;
import net.util.ByteArrays;

import runtime.collections.BaseCollection;
import kotlin.Unit;
import runtime.core.ValuePair;
import runtime.enums.EnumOrdinals;
import runtime.functions.ItemClickAction;
import runtime.internal.ClassRef;
import kotlin.jvm.internal.Lambda;
import runtime.internal.TypeRef;
import runtime.jobs.Jobs;
import runtime.ranges.IntSpan;
import kotlin.reflect.KProperty;
import runtime.reflect.TypeInfo;
import runtime.reflect.TypeProjection;
import runtime.text.TextRanges;

import serial.builders.Descriptors;
import serial.core.PolymorphicHandler;
import serial.core.Serializer;
import serial.descriptors.ContextKind;
import serial.descriptors.Descriptor;
import serial.impl.DescriptorBuilder;
import serial.descriptors.DescriptorImpl;
import serial.internal.GeneratedDescriptor;
import serial.internal.TextSerializer;
import serial.internal.TripleCodec;

// A single lambda class shared by many call sites; type selects the behaviour
public final class DispatchLambda extends Lambda implements ItemClickAction {

	/**
	 * Fixed per instance and read again by invoke(Throwable), describeSegment and buildDescriptor,
	 * so a type must be handled consistently in every switch it reaches.
	 */
	public final int type;

	public final Object target;


	public DispatchLambda(int type, Object obj) {
		super(1);

		this.type = type;
		this.target = obj;
	}

	@Override
	public final Object invoke(Object obj) {
		// Returned by every branch that breaks instead of returning a value.
		Object invokeImpl = Unit.INSTANCE;
		switch (this.type) {

			case 0:
				invoke((Throwable) obj);
				break;
			case 1:
				// Installs a plugin on the session. The installed-plugins map is created on first
				// use, and the plugin's configuration block is looked up by key and must exist, or
				// checkNotNull throws. Then prepare builds the instance and install wires it to
				// the session. The instance is recorded under its key only after install returns.
				ClientSession scope = (ClientSession) obj;

				Intrinsics.checkNotNull(scope, "scope");

				AttributeMap pluginInstances = (AttributeMap) scope.attributes.computeIfAbsent(PluginKeys.INSTALLED, q1_2.V);
				ItemClickAction configure = (ItemClickAction) scope.config.plugins.get(((ClientPlugin) this.target).getKey());

				Intrinsics.checkNotNull(configure);

				Object result = ((ClientPlugin) this.target).prepare(configure);
				((ClientPlugin) this.target).install(result, scope);
				pluginInstances.put(((ClientPlugin) this.target).getKey(), result);
				break;
			case 2:
				invoke((Throwable) obj);
				break;
			case 3:
				// Copies the expectSuccess setting from the options' fourth delegated property
				// into the validator config, then appends a DefaultResponseValidator to its
				// validators.
				ResponseValidatorConfig validatorConfig = (ResponseValidatorConfig) obj;

				Intrinsics.checkNotNull(validatorConfig, "$this$HttpResponseValidator");

				((ClientOptions) this.target).getClass();
				KProperty kProperty = ClientOptions.delegatedProperties[3];

				validatorConfig.expectSuccess = (Boolean) ((ClientOptions) this.target).expectSuccessDelegate.getValue((ClientOptions) this.target, kProperty);
				validatorConfig.validators.add(new DefaultResponseValidator(null));
				break;
			case 4:
				invoke((Throwable) obj);
				break;
			case 5:
				invoke((Throwable) obj);
				break;
			case 6:

				// Only rejects a null buffer; the callback returns Unit without touching it.
				Intrinsics.checkNotNull(((ByteBuffer) obj), "it");
				break;
			case 7:
				((StringBuilder) this.target)

						.append(UrlCodec.percentEncode(((Number) obj).byteValue()));
				break;
			case 8:

				Intrinsics.checkNotNull(((ValuePair) obj), "it");

				// Renders a pair as a query parameter, encoding the key when encodeKeys is set. A
				// null second yields just the key. Otherwise the result is key=value, with the
				// value encoded when encodeValues is set, so ("q", 5) becomes q=5 when nothing
				// needs escaping.
				String text = ((EncodeOptions) this.target).encodeKeys
						? UrlCodec.encodeParameter((String) ((ValuePair) obj).first, true)
						: (String) ((ValuePair) obj).first;
				if (((ValuePair) obj).second != null) {
					String str = String.valueOf(((ValuePair) obj).second);
					return text + '=' + (((EncodeOptions) this.target).encodeValues ? UrlCodec.encodeParameter(str, true) : str);
				}
				return text;
			case 9:
				// Maps a failure by finding its innermost cause. If that cause is a
				// SocketTimeoutException, the original error is wrapped in a SocketTimeoutError
				// naming the request URL and socket timeout. Any other error, and null, is
				// returned unchanged.
				Throwable error = (Throwable) obj;
				Object next = null;
				if (error != null) {
					// Walk down to the innermost cause
					Throwable current = error;
					while (current.getCause() != null) {
						current = current.getCause();
					}
					next = current;
				}
				if (next instanceof SocketTimeoutException) {

					Intrinsics.checkNotNull(((SessionRequest) this.target), "request");

					String prefix = "Socket timeout has expired [url=" + ((SessionRequest) this.target).url + ", socket_timeout=";
					TimeoutConfig timeoutConfig = (TimeoutConfig) ((SessionRequest) this.target).timeoutConfig();
					Object socketTimeout = timeoutConfig != null ? timeoutConfig.getSocketTimeout() : null;
					// Without a timeout config or timeout value, the message reads
					// socket_timeout=unknown.
					if (socketTimeout == null) {
						socketTimeout = "unknown";
					}
					error = new SocketTimeoutError(prefix + socketTimeout + "] ms", error);
				}
				return error;
			case 10:
				invoke((Throwable) obj);
				break;
			case 11:
				invoke((Throwable) obj);
				break;
			case 12:
				// The identity check keeps a collection that contains itself from recursing while
				// it is rendered.
				return obj == ((BaseCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
			case 13:

				Intrinsics.checkNotNull(((TypeProjection) obj), "it");

				((TypeRef) this.target).getClass();
				// Variance 0 renders as a star projection. Otherwise the type text gets no prefix,
				// in or out for ordinals 0, 1 and 2, and any other ordinal throws.
				int variance = ((TypeProjection) obj).variance;
				if (variance == 0) {
					return "*";
				}
				TypeInfo typeInfo = ((TypeProjection) obj).type;
				// A TypeRef renders itself with the flag true; other types fall back to
				// String.valueOf.
				String strA = typeInfo instanceof TypeRef ? ((TypeRef) typeInfo).render(true) : null;
				if (strA == null) {
					strA = String.valueOf(typeInfo);
				}
				int ordinal = EnumOrdinals.ordinal(variance);
				if (ordinal == 0) {
					return strA;
				}
				if (ordinal != 1) {
					if (ordinal != 2) {
						throw new z_2();
					}
					return "out ".concat(strA);
				}
				return "in ".concat(strA);
			case 15:

				Intrinsics.checkNotNull(((IntSpan) obj), "it");

				// Returns the part of the captured text covered by the span.
				return TextRanges.slice((CharSequence) this.target, (IntSpan) obj);
			case 16:
				invoke((Throwable) obj);
				break;
			case 17:
				invoke((Throwable) obj);
				break;

			case 18:
				buildDescriptor((DescriptorBuilder) obj);
				break;
			case 19:
				return describeSegment(((Number) obj).intValue());
			case 20:
				return describeSegment(((Number) obj).intValue());
			case 21:
				buildDescriptor((DescriptorBuilder) obj);
				break;
			case 22:

				Intrinsics.checkNotNull(((List) obj), "it");

				// The list argument is only null-checked; the captured serializer is returned
				// whatever the list holds.
				return (Serializer) this.target;
			default:

				// Types with no case of their own, such as 14, land here. An IOException marks the
				// captured cache as having had an I/O error.
				Intrinsics.checkNotNull(((IOException) obj), "it");
				byte[] emptyBytes = ByteArrays.EMPTY;
				((DiskCache) this.target).hadIoError = true;
				break;
		}
		return invokeImpl;
	}

	/**
	 * Completion half of the dispatcher, reached from invoke(Object) for types 0, 2, 4, 5, 10, 11,
	 * 16 and 17. th may be null.
	 */
	public final void invoke(Throwable th) {
		switch (this.type) {

			case 0:
				// The session's coroutine context is cancelled only when completion carried a
				// throwable; a normal completion leaves it running.
				if (th != null) {
					Jobs.cancel(((ClientSession) this.target).coroutineContext, null);
					break;
				}
				break;
			case 2:
				((BaseEngine) (ClientEngine) this.target).close();
				break;
			case 4:
				((q0_2) this.target).dispose();
				break;
			case 5:
				((g1_2) this.target).d(null);
				break;
			case 10:

				((io.ktor.utils.io.m_2) this.target).a(th);
				break;
			case 11:
				// Only a non-null throwable triggers the resumeWith call; normal completion does
				// nothing here.
				if (th != null) {
					((io.ktor.utils.io.jvm.javaio.c_2) this.target).b.resumeWith(com.bumptech.glide.d_2.h(th));
					break;
				}
				break;
			case 16:
				((kotlinx.coroutines.sync.j_2) this.target).b();
				break;
			default:
				// Type 17 reaches this branch. Completion is recorded once, under the state's
				// lock, with a null result, and a repeated call returns early. dispatch runs after
				// the lock is released, so the dispatcher never runs while holding it.
				TaskHolder taskHolder = (TaskHolder) this.target;

				TaskState taskState = taskHolder.task.state;

				synchronized (taskState.lock) {
					if (!taskState.completed) {
						taskState.completed = true;
						taskState.result = null;
					} else {
						return;
					}
				}

				taskState.dispatcher.dispatch(taskState);
				break;
		}
	}

	/**
	 * Formats element i as its name, a colon and the element descriptor's serial name, for example
	 * id: kotlin.Int; an out-of-range i throws. Type 19 reads the arrays of a DescriptorImpl, and
	 * type 20 asks a GeneratedDescriptor.
	 */
	public final String describeSegment(int i) {
		switch (this.type) {

			case 19:
				return ((DescriptorImpl) this.target).elementNames[i] + ": " + ((DescriptorImpl) this.target).elementDescriptors[i].getSerialName();
			default:
				return ((GeneratedDescriptor) this.target).elementNames[i] + ": " + ((GeneratedDescriptor) this.target).getElementDescriptor(i).getSerialName();
		}
	}

	/**
	 * Type 18 describes a polymorphic value as a string type element plus a contextual value
	 * element named after the base class. Type 21 describes a three-element class from the codec's
	 * first, second and third serializers, in that order.
	 */
	public final void buildDescriptor(DescriptorBuilder descriptorBuilder) {
		switch (this.type) {

			case 18:
				Intrinsics.checkNotNull(descriptorBuilder, "$this$buildSerialDescriptor");
				DescriptorBuilder.element(descriptorBuilder, "type", TextSerializer.descriptor);
				DescriptorBuilder.element(descriptorBuilder, "value", Descriptors.build("kotlinx.serialization.Polymorphic<" + ((ClassRef) ((PolymorphicHandler) this.target).baseClass).simpleName() + ">", ContextKind.INSTANCE, new Descriptor[0]));
				break;
			default:

				Intrinsics.checkNotNull(descriptorBuilder, "$this$buildClassSerialDescriptor");
				DescriptorBuilder.element(descriptorBuilder, "first", ((TripleCodec) this.target).first.getDescriptor());
				DescriptorBuilder.element(descriptorBuilder, "second", ((TripleCodec) this.target).second.getDescriptor());
				DescriptorBuilder.element(descriptorBuilder, "third", ((TripleCodec) this.target).third.getDescriptor());
				break;
		}
	}
}
