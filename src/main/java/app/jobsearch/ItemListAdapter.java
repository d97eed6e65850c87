/*
 * Backs a list widget with plain text rows built from ListItem objects, drawing type-1 items in
 * bold and attaching a touch listener that carries the item to each row. Rows use the framework's
 * simple_list_item_1 layout. getCount and getItem read this adapter's own items list rather than
 * ArrayAdapter's internal storage, so callers must add entries to items.
 */
package app.jobsearch;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.TouchDispatcher;

import java.util.ArrayList;

public final class ItemListAdapter extends ArrayAdapter {
   public static final int DEFAULT_VIEW_TYPE = 0;
   public final ArrayList items = new ArrayList();

   public ItemListAdapter(Context context) {
      super(context, android.R.layout.simple_list_item_1);
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return (ListItem)this.items.get(position);
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // A recycled convertView is reused, and a new row view is made only when it is null.
      View view = convertView;
      if (convertView == null) {
         view = android.support.v4.media.d_2.p(parent, android.R.layout.simple_list_item_1, parent, false);
      }

      Intrinsics.checkNotNullExpressionValue(view, "view");
      ListItem item = (ListItem)this.items.get(position);
      TextView textView = (TextView)view.findViewById(android.R.id.text1);
      textView.setText(item.text);
      Typeface typeface;
      if (item.type == 1) {
         typeface = Typeface.DEFAULT_BOLD;
      } else {
         typeface = Typeface.DEFAULT;
      }

      textView.setTypeface(typeface);
      view.setOnTouchListener(new TouchDispatcher(1, item));
      return view;
   }
}
