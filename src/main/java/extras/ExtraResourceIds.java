package extras;

/**
 * Attribute ID array.
 */
public abstract class ExtraResourceIds {
	/**
	 * Single shared array; writing its element changes it for every reader.
	 */
	public static final int[] extraAttrs = {2130969741};
}
