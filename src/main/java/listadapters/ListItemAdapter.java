/*
 * Backs the company profile's short RecyclerView lists and its image pager from one untyped list,
 * whose element type depends on kind. Holders are bare anonymous ViewHolders. The text kinds
 * inflate the platform one-line list item, and kind 4 builds a full-size ImageView. Binding casts
 * each item according to kind, then either writes its text or hands its url to Picasso.
 */
package listadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.telrorix.app.companyProfile.data.entity.Accomplishments;
import com.telrorix.app.companyProfile.data.entity.Technologies;

import java.util.List;

import app.auth.result.MediaReference;

/**
 * The company profile's short lists. kind 0 shows awards (Accomplishments: name and year), 1
 * technologies (their names), 4 the overview images (MediaReference) full size in the pager.
 */
public final class ListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final List items;

    public ListItemAdapter(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (kind == 4) {
            // ViewPager2 pages must fill the pager.
            view = new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        switch (kind) {
            case 0: {
                Accomplishments award = (Accomplishments) item;
                String year = award.getYear();
                // A null name becomes empty text. The year is appended in parentheses only when it
                // is neither null nor empty, so name "X" with year "2020" shows "X (2020)", and
                // with an empty year shows "X".
                String text = award.getName() == null ? "" : award.getName();
                ((TextView) holder.itemView).setText(year == null || year.isEmpty() ? text : text + " (" + year + ")");
                return;
            }
            case 1: {
                ((TextView) holder.itemView).setText(((Technologies) item).getName());
                return;
            }
            // Reached for every kind except 0 and 1, yet only kind 4 creates an ImageView holder.
            // So here kind must be 4 and the item a MediaReference.
            default: {
                ImageView imageView = (ImageView) holder.itemView;
                Picasso.get().load(((MediaReference) item).url).into(imageView);
            }
        }
    }
}
