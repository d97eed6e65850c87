/*
 * Holds the views of one career advice card in the dashboard list, looking each up once when the
 * holder is built so binding code can reuse the public fields. The header gets the dashboard
 * regular Roboto typeface only when the adapter has an activity; otherwise it keeps the font from
 * the layout.
 */
package app.dashboard2;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.Utility;

public final class CareerAdviceViewHolder extends RecyclerView.ViewHolder {

  public final TextView description;
  public final ImageView adviceImage;
  public final TextView techTitle;
  public final ViewGroup llTech;
  public final View loadingView;

  public CareerAdviceViewHolder(DashboardAdapter2 adapter, View view) {
    super(view);
    // Each lookup expects the inflated career advice layout to hold that id; findViewById gives
    // null for an id it does not contain.
    this.llTech = (ViewGroup) view.findViewById(R.id.ll_dashboard_tech);
    this.adviceImage = (ImageView) view.findViewById(R.id.iv_dashboard_career_advice);
    this.techTitle = (TextView) view.findViewById(R.id.tv_tech_title);
    this.description = (TextView) view.findViewById(R.id.tv_description);
    this.loadingView = view.findViewById(R.id.loading_career_advice);
    TextView header = (TextView) view.findViewById(R.id.tv_header);
    if (adapter.activity != null) {
      // Utility reads the font file from assets once and keeps it for later holders.
      Typeface robotoFont = Utility.getInstance().getRobotoDashboardRegular(adapter.activity);
      header.setTypeface(robotoFont);
    }
  }
}
