package app.text;

import java.util.HashSet;

import util.BuilderUtils;

/**
 * Stable enum name helpers.
 */
public abstract class EnumNames {
	/**
	 * Returns enum name for product condition tag.
	 *
	 * @param value value
	 * @return enum name
	 */
	public static String productConditionName(int value) {
		return switch (value) {
			case 1 -> "OTHER";
			case 2 -> "NEW";
			case 3 -> "GOOD";
			case 4 -> "FAIR";
			case 5 -> "POOR";
			case 6 -> "USED";
			case 7 -> "REFURBISHED";
			case 8 -> "EXCELLENT";
			// Tags start at 1; any other tag throws NullPointerException via throw null.
			default -> throw null;
		};
	}

	/**
	 * Returns enum name for HTTP method tag.
	 *
	 * @param value value
	 * @return enum name
	 */
	public static String httpMethodName(int value) {
		return switch (value) {
			case 1 -> "HTTP_METHOD_UNKNOWN";
			case 2 -> "GET";
			case 3 -> "PUT";
			case 4 -> "POST";
			case 5 -> "DELETE";
			case 6 -> "HEAD";
			case 7 -> "PATCH";
			case 8 -> "OPTIONS";
			case 9 -> "TRACE";
			case 10 -> "CONNECT";
			// Unknown tags return the four-letter string "null", not a null reference.
			default -> "null";
		};
	}

	/**
	 * Returns enum name for JSON token tag.
	 *
	 * @param value value
	 * @return enum name
	 */
	public static String jsonTokenName(int value) {
		return switch (value) {
			case 1 -> "BEGIN_ARRAY";
			case 2 -> "END_ARRAY";
			case 3 -> "BEGIN_OBJECT";
			case 4 -> "END_OBJECT";
			case 5 -> "NAME";
			case 6 -> "STRING";
			case 7 -> "NUMBER";
			case 8 -> "LONG";
			case 9 -> "BOOLEAN";
			case 10 -> "NULL";
			case 11 -> "END_DOCUMENT";
			// As with HTTP methods, unknown tags return the text "null".
			default -> "null";
		};
	}

	/**
	 * Returns enum name for conversation action tag.
	 *
	 * @param value value
	 * @return enum name
	 */
	public static String conversationActionName(int value) {
		return switch (value) {
			case 1 -> "FAVORITE_CONVERSATION";
			case 2 -> "UNFAVORITE_CONVERSATION";
			case 3 -> "BLOCK_CONVERSATION";
			case 4 -> "UNBLOCK_CONVERATION";
			// Unknown tags give "null" here, while conversationActionKey gives "" for them.
			default -> "null";
		};
	}

	/**
	 * Returns enum name for dimension ordinal.
	 *
	 * @param value value
	 * @return enum name
	 */
	public static String dimensionName(int value) {
		return switch (value) {
			case 1 -> "UNKNOWN";
			case 2 -> "HORIZONTAL_DIMENSION";
			case 3 -> "VERTICAL_DIMENSION";
			case 4 -> "LEFT";
			case 5 -> "RIGHT";
			case 6 -> "TOP";
			case 7 -> "BOTTOM";
			case 8 -> "BASELINE";
			default -> "null";
		};
	}

	/**
	 * Returns enum name for rule type ordinal.
	 *
	 * @param value value
	 * @return enum name
	 */
	public static String conditionTypeName(int value) {
		return switch (value) {
			case 1 -> "PERCENTAGE";
			case 2 -> "REPETITION";
			case 3 -> "LEAF";
			case 4 -> "AND";
			case 5 -> "OR";
			case 6 -> "SEQUENCE";
			case 7 -> "PASSIVE_STATUS";
			case 8 -> "ACTIVE_STATUS";
			default -> "null";
		};
	}

	/**
	 * Returns enum name for work queue state.
	 *
	 * @param value value
	 * @return enum name
	 */
	public static String queueStateName(int value) {
		return switch (value) {
			case 1 -> "IDLE";
			case 2 -> "QUEUING";
			case 3 -> "QUEUED";
			case 4 -> "RUNNING";
			default -> "null";
		};
	}

	public static int actionTypeFromName(String name) {
		if (name == null) {
			// Matching is exact and case-sensitive; results are tags 1 to 3.
			throw new NullPointerException("Name is null");
		} else if (name.equals("CLICK")) {
			return 1;
		} else if (name.equals("SELECTED")) {
			return 2;
		} else if (name.equals("TEXT_CHANGED")) {
			return 3;
		} else {
			// Any other name, including lowercase spellings, throws IllegalArgumentException.
			throw new IllegalArgumentException(
					"No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType."
							.concat(name)
			);
		}
	}

	public static int mappingMethodFromName(String name) {
		if (name == null) {
			throw new NullPointerException("Name is null");
		} else if (name.equals("MANUAL")) {
			return 1;
		} else if (name.equals("INFERENCE")) {
			return 2;
		} else {
			// Only "MANUAL" and "INFERENCE" are accepted; results are tags 1 and 2.
			throw new IllegalArgumentException(
					"No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod."
							.concat(name));
		}
	}

	public static int[] intValues() {
		return BuilderUtils.intArray(25);
	}

	public static int[] intValues1() {
		return BuilderUtils.intArray(24);
	}

	public static int[] intValues2() {
		return BuilderUtils.intArray(8);
	}

	public static int[] intValues3() {
		return BuilderUtils.intArray(21);
	}

	/**
	 * Returns the mtml task name for task tag.
	 *
	 * @param task task tag, never 0
	 * @return task name, or "Unknown"
	 */
	public static final String mtmlTaskName(int task) {
		// Zero throws NullPointerException instead of reaching the switch.
		if (task == 0) {
			throw null;
		}
		// Shifting by one maps tag 1 to case 0, so tag 1 gives "integrity_detect" and tag 2
		// "app_event_pred".
		return switch (task - 1) {
			case 0 -> "integrity_detect";
			case 1 -> "app_event_pred";
			default -> "Unknown";
		};
	}

	public static final String conversationActionKey(int tag) {
		// Unknown tags, including 0, give the empty string rather than throwing.
		return tag == 3 ? "block" : tag == 4 ? "unblock" : tag == 1 ? "favorite" : tag == 2 ? "unfavorite" : "";
	}

	/**
	 * Returns the mtml task constant for task tag, or null if there is none.
	 */
	public static final String mtmlTaskConstant(int task) {
		// Zero throws, but tags above 2 return null, so callers must check the result.
		if (task == 0) {
			throw null;
		}
		return switch (task - 1) {
			case 0 -> "MTML_INTEGRITY_DETECT";
			case 1 -> "MTML_APP_EVENT_PRED";
			default -> null;
		};
	}

	/**
	 * Maps tags 1, 2 and 3 to 3, 1 and 2.
	 *
	 * @param value tag
	 * @return mapped index
	 */
	public static int rotateIndex(int value) {
		return switch (value) {
			case 1 -> 3;
			case 2 -> 1;
			case 3 -> 2;
			default -> throw null;
		};
	}

	/**
	 * Returns option flags for tag; -1 for tag 3.
	 * 
	 * @param value enum tag to convert
	 * @return resulting int value
	 */
	public static int optionFlags(int value) {
		return switch (value) {
			case 1 -> 96;
			case 2 -> 384;
			// -1 has every bit set; tags outside 1 to 3 throw.
			case 3 -> -1;
			default -> throw null;
		};
	}

	/**
	 * Returns true for tags 4 and 5.
	 * 
	 * @param value enum tag to convert
	 * @return result boolean
	 */
	public static boolean isSecondaryMode(int value) {
		// Tags outside 1 to 5 throw NullPointerException.
		return switch (value) {
			case 1 -> false;
			case 2 -> false;
			case 3 -> false;
			case 4 -> true;
			case 5 -> true;
			default -> throw null;
		};
	}

	/**
	 * Resolves an endpoint to its URL path.
	 *
	 * @param endpoint enum tag to convert
	 * @return resulting string value
	 */
	public static String endpointPath(int endpoint) {
		// Paths have no leading slash; tag 7's alone ends in a slash.
		return switch (endpoint) {
			case 1 -> "v1/redeem";
			case 2 -> "v1/url";
			case 3 -> "v1/app-link-settings";
			case 4 -> "v1/install";
			case 5 -> "v1/close";
			case 6 -> "v1/open";
			case 7 -> "v1/credits/";
			case 8 -> "v1/credithistory";
			case 9 -> "v1/event";
			case 10 -> "v1/profile";
			case 11 -> "v1/logout";
			case 12 -> "v1/content-events";
			case 13 -> "v2/event/standard";
			case 14 -> "v2/event/custom";
			case 15 -> "v1/cpid";
			case 16 -> "v1/cpid/latd";
			case 17 -> "v1/qr-code";
			default -> throw null;
		};
	}

	public static String standardEventName(int standardEvent) {
		return switch (standardEvent) {
			case 1 -> "ADD_TO_CART";
			case 2 -> "ADD_TO_WISHLIST";
			case 3 -> "VIEW_CART";
			case 4 -> "INITIATE_PURCHASE";
			case 5 -> "ADD_PAYMENT_INFO";
			case 6 -> "PURCHASE";
			case 7 -> "SPEND_CREDITS";
			case 8 -> "SEARCH";
			case 9 -> "VIEW_ITEM";
			case 10 -> "VIEW_ITEMS";
			case 11 -> "RATE";
			case 12 -> "SHARE";
			case 13 -> "INITIATE_STREAM";
			case 14 -> "COMPLETE_STREAM";
			case 15 -> "COMPLETE_REGISTRATION";
			case 16 -> "COMPLETE_TUTORIAL";
			case 17 -> "ACHIEVE_LEVEL";
			case 18 -> "UNLOCK_ACHIEVEMENT";
			case 19 -> "INVITE";
			case 20 -> "LOGIN";
			case 21 -> "RESERVE";
			case 22 -> "SUBSCRIBE";
			case 23 -> "START_TRIAL";
			case 24 -> "CLICK_AD";
			case 25 -> "VIEW_AD";
			default -> throw null;
		};
	}

	public static String productCategoryName(int value) {
		return switch (value) {
			case 1 -> "Animals & Pet Supplies";
			case 2 -> "Apparel & Accessories";
			case 3 -> "Arts & Entertainment";
			case 4 -> "Baby & Toddler";
			case 5 -> "Business & Industrial";
			case 6 -> "Cameras & Optics";
			case 7 -> "Electronics";
			case 8 -> "Food, Beverages & Tobacco";
			case 9 -> "Furniture";
			case 10 -> "Hardware";
			case 11 -> "Health & Beauty";
			case 12 -> "Home & Garden";
			case 13 -> "Luggage & Bags";
			case 14 -> "Mature";
			case 15 -> "Media";
			case 16 -> "Office Supplies";
			case 17 -> "Religious & Ceremonial";
			case 18 -> "Software";
			case 19 -> "Sporting Goods";
			case 20 -> "Toys & Games";
			case 21 -> "Vehicles & Parts";
			default -> throw null;
		};
	}

	/**
	 * Returns the key for rule type tag.
	 */
	public static String eventTypeKey(int productCategory) {
		// Tags follow conditionTypeName's order; tag 3 gives "event" where that method gives
		// "LEAF".
		return switch (productCategory) {
			case 1 -> "percentage";
			case 2 -> "repetition";
			case 3 -> "event";
			case 4 -> "and";
			case 5 -> "or";
			case 6 -> "sequence";
			case 7 -> "passiveStatus";
			case 8 -> "activeStatus";
			default -> throw null;
		};
	}

	/**
	 * Returns the name for mode tag.
	 *
	 * @param syncMode mode tag
	 * @return textual mode
	 */
	public static String syncModeName(int syncMode) {
		// Only tags 1 and 2 are valid; others throw.
		return switch (syncMode) {
			case 1 -> "BASE";
			case 2 -> "REALTIME";
			default -> throw null;
		};
	}

	/**
	 * Returns flags for tag; -1 for tag 3.
	 *
	 * @param value tag
	 * @return flags
	 */
	public static int qualityFlags(int value) {
		// Shares 96 and -1 with optionFlags but gives 512, not 384, for tag 2.
		return switch (value) {
			case 1 -> 96;
			case 2 -> 512;
			case 3 -> -1;
			default -> throw null;
		};
	}

	/**
	 * Appends the name of a class and then a suffix to sb.
	 *
	 * @param className <code>Class</code> whose name is appended
	 * @param sb    <code>StringBuilder</code> to append to
	 * @param pkg   text appended after the class name
	 * @return	Result of appending
	 */
	public static String appendClassName(Class className, StringBuilder sb, String pkg) {
		// Mutates sb; the returned string includes whatever sb already held.
		sb.append(className.getName());
		sb.append(pkg);
		return sb.toString();
	}

	public static String concatWithInt(String prefix, int id, String suffix) {
		// For example, ("item", 7, "!") gives "item7!".
		return new StringBuilder(prefix).append(id).append(suffix).toString();
	}

	/**
	 * Concatenate two strings and return result.
	 */
	public static String concat2(String prefix, String suffix) {
		// A null prefix throws NullPointerException from the StringBuilder constructor, unlike
		// concat3.
		return new StringBuilder(prefix).append(suffix).toString();
	}

	public static String concat3(String prefix, String middle, String suffix) {
		// String concatenation turns a null part into the text "null" instead of throwing.
		return prefix + middle + suffix;
	}

	public static String appendIntThenString(StringBuilder sb, int id, String suffix) {
		// Mutates sb and returns its whole content, not just the appended part.
		sb.append(id);
		sb.append(suffix);
		return sb.toString();
	}

	public static void noOp() {
	}

	public static void checkNotNull(int value, String variableName) {
		// Zero is the only value treated as null; the message is variableName, or "null" when that
		// is null.
		if (value == 0)
			throw new NullPointerException(String.valueOf(variableName));
	}

	public static void throwClassCast(Object object) {
		// Always throws; the argument is ignored.
		throw new ClassCastException();
	}

	public static void addAllStrings(HashSet hashSet, String string1, String string2, String string3, String string4) {
		// Duplicate strings collapse, so the set may gain fewer than four entries.
		hashSet.add(string1);
		hashSet.add(string2);
		hashSet.add(string3);
		hashSet.add(string4);
	}

	public static void checkArgumentNotNull(int arg, String name) {
		// Zero is the only value treated as a missing argument.
		if (arg == 0) {
			throw new NullPointerException("Argument '" + name + "' cannot be null");
		}
	}

	public static String encodingName(int value) {
		return switch (value) {
			case 1 -> "URI";
			case 2 -> "BASE64";
			// Only tags 1 and 2 are valid; others throw.
			default -> throw null;
		};
	}

	public static String configKeyName(int key) {
		return switch (key) {
			case 1 -> "branchKey";
			case 2 -> "testKey";
			case 3 -> "liveKey";
			case 4 -> "useTestInstance";
			case 5 -> "enableFacebookLinkCheck";
			case 6 -> "enableLogging";
			// Tags outside 1 to 6 throw NullPointerException.
			default -> throw null;
		};
	}

	public static String contentTypeName(int value) {
			return switch (value) {
				case 1 -> "COMMERCE_AUCTION";
				case 2 -> "COMMERCE_BUSINESS";
				case 3 -> "COMMERCE_OTHER";
				case 4 -> "COMMERCE_PRODUCT";
				case 5 -> "COMMERCE_RESTAURANT";
				case 6 -> "COMMERCE_SERVICE";
				case 7 -> "COMMERCE_TRAVEL_FLIGHT";
				case 8 -> "COMMERCE_TRAVEL_HOTEL";
				case 9 -> "COMMERCE_TRAVEL_OTHER";
				case 10 -> "GAME_STATE";
				case 11 -> "MEDIA_IMAGE";
				case 12 -> "MEDIA_MIXED";
				case 13 -> "MEDIA_MUSIC";
				case 14 -> "MEDIA_OTHER";
				case 15 -> "MEDIA_VIDEO";
				case 16 -> "OTHER";
				case 17 -> "TEXT_ARTICLE";
				case 18 -> "TEXT_BLOG";
				case 19 -> "TEXT_OTHER";
				case 20 -> "TEXT_RECIPE";
				case 21 -> "TEXT_REVIEW";
				case 22 -> "TEXT_SEARCH_RESULTS";
				case 23 -> "TEXT_STORY";
				case 24 -> "TEXT_TECHNICAL_DOC";
				// Tags outside 1 to 24 throw NullPointerException.
				default -> throw null;
			};
	}
}
