/*
 * Holds fixed attribute ID arrays in a set order: two entries in themeAttrs and seven in
 * layoutAttrs.
 */
package theme;

/**
 * Attribute ID arrays.
 */
public abstract class ResourceIds {
	public static final int[] themeAttrs = {2130969242, 2130969717};
	public static final int[] layoutAttrs = {16842931, 2130969258, 2130969259, 2130969260, 2130969309, 2130969319, 2130969320};
}
