/*
 * Describes one serializable structure from the lists a DescriptorBuilder collected, copying
 * element names, descriptors and annotations into parallel arrays so that index i means the same
 * element in each and every index getter is one array read. The init block builds a name-to-index
 * map for getElementIndex. Equality is structural, and hashCode is computed on first use and then
 * cached by a Lazy.
 */
package serial.impl

import app.classpath.ClasspathRoots
import barcode.MapBuilder
import cache.CachedNames
import common.CodeUtils
import http.client.DispatchLambda

internal class SerialDescriptorImpl(override val serialName: String, override val kind: SerialKind,
                                    private val elementCount: Int, typeParameters: List<SerialDescriptor>,
                                                      builder: DescriptorBuilder) : SerialDescriptor, CachedNames {

    /**
     * A hash set gives fast membership but loses declaration order, which elementNameArray keeps
     * for index lookups.
     */
    override val elementNames: Set<String> = builder.elementNames.toHashSet()

    private val elementNameArray: Array<String> = builder.elementNames.toTypedArray()

    private val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.toDescriptorArray()

    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    private val elementIndexMap: Map<String, Int>

    private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.toDescriptorArray()

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    private val hashCodeValue: Lazy<Int> = lazy(ClasspathRoots(5, this))

    /**
     * Comes from the constructor argument, not the arrays; equals and toString walk 0 until this
     * count and index the arrays, so it must not exceed the number of elements the builder
     * supplied.
     */
    override val elementsCount: Int
        get() = elementCount

    init {
        var indicesToBytes = builder.elementOptionality.toBooleanArray()
        val names = elementNameArray
        // Pairs each name with its position, so names a, b give the map a→0, b→1.
        elementIndexMap = MapBuilder.toMap(ArrayList<Pair<String, Int>>().apply { for (iv in names.withIndex()) {
            add(Pair(iv.value, iv.index)) } })
    }

    /**
     * An unknown name gives -3 instead of throwing.
     */
    override fun getElementIndex(name: String): Int = elementIndexMap[name] ?: -3

    /**
     * An index outside the arrays throws ArrayIndexOutOfBoundsException, as do the two getters
     * below.
     */
    override fun getElementName(index: Int): String = elementNameArray[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    /**
     * Element names and annotations are not compared; descriptors with the same serial name, type
     * parameters, count and per-index element serial names and kinds are equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
                other is SerialDescriptorImpl && serialName == other.serialName && typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)
                && elementsCount == other.elementsCount && (0.until(elementsCount)).all { index ->
                getElementDescriptor(index).serialName == other.getElementDescriptor(index).serialName && getElementDescriptor(index).kind == other.getElementDescriptor(index).kind }

    override fun hashCode(): Int = hashCodeValue.value

    override fun toString(): String = CodeUtils.until(0, elementCount).joinToString(
        prefix = "$serialName(", postfix = ")", transform = DispatchLambda(19, this))
}
