/*
 * Immutable text entry for ItemListAdapter whose type sets its styling there, with 1 meaning bold;
 * a zero type is rejected with a NullPointerException, and toString returns the text.
 */
package app.jobsearch;

import kotlin.jvm.internal.Intrinsics;

public final class ListItem {
   public final String text;
   public final int type;

   public ListItem(String text, int type) {
      Intrinsics.checkNotNullParameter(text, "text");
      if (type == 0) throw new NullPointerException("type must not be null");
      this.text = text;
      this.type = type;
   }

   @Override
   public final String toString() {
      return this.text;
   }
}
