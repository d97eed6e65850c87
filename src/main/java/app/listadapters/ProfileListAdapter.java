/*
 * Feeds a RecyclerView in one of two modes, fixed by the constructor and stored in viewType: 0
 * shows company locations and 1 shows saved job alerts. In mode 0, dataSource holds the location
 * list and payload holds a profile type string. In mode 1, dataSource holds the fragment manager
 * and payload holds the view model, whose saved alerts are observed for the given lifecycle owner.
 * getItemCount, onBindViewHolder and onCreateViewHolder each switch on viewType, so the bind step
 * always casts to the holder type that creation made.
 */
package app.listadapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.h4_2;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.a1_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.q0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.companyProfile.data.entity.Locations;
import com.telrorix.app.companyProfile.data.entity.LocationsDisplay;
import com.telrorix.app.jobs.R;
import com.telrorix.app.yourJobs.data.models.JobAlert;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.extensions.ViewExtensionsKt;

import app.instanceid.BenefitItemBinding;

import app.jobs.alerts.JobAlertViewHolder;
import app.jobs.alerts.JobAlertCardClickListener;
import app.jobs.alerts.JobAlertAddClickListener;

import app.jobs.viewmodel2.JobAlertViewModel;

import app.dice.ui.ActionHandler;

import app.jobapply.LiveDataObserver;

import java.util.List;

import wi.m_2;

import app.collections.EmptyLists;

public final class ProfileListAdapter extends RecyclerView.Adapter {
    /**
     * Drives every switch below; the view type that RecyclerView passes to onCreateViewHolder is
     * not consulted.
     */
    public final int viewType;
    /**
     * A List in mode 0 and the a1_2 fragment manager in mode 1; it is cast back at each use.
     */
    public final Object dataSource;
    /**
     * The profile type string in mode 0 and the JobAlertViewModel in mode 1.
     */
    public final Object payload;

    public ProfileListAdapter(a1_2 fragmentManager, k0_2 lifecycleOwner, JobAlertViewModel viewModel) {
        this.viewType = 1;
        this.dataSource = fragmentManager;

        Intrinsics.checkNotNullParameter(viewModel, "_viewModel");

        this.payload = viewModel;
        // The view model's saved field, cast to q0_2, is given lifecycleOwner together with a
        // LiveDataObserver that wraps an ActionHandler holding this adapter.
        q0_2 alerts = (q0_2) viewModel.saved;
        ActionHandler actionHandler = new ActionHandler(23, this);
        alerts.e(lifecycleOwner, new LiveDataObserver(17, actionHandler));
    }

    public ProfileListAdapter(String profileType, List locations) {
        this.viewType = 0;

        // profileType is stored without a check and may be null; only locations is null-checked.
        this.payload = profileType;

        Intrinsics.checkNotNullParameter(locations, "locations");

        this.dataSource = locations;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                List list = (List) this.dataSource;
                return list.size();

            default:
                // A null current value counts as the empty list, so the count is 0 until alerts
                // arrive.
                List<JobAlert> list2 = (List<JobAlert>) ((JobAlertViewModel) this.payload).saved.d();
                List<JobAlert> list3 = EmptyLists.EMPTY;
                List<JobAlert> list4 = list2 != null ? list2 : list3;
                return list4.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                CompanyLocationViewHolder companyLocationViewHolder = (CompanyLocationViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(companyLocationViewHolder, "holder");

                // Reads the list through the holder's adapter, which is this adapter because
                // onCreateViewHolder passes this.
                List locations = (List) companyLocationViewHolder.adapter.dataSource;

                LocationsDisplay locationsDisplay = (LocationsDisplay) locations.get(position);

                Double latitude = locationsDisplay.latitude;
                Double longitude = locationsDisplay.longitude;
                // Missing coordinates become 0.0: a null latitude with longitude 8.5 gives
                // LatLng(0.0, 8.5).
                companyLocationViewHolder.latLng = new LatLng(latitude != null ? latitude.doubleValue() : 0.0,
                        longitude != null ? longitude.doubleValue() : 0.0);

                BenefitItemBinding benefitItemBinding = companyLocationViewHolder.binding;

                MapView mapView = (MapView) benefitItemBinding.locationsMapView;
                // Tags the map view with its holder, so the holder can be recovered from the view
                // through getTag.
                mapView.setTag(companyLocationViewHolder);

                TextView textView = (TextView) benefitItemBinding.locationTitleTv;

                Locations viewLocation = locationsDisplay.location;
                // Falls back to an empty title when the location or its name is null, so a
                // recycled row never keeps a stale title.
                String displayName = "";

                if (viewLocation != null) {
                    displayName = viewLocation.displayName;
                    if (displayName == null) {
                        displayName = "";
                    }

                }

                textView.setText(displayName);

                // Only an explicit TRUE shows the label. Null and FALSE hide it.
                if ((viewLocation != null ? viewLocation.headquarters : null) != null &&
                        Intrinsics.areEqual(((Locations) locationsDisplay.location).headquarters, Boolean.TRUE)) {
                    // Shown through the show extension. The else branch sets visibility 8, which
                    // is View.GONE, so on other rows the label takes no space.
                    TextView textView2 = (TextView) benefitItemBinding.headquartersTv;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.headquartersTv");
                    ViewExtensionsKt.show(textView2);
                } else {
                    ((TextView) benefitItemBinding.headquartersTv).setVisibility(8);
                }
                // Zooms only if the holder's map is already set; otherwise the call has no effect.
                companyLocationViewHolder.zoomToLocation();
                return;

            default:
                JobAlertViewHolder jobAlertViewHolder = (JobAlertViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(jobAlertViewHolder, "holder");

                // The alert list is read fresh from the view model at bind time, with null again
                // counting as empty; position must index the current value.
                List<JobAlert> list = (List<JobAlert>) ((JobAlertViewModel) this.payload).saved.d();
                List<JobAlert> list2 = EmptyLists.EMPTY;
                List<JobAlert> list3 = list != null ? list : list2;

                JobAlert jobAlert = list3.get(position);
                a1_2 fragmentManager = (a1_2) this.dataSource;
                Intrinsics.checkNotNullParameter(jobAlert, "jobAlert");
                Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

                JobAlert.Type type = jobAlert.getType();
                JobAlert.Type type2 = JobAlert.Type.PROFILE;

                h4_2 binding = jobAlertViewHolder.binding;
                // Profile-type alerts get fixed title and description resources, a hidden filter
                // count and a SEE JOBS button. Other alerts show their own name and description.
                // Both branches set every view they touch, including visibility, so a recycled
                // card keeps none of the other type's state.
                if (type == type2) {

                    TextView textView3 = (TextView) binding.C;
                    textView3.setText(R.string.intellisearch_alerts);

                    TextView textView4 = (TextView) binding.A;
                    textView4.setText(R.string.intellisearch_alerts_description);

                    TextView textView5 = (TextView) binding.D;
                    Intrinsics.checkNotNullExpressionValue(textView5, "binding.numFiltersText");
                    textView5.setVisibility(8);

                    TextView textView6 = (TextView) binding.B;
                    textView6.setText(jobAlert.getFrequency());

                    Button button = (Button) binding.E;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.runSearchButton");
                    // Visibility 0 is View.VISIBLE; the run search button is shown in both
                    // branches.
                    button.setVisibility(0);

                    ((Button) binding.E).setText("SEE JOBS");

                    ((Button) binding.E)
                            .setOnClickListener(new JobAlertCardClickListener(jobAlertViewHolder, jobAlert, 0));

                    ((Button) binding.z)
                            .setOnClickListener(new JobAlertAddClickListener(jobAlertViewHolder, jobAlert, fragmentManager, 0));
                } else {
                    TextView textView7 = (TextView) binding.C;
                    textView7.setText(jobAlert.getName());

                    TextView descriptionText = (TextView) binding.A;
                    descriptionText.setText(jobAlert.getDescription());
                    // The filter count row is shown only when m_2.P returns true for the filters;
                    // otherwise it is set to 8, which is View.GONE.
                    if (m_2.P((Iterable) jobAlert.getSearchRequest().filters)) {

                        TextView textView8 = (TextView) binding.D;
                        Intrinsics.checkNotNullExpressionValue(textView8, "binding.numFiltersText");
                        textView8.setVisibility(0);

                        TextView textView9 = (TextView) binding.D;
                        int size = jobAlert.getSearchRequest().filters.size();
                        CardView root = (CardView) binding.y;
                        // Resources come from the card root. size is both the quantity that picks
                        // the plural form and its format argument, so 3 filters use the form for 3
                        // and print 3.
                        String quantityString = root.getResources().getQuantityString(R.plurals.num_filters_applied, size, new Object[]{Integer.valueOf(size)});
                        textView9.setText(quantityString);
                    } else {

                        TextView textView10 = (TextView) binding.D;
                        Intrinsics.checkNotNullExpressionValue(textView10, "binding.numFiltersText");
                        textView10.setVisibility(8);
                    }
                    TextView textView11 = (TextView) binding.B;
                    textView11.setText(jobAlert.getFrequency());

                    // In this branch the run search button's listener and binding.z's listener get
                    // mode 1; the profile branch gives them mode 0.
                    Button button2 = (Button) binding.E;
                    Intrinsics.checkNotNullExpressionValue(button2, "binding.runSearchButton");
                    button2.setVisibility(0);

                    ((Button) binding.E).setText("RUN SEARCH");

                    ((Button) binding.E)
                            .setOnClickListener(new JobAlertCardClickListener(jobAlertViewHolder, jobAlert, 1));

                    ((Button) binding.z)
                            .setOnClickListener(new JobAlertAddClickListener(jobAlertViewHolder, jobAlert, fragmentManager, 1));
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Switches on the adapter's own viewType. The parameter of the same name is reused below
        // only to carry the ID of a missing view.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = android.support.v4.media.d_2.p(parent, R.layout.list_item_company_location, parent, false);

                // Required children are looked up and null-checked in the order headquarters,
                // title, map, and the first null one decides the error. For example, a layout
                // without location_title_tv fails naming that ID even if the map is also missing.
                TextView textView = (TextView) com.bumptech.glide.c_2.y(view, R.id_2.headquarters_tv);
                if (textView != null) {
                    TextView textView2 = (TextView) com.bumptech.glide.c_2.y(view, R.id_2.location_title_tv);
                    if (textView2 != null) {
                        MapView mapView = (MapView) com.bumptech.glide.c_2.y(view, R.id_2.locations_map_view);
                        if (mapView != null) {
                            CardView cardView = (CardView) view;
                            // The inflated root is cast to CardView, so the layout's root must be
                            // one or the cast throws ClassCastException.
                            BenefitItemBinding benefitItemBinding = new BenefitItemBinding(cardView, textView, textView2, mapView, 17);
                            return new CompanyLocationViewHolder(this, benefitItemBinding);
                        }
                        viewType = R.id_2.locations_map_view;
                    } else
                        viewType = R.id_2.location_title_tv;
                } else
                    viewType = R.id_2.headquarters_tv;

                String missingId = "Missing required view with ID: ";

                // getResourceName turns the stored ID into its resource name for the message.
                missingId = missingId.concat(view.getResources().getResourceName(viewType));

                // An incomplete layout never yields a holder; it ends in this
                // NullPointerException.
                throw new NullPointerException(missingId);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view2 = android.support.v4.media.d_2.p(parent, R.layout.item_job_alert, parent, false);

                // The alert card follows the same pattern: description, edit, frequency, name,
                // filter count and run search are checked in that order, and the first null one
                // names the missing ID.
                TextView textView6 = (TextView) com.bumptech.glide.c_2.y(view2, R.id_2.description_text);
                if (textView6 != null) {
                    Button button3 = (Button) com.bumptech.glide.c_2.y(view2, R.id_2.edit_button);
                    if (button3 != null) {
                        TextView textView5 = (TextView) com.bumptech.glide.c_2.y(view2, R.id_2.frequency_text);
                        if (textView5 != null) {
                            TextView textView4 = (TextView) com.bumptech.glide.c_2.y(view2, R.id_2.name_text);
                            if (textView4 != null) {
                                TextView textView3 = (TextView) com.bumptech.glide.c_2.y(view2, R.id_2.num_filters_text);
                                if (textView3 != null) {
                                    Button button2 = (Button) com.bumptech.glide.c_2.y(view2, R.id_2.run_search_button);
                                    if (button2 != null) {
                                        CardView cardView3 = (CardView) view2;
                                        // The bind step casts h4_2's fields to TextView or Button,
                                        // so the views must go into this constructor in the order
                                        // it expects.
                                        h4_2 binding = new h4_2(cardView3, textView6, button3, textView5, textView4, textView3, button2, 5);
                                        return new JobAlertViewHolder(binding);
                                    }
                                    viewType = R.id_2.run_search_button;
                                } else
                                    viewType = R.id_2.num_filters_text;
                            } else
                                viewType = R.id_2.name_text;
                        } else
                            viewType = R.id_2.frequency_text;
                    } else
                        viewType = R.id_2.edit_button;
                } else
                    viewType = R.id_2.description_text;

                String missingId2 = "Missing required view with ID: ";

                missingId2 = missingId2.concat(view2.getResources().getResourceName(viewType));

                throw new NullPointerException(missingId2);
        }
    }
}
