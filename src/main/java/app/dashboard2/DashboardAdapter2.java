/*
 * Maps a list of tagged dashboard items to three card layouts. getItemViewType reads each item's
 * TaggedValue index and passes 0, 1 and 3 through as view types. onCreateViewHolder inflates the
 * matching layout with the stored activity and wraps it in its holder, passing the adapter itself
 * so holders can reach the activity. The class is abstract, so subclasses supply the binding.
 */
package app.dashboard2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.TaggedValue;

import com.telrorix.app.jobs.R;

import java.util.ArrayList;

public abstract class DashboardAdapter2 extends RecyclerView.Adapter {

  public final int recommendedJobsViewType = 1;
  public final int careerAdviceViewType = 3;
  public final Activity activity;
  /**
   * Every element must be a TaggedValue, because getItemViewType casts each entry without
   * checking.
   */
  public ArrayList items = new ArrayList();

  public DashboardAdapter2(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final int getItemViewType(int i) {
    if (((TaggedValue) items.get(i)).index == 0) {
      return 0;
    }
    if (((TaggedValue) items.get(i)).index == 1) {
      return recommendedJobsViewType;
    }
    if (((TaggedValue) items.get(i)).index == 3) {
      return careerAdviceViewType;
    }
    // Any other index falls back to the RecyclerView default of 0. For example, an item with index
    // 2 gets type 0 and is built as a profile-complete card.
    return super.getItemViewType(i);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    int homeScreenAdapterCareerAdviceTemplateID = this.careerAdviceViewType;
    Activity activity = this.activity;
    if (i == homeScreenAdapterCareerAdviceTemplateID) {
      // The parent is passed with attachToRoot false, so layout params come from the list while
      // RecyclerView attaches the view itself.
      View view = LayoutInflater.from(activity).inflate(R.layout.dashboard_career_advice, viewGroup, false);
      return new CareerAdviceViewHolder(this, view);
    }
    if (i == 0) {
      View view = LayoutInflater.from(activity).inflate(R.layout.dashboard_complete, viewGroup, false);
      return new ProfileCompleteViewHolder(this, view);
    }
    if (i == recommendedJobsViewType) {
      View view = LayoutInflater.from(activity).inflate(R.layout.dashboard_recommendedjobs,
          viewGroup, false);
      return new RecommendedJobsViewHolder(this, view);
    }
    return null;
  }
}
