/*
 * Wraps a reflected class with its resolved type, supertypes, primary mix-in, annotations and type
 * bindings. It lazily builds three views of the class: creator information (default constructor,
 * other constructors and static methods), a signature-keyed map of member methods, and a list of
 * field bindings. Each getter fills its public cache field on the first call and returns that
 * cache afterwards. Without a parentType, each getter returns an empty result. Mix-in members
 * whose signatures match a target member are handed to ClassCollector or TypeResolutionContext
 * together with that member. Equality and hashing depend only on the raw class.
 */
package app.introspect;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.annotations.AnnotationBag;
import app.binding.MultiStateHolder;
import app.format.NameFormat;
import app.generics.TypeResolver;
import app.generics.TypeVariableBindings;
import app.lookup.MemberLookup;
import app.reflect.AnnotationSet;
import app.reflect.ConstructorInfo;
import app.reflect.ReflectUtils;
import app.search.BoundTypeContext;
import app.typing.AnnotationInspector;
import app.typing.TypeDescriptor;

/**
 * Class that knows enough about a Java class to be able to support
 * type resolution operations
 */
public final class AnnotatedClass
		extends AnnotatedMember implements TypeContext
{
	/**
	 * Shared result that getClassInfo returns when there is no parentType: no default creator, and
	 * empty constructor and factory lists.
	 */
	public static final MultiStateHolder EMPTY_INFO =
		new MultiStateHolder(17, null, Collections.<ConstructorBinding>emptyList(), Collections.<MethodBinding>emptyList());

	/**
	 * Lazily built constructor and static method information.
	 */
	public MultiStateHolder classInfo;

	/**
	 * Lazily constructed map of member methods keyed by signature.
	 */
	public MemberLookup memberMap;

	/**
	 * Lazily constructed list of annotated fields.
	 */
	public List fieldList;

	public transient Boolean cachedFlag;

	/**
	 * Type for which this annotated class has been constructed.
	 */
	public final TypeDescriptor parentType;

	/**
	 * Identity of this object: getName, hashCode, equals and getAnnotated all use it, while the
	 * lazy collectors read parentType.rawClass instead.
	 */
	public final Class<?> rawClass;

	/**
	 * Walked in list order by getMemberMap, each supertype with its own bindings and its own
	 * mapped mix-in.
	 */
	public final List<TypeDescriptor> superTypes;

	/**
	 * Mix-in whose constructors and static methods getClassInfo matches by signature against the
	 * class's own, and which getMemberMap passes when collecting the class's own methods.
	 */
	public final Class<?> primaryMixIn;

	/**
	 * Resolved annotations of this class.
	 */
	public final AnnotationSet annotations;

	/**
	 * Type variable bindings that resolveType hands to the resolver.
	 */
	public final TypeVariableBindings config;

	/**
	 * When null, getClassInfo collects no annotations and skips the filtering of ignored creators.
	 */
	public final AnnotationInspector introspector;

	/**
	 * Mix-in resolver to use, if any; or null if none.
	 */
	public final ClassMapper mixInResolver;

	/**
	 * Resolver used by resolveType and, in getMemberMap, to build a BoundTypeContext for each
	 * supertype.
	 */
	public final TypeResolver bindings;

	/**
	 * Passed through to TypeResolutionContext and ClassCollector when methods and fields are
	 * collected.
	 */
	public final boolean forSerialization;

	/**
	 * Class-only form: with no parentType, all three lazy getters return empty results, and
	 * annotation lookups go to an empty set.
	 */
	public AnnotatedClass(Class<?> cls) {
		parentType = null;
		rawClass = cls;
		superTypes = Collections.emptyList();
		primaryMixIn = null;
		annotations = AnnotationDefaults.EMPTY;
		config = TypeVariableBindings.EMPTY;
		introspector = null;
		mixInResolver = null;
		bindings = null;
		forSerialization = false;
	}

	/**
	 * Stores every argument as given, without checks or copies.
	 */
	public AnnotatedClass(TypeDescriptor parentType,
		Class<?> rawType, List<TypeDescriptor> superTypes, Class<?> primaryMixIn,
		AnnotationSet annotations, TypeVariableBindings config, AnnotationInspector introspector,
		ClassMapper mixInResolver, TypeResolver bindings, boolean forSerialization)
	{
		this.parentType = parentType;
		this.rawClass = rawType;
		this.superTypes = superTypes;
		this.primaryMixIn = primaryMixIn;
		this.annotations = annotations;
		this.config = config;
		this.introspector = introspector;
		this.mixInResolver = mixInResolver;
		this.bindings = bindings;
		this.forSerialization = forSerialization;
	}

	@Override
	public final TypeDescriptor resolveType(Type type) {
		return bindings.resolve(null, type, config);
	}

	@Override
	public final String toString() {
		// Produces "[AnnotedClass " followed by the class name as NameFormat writes it, then "]".
		StringBuilder builder = new StringBuilder("[AnnotedClass ");
		return NameFormat.appendClassName(rawClass, builder, "]");
	}

	@Override
	public final int hashCode() {
		// Consistent with equals, because equal instances share the same Class object and
		// therefore the same name.
		return rawClass.getName().hashCode();
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		// Two wrappers of one class with different mix-ins or bindings still compare equal, since
		// only the raw Class objects are compared by identity.
		if (!ReflectUtils.isSameClass(o, AnnotatedClass.class)) return false;
		return ((AnnotatedClass) o).rawClass == rawClass;
	}

	@Override
	public final Annotation getAnnotation(Class<?> acls) { return annotations.get(acls); }

	@Override
	public final boolean matchesParameters(Class[] paramTypes) {
		// Delegates to the resolved annotation set, asking whether any of the given classes is
		// present.
		return annotations.hasAny(paramTypes);
	}

	@Override
	public final AnnotatedElement getAnnotated() { return rawClass; }

	@Override
	public final String getName() { return rawClass.getName(); }

	@Override
	public final Class<?> getRawType() { return rawClass; }

	@Override
	public final TypeDescriptor getType() { return parentType; }

	/**
	 * Built once and cached in classInfo. Constructors are split into the zero-argument one and
	 * the rest, static declared methods are gathered as factory candidates, and mix-in members
	 * with equal signatures are paired with their targets. Members the inspector ignores are then
	 * dropped.
	 */
	public final MultiStateHolder getClassInfo() {
		MultiStateHolder result = classInfo;
		if (result == null) {
			TypeDescriptor type = parentType;
			if (type == null) {
				result = EMPTY_INFO;
			} else {
				Class<?> cls = type.rawClass;
				AnnotationInspector inspector = introspector;
				boolean collectAnnotations;
				// Annotations are collected only when an inspector exists and the class name does
				// not start with "java.", so JDK classes and a null inspector both give false.
				if (inspector != null) {
					Annotation[] noAnnotations = ReflectUtils.EMPTY_ANNOTATIONS;
					// JDK classes are not inspected for annotations
					if (!cls.getName().startsWith("java.")) {
						collectAnnotations = true;
					} else {
						collectAnnotations = false;
					}
				} else {
					collectAnnotations = false;
				}
				ClassCollector classCollector = new ClassCollector(inspector, this, collectAnnotations);
				List constructors;
				ConstructorInfo defaultCtor;

				if (!type.excludesConstructors()) {
					ConstructorInfo[] ctors = ReflectUtils.constructorsOf(cls);
					defaultCtor = null;
					constructors = null;
					for (ConstructorInfo ctor : ctors) {
						// Synthetic constructors are skipped. A negative paramCount means it has
						// not been counted yet, so the count is computed once and stored back on
						// the ConstructorInfo.
						if (!ctor.constructor.isSynthetic()) {
							int argc = ctor.paramCount;
							if (argc < 0) {
								argc = ctor.constructor.getParameterTypes().length;
								ctor.paramCount = argc;
							}
							if (argc == 0) {
								defaultCtor = ctor;
							} else {
								if (constructors == null) {
									constructors = new ArrayList<>();
								}
								constructors.add(ctor);
							}
						}
					}
				} else {
					defaultCtor = null;
					constructors = null;
				}

				final Class<?> mixInCls = primaryMixIn;
				List injectParams;

				// Leaving this block early, when the class has neither a default nor any other
				// constructor, keeps injectParams empty and sets no default constructor.
				collect:
				{
					int len;
					if (constructors == null) {
						injectParams = Collections.emptyList();
						if (defaultCtor == null) {
							break collect;
						}
						len = 0;
					} else {
						len = constructors.size();
						// Filled with nulls so that each slot lines up with the constructor at the
						// same index and can be set in any order by mix-in matching.
						ArrayList params = new ArrayList<>(len);
						injectParams = params;
						for (int i = 0; i < len; ++i) {
							params.add(null);
						}
					}
					AnnotationBag[] noParamAnnotations = ActionTarget.NO_ANNOTATION_MAPS;
					Object context = classCollector.typeContext;
					if (mixInCls != null) {
						ConstructorInfo[] mixinCtors = ReflectUtils.constructorsOf(mixInCls);
						// The signature array is built only when the first mix-in constructor with
						// arguments appears, and then reused for the rest.
						MemberSignature[] ctorSigs = null;
						for (ConstructorInfo mixinCtor : mixinCtors) {
							int argc = mixinCtor.paramCount;
							if (argc < 0) {
								argc = mixinCtor.constructor.getParameterTypes().length;
								mixinCtor.paramCount = argc;
							}
							// A zero-argument mix-in constructor supplies the default
							// constructor's binding, and defaultCtor is cleared so the fallback
							// below does not build it a second time.
							if (argc == 0) {
								if (defaultCtor != null) {
									TypeContext typeContext = (TypeContext) context;
									AnnotationBag ctorAnnotations =
											classCollector.defaultConstructorAnnotations(defaultCtor, mixinCtor);
									Constructor ctor = defaultCtor.constructor;
									classCollector.defaultConstructor =
											new ConstructorBinding(typeContext, ctor, ctorAnnotations, noParamAnnotations);
									defaultCtor = null;
								}
							} else if (constructors != null) {
								if (ctorSigs == null) {
									ctorSigs = new MemberSignature[len];
									for (int i = 0; i < len; ++i) {
										Constructor ctor = ((ConstructorInfo) constructors.get(i)).constructor;
										ctorSigs[i] = new MemberSignature(ctor);
									}
								}
								MemberSignature sig = new MemberSignature(mixinCtor.constructor);
								// The first equal signature wins. Example: class constructors
								// (String) and (int, int) with a mix-in constructor (int, int)
								// fill slot 1 only.
								for (int i = 0; i < len; ++i) {
									if (sig.equals(ctorSigs[i])) {
										injectParams.set(i, classCollector.constructorMember(
												(ConstructorInfo) constructors.get(i), mixinCtor));
										break;
									}
								}
							}
						}
					}
					// A default constructor that no mix-in matched is still bound, with a null
					// mix-in.
					if (defaultCtor != null) {
						TypeContext typeContext = (TypeContext) context;
						AnnotationBag ctorAnnotations = classCollector.defaultConstructorAnnotations(defaultCtor, null);
						Constructor ctor = defaultCtor.constructor;
						classCollector.defaultConstructor =
								new ConstructorBinding(typeContext, ctor, ctorAnnotations, noParamAnnotations);
					}
					// Slots that no mix-in matched get a binding built without a mix-in, so no
					// slot stays null.
					for (int i = 0; i < len; ++i) {
						if ((ConstructorBinding) injectParams.get(i) == null) {
							injectParams.set(i, classCollector.constructorMember((ConstructorInfo) constructors.get(i), null));
						}
					}
				}

				// Then static methods which are potential factory methods
				List creatorMethods = null;

				// Every static declared method is collected as a candidate, regardless of its
				// return type or parameters.
				for (Method m : ReflectUtils.declaredMethodsOf(cls)) {
					if (Modifier.isStatic(m.getModifiers())) {
						if (creatorMethods == null) {
							creatorMethods = new ArrayList<>();
						}
						creatorMethods.add(m);
					}
				}

				List injectDelegates;
				if (creatorMethods == null) {
					injectDelegates = Collections.emptyList();
				} else {
					int len = creatorMethods.size();
					ArrayList delegates = new ArrayList<>(len);
					for (int i = 0; i < len; ++i) {
						delegates.add(null);
					}
					// Same pairing as for constructors: the first static mix-in method with an
					// equal signature fills the slot, and the remaining slots fall back to a null
					// mix-in below.
					if (mixInCls != null) {
						MemberSignature[] methodSigs = null;
						for (Method mixinFactory : mixInCls.getDeclaredMethods()) {
							if (Modifier.isStatic(mixinFactory.getModifiers())) {
								if (methodSigs == null) {
									methodSigs = new MemberSignature[len];
									for (int i = 0; i < len; ++i) {
										methodSigs[i] = new MemberSignature((Method) creatorMethods.get(i));
									}
								}
								MemberSignature sig = new MemberSignature(mixinFactory);
								for (int i = 0; i < len; ++i) {
									if (sig.equals(methodSigs[i])) {
										delegates.set(i, classCollector.factoryMember(
												(Method) creatorMethods.get(i), mixinFactory));
										break;
									}
								}
							}
						}
					}
					for (int i = 0; i < len; ++i) {
						if ((MethodBinding) delegates.get(i) == null) {
							delegates.set(i, classCollector.factoryMember((Method) creatorMethods.get(i), null));
						}
					}
					injectDelegates = delegates;
				}

				// Drop creators the inspector marks as ignored
				if (classCollector.collectAnnotations) {
					ConstructorBinding nukeCreator = (ConstructorBinding) classCollector.defaultConstructor;
					AnnotationInspector ai = classCollector.inspector;
					if (nukeCreator != null && ai.isIgnored(nukeCreator)) {
						classCollector.defaultConstructor = null;
					}
					int size = injectParams.size();
					while (--size >= 0) {
						if (ai.isIgnored((ParameterizedMember) injectParams.get(size))) {
							injectParams.remove(size);
						}
					}
					int delegateCount = injectDelegates.size();
					while (--delegateCount >= 0) {
						if (ai.isIgnored((ParameterizedMember) injectDelegates.get(delegateCount))) {
							injectDelegates.remove(delegateCount);
						}
					}
				}

				ConstructorBinding defaultCreator = (ConstructorBinding) classCollector.defaultConstructor;
				// The number 17 is passed exactly as in EMPTY_INFO.
				result = new MultiStateHolder(17, defaultCreator, injectParams, injectDelegates);
			}
			classInfo = result;
		}
		return result;
	}

	/**
	 * Methods go into one insertion-ordered map in a fixed order. First come the class's own
	 * methods with the primary mix-in, then each supertype in list order with its mapped mix-in,
	 * then a mix-in mapped for Object. The entries are then turned into MethodBindings, and the
	 * result is cached in memberMap.
	 */
	public final MemberLookup getMemberMap() {
		MemberLookup result = memberMap;
		if (result == null) {
			TypeDescriptor type = parentType;
			if (type != null) {
				TypeResolutionContext typeResolutionContext = new TypeResolutionContext(introspector,
						mixInResolver, forSerialization);
				LinkedHashMap methods = new LinkedHashMap<>();
				Class<?> rawType = type.rawClass;
				typeResolutionContext.collectMethods(this, rawType, methods, primaryMixIn);

				for (TypeDescriptor superType : superTypes) {
					Class<?> superMixIn = null;
					// mixIns may be null, in which case supertypes are collected with no mix-in.
					if (typeResolutionContext.mixIns != null) {
						superMixIn = typeResolutionContext.mixIns.map(superType.rawClass);
					}
					TypeVariableBindings superBindings = superType.getBindings();
					TypeResolver resolver = bindings;
					typeResolutionContext.collectMethods(new BoundTypeContext(resolver, superBindings, 1),
							superType.rawClass, methods, superMixIn);
				}

				boolean checkJLO;

				Class<?> mixInCls;

				if (typeResolutionContext.mixIns != null) {
					mixInCls = typeResolutionContext.mixIns.map(Object.class);
				} else {
					mixInCls = null;
				}

				if (mixInCls != null) {
					typeResolutionContext.collectMixInMethods(this, rawType, methods, mixInCls);
					checkJLO = true;
				} else {
					checkJLO = false;
				}

				// Mix-ins for Object may annotate hashCode(); take the annotations from Object's own method
				if (checkJLO && typeResolutionContext.inspector != null && !methods.isEmpty()) {
					// Only a hashCode entry with no parameters is rewritten: Object's declared
					// annotations are merged into the entry's annotations, and the entry's method
					// becomes Object.hashCode. Any reflection exception leaves the entry as it
					// was.
					for (Map.Entry en : (Set<Map.Entry>) methods.entrySet()) {
						MemberSignature key = (MemberSignature) en.getKey();
						if ("hashCode".equals(key.name) && key.paramTypes.length == 0) {
							try {
								Method m = Object.class.getDeclaredMethod(key.name);
								if (m != null) {
									MemberEntry e = (MemberEntry) en.getValue();
									e.annotations = typeResolutionContext.mergeAnnotations(e.annotations, m.getDeclaredAnnotations());
									e.method = m;
								}
							} catch (Exception e) {
								// ignore any likely reflection exceptions
							}
						}
					}
				}

				// An empty collection still yields a non-null lookup.
				if (methods.isEmpty()) {
					result = new MemberLookup(1);
				} else {
					final int len = methods.size();
					Map methodMap = new LinkedHashMap<>(len);
					for (Map.Entry entry : (Set<Map.Entry>) methods.entrySet()) {
						MemberEntry memberEntry = (MemberEntry) entry.getValue();
						Method m = memberEntry.method;

						final MethodBinding methodBinding;
						// Entries collected without a concrete method get no binding and are left
						// out of the map, so the lookup can hold fewer entries than were
						// collected.
						if (m == null) {
							methodBinding = null;
						} else {
							TypeContext collector = memberEntry.context;
							AnnotationBag memberAnnotations = memberEntry.annotations.build();

							methodBinding = new MethodBinding(collector, m, memberAnnotations, null);
						}
						if (methodBinding != null) {
							methodMap.put(entry.getKey(), methodBinding);
						}
					}
					result = new MemberLookup(1, methodMap);
				}
			} else {
				result = new MemberLookup(1);
			}
			memberMap = result;
		}
		return result;
	}

	/**
	 * Fields are collected through a ClassCollector built from the inspector, resolver, mix-in
	 * resolver and serialization flag. Each collected entry becomes a FieldBinding in the map's
	 * iteration order, and a null map yields an empty list. The result is cached in fieldList.
	 */
	public final List getFields() {
		List result = fieldList;
		if (result == null) {
			TypeDescriptor type = parentType;
			if (type == null) {
				result = Collections.emptyList();
			} else {
				Map foundFields = new ClassCollector(this.introspector,
						bindings, this.mixInResolver, this.forSerialization)
						.collectFields(this, type);
				if (foundFields == null) {
					result = Collections.emptyList();
				} else {
					int len = foundFields.size();
					ArrayList fieldEntries = new ArrayList<>(len);
					for (FieldEntry fieldEntry : (Collection<FieldEntry>) foundFields.values()) {
						AnnotationBag fieldAnnotations = fieldEntry.annotations.build();
						TypeContext context = fieldEntry.context;
						Field field = fieldEntry.field;
						fieldEntries.add(new FieldBinding(context, field, fieldAnnotations));
					}
					result = fieldEntries;
				}
			}

			fieldList = result;
		}
		return (List) result;
	}
}
