/*
 * Renders a fixed list in a RecyclerView with one row layout picked by the constructor's viewType:
 * 0 gives company benefit rows with an icon and a title, and any other value gives JobPosted rows.
 * onCreateViewHolder builds the holder for that mode, and onBindViewHolder casts each item to the
 * matching type. So in mode 0 every item must be a CompanyBenefit, and otherwise every item must
 * be a JobPosted, or binding throws ClassCastException.
 */
package app.listadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.telrorix.app.companyProfile.ui.CompanyBenefit
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.databinding.ItemJobPostedBinding
import com.telrorix.app.elbeBex.data.models.JobPosted
import com.telrorix.app.elbeBex.ui.viewholders.JobPostedViewHolder
import app.companyprofile.args.ChildCareBenefit
import app.companyprofile.args.DiversityBenefit
import app.companyprofile.args.FinancialBenefit
import app.companyprofile.args.HealthBenefit
import app.companyprofile.args.OfficePerksBenefit
import app.companyprofile.args.OtherBenefit
import app.companyprofile.args.ProfessionalDevelopmentBenefit
import app.companyprofile.args.VacationPtoBenefit
import app.companyprofile.args.WorkCultureBenefit
import app.instanceid.BenefitItemBinding

/**
 * The constructor's viewType fixes one layout for every row: 0 is benefits, anything else is
 * posted jobs (the recruiter profile's job row).
 */
class MultiTypeListAdapter (
    val items: List<Any>,
    val clickListener: (Any) -> Unit,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each branch returns items.size, so the count is the same in every mode.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    /**
     * The viewType parameter shadows the property and goes unused; this.viewType, the
     * constructor's mode, picks the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.company_benefits_list_item, parent, false)
                // Tracks which child view is missing when the layout lookup fails
                var missingId = R.id.benefit_icon_iv
                // Lookups run icon, then title, then arrow, and missingId is moved forward before
                // each one, so on failure it names the first view not found; for example, a found
                // icon and a missing title leave it at benefits_title_tv.
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.benefit_icon_iv)
                if (icon != null) {
                    missingId = R.id.benefits_title_tv
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.benefits_title_tv)
                    if (title != null) {
                        missingId = R.id.right_arrow_iv
                        val arrow = ViewBindings.findChildViewById<ImageView>(view, R.id.right_arrow_iv)
                        if (arrow != null) {
                            // The cast requires the inflated layout's root to be a
                            // ConstraintLayout, else it throws ClassCastException.
                            return CompanyBenefitHolder(
                                BenefitItemBinding(view as ConstraintLayout, icon, title, arrow),
                                clickListener
                            )
                        }
                    }
                }
                // Reached only when one of the three lookups returned null; getResourceName turns
                // the id into its resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // The row reports the job whose id was tapped.
                JobPostedViewHolder(
                    ItemJobPostedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ) { id -> items.firstOrNull { (it as JobPosted).id == id }?.let(clickListener) }
            }
        }
    }

    /**
     * Branches on the same mode as onCreateViewHolder, so the holder cast matches the holder built
     * for that mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType){
            0 -> {
                val companyBenefitHolder = (holder as CompanyBenefitHolder)
                val benefit = (items[position] as CompanyBenefit)
                // Set on every bind, so a recycled holder carries the benefit of its current
                // position.
                companyBenefitHolder.benefit = benefit
                val context = companyBenefitHolder.binding.root.context
                // name keeps this initial value for a benefit of no listed subtype, and that value
                // is then shown as the title.
                var name: String = ""
                var imageRes: Int

                // Each subtype gets its own drawable except FinancialBenefit, OtherBenefit and any
                // unlisted type, which share outline_diamond_24; every branch sets imageRes, which
                // is why it may be declared without a value.
                when(benefit){
                    is DiversityBenefit -> {
                        name = benefit.displayName
                        imageRes = R.drawable.outline_favorite_border_24
                    }
                    is FinancialBenefit -> {
                        name = benefit.displayName
                        imageRes = R.drawable.outline_diamond_24
                    }
                    is OfficePerksBenefit -> {
                        name = benefit.displayName
                        imageRes = R.drawable.outline_card_giftcard_24
                    }
                    is ProfessionalDevelopmentBenefit -> {
                        name = benefit.displayName
                        imageRes = R.drawable.outline_school_24
                    }
                    is VacationPtoBenefit -> {
                        name = benefit.displayName
                        imageRes = R.drawable.outline_calendar_month_24
                    }
                    is WorkCultureBenefit -> {
                        name = benefit.displayName
                        imageRes = R.drawable.outline_work_outline_24
                    }
                    is ChildCareBenefit -> {
                        name = benefit.displayName
                        imageRes = R.drawable.outline_house_24
                    }
                    is HealthBenefit -> {
                        name = benefit.displayName
                        imageRes = R.drawable.outline_health_and_safety_24
                    }
                    is OtherBenefit -> {
                        name = benefit.displayName
                        imageRes = R.drawable.outline_diamond_24
                    }
                    else -> {
                        imageRes = R.drawable.outline_diamond_24
                    }
                }

                // Title and icon are reset on each bind, so nothing from the holder's previous
                // item stays visible.
                companyBenefitHolder.binding.title.text = name
                companyBenefitHolder.binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(context, imageRes)
                )
            }

            else -> {
                (holder as JobPostedViewHolder).bind(items[position] as JobPosted)
            }
        }
    }
}
