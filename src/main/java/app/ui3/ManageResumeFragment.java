/*
 * Presents resume actions in a fragment. onCreate obtains a HomeViewModel. onCreateView inflates
 * the layout and confirms six required child views before building the SummaryBinding.
 * onActivityCreated then reads the resume file name from the arguments and attaches a click
 * handler to each of three binding views. The binding is set only in onCreateView, so
 * onActivityCreated relies on that method running first. showError turns an exception or any other
 * value into a short toast and then calls dismissSheet.
 */
package app.ui3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.base.BaseFragment;
import app.binding.SummaryBinding;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.EducationViewModelFactory;
import app.viewmodel.HomeViewModel;
import com.telrorix.app.jobs.R;

public final class ManageResumeFragment extends BaseFragment {
    public String resumeFileName;
    public HomeViewModel homeViewModel;
    public SummaryBinding binding;
    public static final int FLAGS = 0;



    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // With arguments present, String.valueOf stores the text "null" when the activity, key or
        // value is missing; without arguments resumeFileName keeps its earlier value.
        if(getArguments()!=null)
        {
            // The argument key itself is a string resource
            this.resumeFileName = String.valueOf((getArguments() == null) ? null : getArguments().getString(getActivity() == null ? null : getActivity().getString(R.string.resume_file_name)));
        }


        SummaryBinding summaryBinding = this.binding;
        // checkNotNull throws if onCreateView has not set binding, so handlers are attached only
        // after the view was built.
        Intrinsics.checkNotNull(summaryBinding);
        // The int passed to ResumeClickHandler tells the three targets apart: 0, 1 and 2.
        summaryBinding.countView.setOnClickListener(new ResumeClickHandler(this, 0));

            SummaryBinding summaryBinding2 = this.binding;
            Intrinsics.checkNotNull(summaryBinding2);
            summaryBinding2.subtitleView.setOnClickListener(new ResumeClickHandler(this, 1));

        SummaryBinding summaryBinding3 = this.binding;
        Intrinsics.checkNotNull(summaryBinding3);
        summaryBinding3.titleView.setOnClickListener(new ResumeClickHandler(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is scoped to this fragment and built by EducationViewModelFactory with a
        // null argument.
        this.homeViewModel = new ViewModelProvider(this, new EducationViewModelFactory(null)).get(HomeViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_manage_resume,viewGroup, false);
        // Tracks the id of the view being looked up, for the error message
        int i = R.id.cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cancel);
        if (textView != null) {

            i = R.id.cancelIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.cancelIcon);
            if (imageView != null) {

                i = R.id.manageResumeIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.manageResumeIcon);
                if (imageView2 != null) {

                    i = R.id.replaceResume;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.replaceResume);
                    if (textView2 != null) {

                        i = R.id.viewResume;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.viewResume);
                        if (textView3 != null) {

                            i = R.id.viewResumeIcon;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.viewResumeIcon);
                            if (imageView3 != null) {

                                // Only the root and the three text views go into the binding; the
                                // three image views are checked for presence only.
                                this.binding = new SummaryBinding((ConstraintLayout) inflate, textView, textView2, textView3);
                                return inflate;
                            }
                        }
                    }
                }
            }
        }

        // i holds the id of the first view not found, so the message names it; if cancelIcon were
        // absent, its resource name would end the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showError(Object obj) {
        Context context = getActivity();

        // A detached fragment has no activity, so the text falls back to an empty string here.
        String string = context != null ? context.getString(R.string.error_occured) : null;

        if (string == null) {
            string = "";
        }

        // An exception with a non-empty message shows that message, and one without a message
        // keeps the generic text. Any other value, including null, goes through String.valueOf, so
        // null appears as "null".
        if (obj instanceof Exception) {
            Exception exc = (Exception) obj;

            CharSequence localizedMessage = exc.getLocalizedMessage();

            // Keep the generic error text when the exception has no message
            if (localizedMessage != null && localizedMessage.length() != 0) {
                string = exc.getLocalizedMessage();
                Intrinsics.checkNotNullExpressionValue(string, "exception.localizedMessage");
            }
        } else {
            string = String.valueOf(obj);
        }

        // requireContext throws IllegalStateException when the fragment has no context, even
        // though the text lookup above tolerated that case. Dismissal follows the toast.
        Toast.makeText(requireContext(), string, Toast.LENGTH_SHORT).show();
        dismissSheet();
    }

}
