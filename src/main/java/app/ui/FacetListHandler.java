/*
 * Handles search-screen callbacks as a one-argument Kotlin function whose kind picks the job. Kind
 * 0 takes an Integer message and shows it in a dialog with an OK button. Kind 1 turns keyword
 * suggestion groups into a sectioned dropdown for the keyword input. Any other kind shows a plain
 * list in the location input and sets that input's item click listener. Each list branch gives up
 * when the fragment is not visible, and each needs the fragment's binding to be non-null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import app.binding.JobAlertsBindingBase;
import app.dialog.DialogBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.jobsearch.ItemListAdapter;
import app.jobsearch.ListItem;
import app.jobsearch2.KeywordSuggestionGroup;
import kotlin.jvm.internal.Intrinsics;
import app.ui3.LocationClickListener;
import kotlin.Unit;

import com.telrorix.app.jobs.R;

import java.util.Iterator;
import java.util.List;

public final class FacetListHandler extends Lambda implements Function1 {
    public final int kind;
    public final JobSearchFragment fragment;
    public final View view;

    public FacetListHandler(JobSearchFragment fragment, View view, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * The kind, not the argument, picks the branch, so for kind 1 the list must hold
     * KeywordSuggestionGroup items, while for other kinds any items will do because they are shown
     * by toString.
     */
    public final void handleResults(List productMatchResults) {
        View inflateView = this.view;
        JobSearchFragment jobSearchFragment = this.fragment;
        switch (this.kind) {

            case 1:
                Intrinsics.checkNotNullExpressionValue(productMatchResults, "it");
                int i2 = JobSearchFragment.NO_FLAG;
                // Stops early when the fragment is not visible, leaving the dropdown untouched.
                if (!jobSearchFragment.isVisible()) {
                    return;
                }
                Context context2 = inflateView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "view.context");
                ItemListAdapter adapter = new ItemListAdapter(context2);
                // Each group gets a header row followed by its terms; other group types are skipped.
                for (KeywordSuggestionGroup next : (List<KeywordSuggestionGroup>) productMatchResults) {
                    // Ordinal 1 gets the keyword header and ordinal 2 the job title header; for
                    // example, a group of ordinal 1 with terms a and b adds three rows: the header
                    // with row type 1, then a and b with row type 2.
                    int ordinal = next.type.ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            Context context3 = adapter.getContext();
                            String string = context3.getString(R.string.job_title);
                            // The second argument is only the label used in the null check's error
                            // message.
                            Intrinsics.checkNotNullExpressionValue(string, "when(group.type) {\n     …urn@forEach\n            }");
                            adapter.items.add(new ListItem(string, 1));
                            Iterator<String> it = next.terms.iterator();
                            while (it.hasNext()) {
                                adapter.items.add(new ListItem(it.next(), 2));
                            }

                        }
                    } else {
                        Context context4 = adapter.getContext();
                        String string2 = context4.getString(R.string.keyword);
                        Intrinsics.checkNotNullExpressionValue(string2, "when(group.type) {\n     …urn@forEach\n            }");
                        adapter.items.add(new ListItem(string2, 1));
                        Iterator<String> it2 = next.terms.iterator();
                        while (it2.hasNext()) {
                            adapter.items.add(new ListItem(it2.next(), 2));
                        }

                    }

                }
                // checkNotNull throws if the binding has been cleared, so this must run while the
                // view exists.
                JobAlertsBindingBase jobSearchFragmentBinding = jobSearchFragment.binding;
                Intrinsics.checkNotNull(jobSearchFragmentBinding);

                jobSearchFragmentBinding.keywordInput.setAdapter(adapter);
                JobAlertsBindingBase jobSearchFragmentBinding2 = jobSearchFragment.binding;
                Intrinsics.checkNotNull(jobSearchFragmentBinding2);
                jobSearchFragmentBinding2.keywordInput.showDropDown();
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(productMatchResults, "it");
                int i5 = JobSearchFragment.NO_FLAG;
                if (!jobSearchFragment.isVisible()) {
                    return;
                }
                Context cntx = inflateView.getContext();
                // Uses the platform's one-line list item layout; each entry is shown by its
                // toString.
                ArrayAdapter arrayAdapter = new ArrayAdapter(cntx, android.R.layout.simple_list_item_1, productMatchResults);
                JobAlertsBindingBase jobSearchFrBinding = jobSearchFragment.binding;
                Intrinsics.checkNotNull(jobSearchFrBinding);

                jobSearchFrBinding.locationInput.setAdapter(arrayAdapter);
                JobAlertsBindingBase jobSearchFrBinding2 = jobSearchFragment.binding;
                Intrinsics.checkNotNull(jobSearchFrBinding2);
                jobSearchFrBinding2.locationInput.showDropDown();

                JobAlertsBindingBase jobSearchFrBinding3 = jobSearchFragment.binding;
                Intrinsics.checkNotNull(jobSearchFrBinding3);
                // The click listener receives the same adapter that backs the dropdown.
                LocationClickListener onItemClickListener = new LocationClickListener(1, jobSearchFragment, arrayAdapter);
                jobSearchFrBinding3.locationInput.setOnItemClickListener(onItemClickListener);

                return;

        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Integer integer = (Integer) obj;
                // A null message is ignored and no dialog appears.
                if (integer == null) {
                    return unit;
                }
                Context context = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                int i = JobSearchFragment.NO_FLAG;
                this.fragment.getClass();
                DialogBuilder builder = new DialogBuilder(context);
                builder.setMessage(integer.intValue());
                // The OK button has no listener of its own.
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show2();
                return unit;
            case 1:
                // Kind 1 and every other non-zero kind both route to handleResults, which then
                // branches on the kind again.
                handleResults((List) obj);
                return unit;
            default:
                handleResults((List) obj);
                return unit;
        }
    }
}
