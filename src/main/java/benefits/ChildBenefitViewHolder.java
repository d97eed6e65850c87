/*
 * Holds the text view of one child benefit row, looked up once under child_benefit_tv when the
 * holder is created. Construction fails with an exception naming that id if the layout lacks the
 * view.
 */
package benefits;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChildBenefitViewHolder extends RecyclerView.ViewHolder {
    public final TextView benefitText;

    public ChildBenefitViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.child_benefit_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.child_benefit_tv)");
        this.benefitText = (TextView) findViewById;
    }
}
