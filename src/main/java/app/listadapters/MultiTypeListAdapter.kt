package app.listadapters

import app.elbebex.ui.PostedJobHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.auth.result.LogoLoadListener
import com.bumptech.glide.manager.s_2
import com.telrorix.app.companyProfile.ui.CompanyBenefit
import com.telrorix.app.jobs.R
import com.telrorix.app.elbeBex.data.models.JobPosted
import com.bumptech.glide.load.engine.cache.MemoryCache
import fd.gone
import fd.visible
import gj.ItemClickAction
import app.candidate2.getRelativeTime
import app.jobs.colors.JobItemBinding
import app.binding.JobSearchResultBinding
import of.CacheStats
import of.Dispatcher
import of.ImageLoader
import of.LoaderExecutor
import com.squareup.picasso.Picasso.RequestTransformer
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
 * The constructor's viewType fixes one layout for every row: 0 is benefits, 1 is search-result
 * jobs, anything else is posted jobs.
 */
class MultiTypeListAdapter (
    val items: List<Any>,
    val clickListener: ItemClickAction,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every branch returns items.size, so the count never depends on viewType.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }

    /**
     * The viewType parameter is ignored; this.viewType alone selects the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.company_benefits_list_item, parent, false)
                // Tracks which child view is missing when the layout lookup fails
                var missingId = R.id.benefit_icon_iv
                val icon = com.bumptech.glide.c_2.y(view, R.id.benefit_icon_iv) as ImageView?
                if (icon != null) {
                    // Advanced before each lookup so the exception names the first child that was
                    // missing.
                    missingId = R.id.benefits_title_tv
                    val title = com.bumptech.glide.c_2.y(view, R.id.benefits_title_tv) as TextView?
                    if (title != null) {
                        missingId = R.id.right_arrow_iv
                        val arrow = com.bumptech.glide.c_2.y(view, R.id.right_arrow_iv) as ImageView?
                        if (arrow != null) {
                            // Reached only when all three children were found non-null.
                            return CompanyBenefitHolder(
                                BenefitItemBinding(view as ConstraintLayout, icon, title, arrow, 10),
                                clickListener
                            )
                        }
                    }
                }
                // Gives the full resource name, such as package:id/right_arrow_iv, so the message
                // names the missing view.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            1 -> {
                JobPostedViewHolder(
                    JobSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent),
                    clickListener
                )
            }
            else -> {
                PostedJobHolder(
                    JobItemBinding.inflateJobPosted(LayoutInflater.from(parent.context), parent),
                    clickListener
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType){
            0 -> {
                val companyBenefitHolder = (holder as CompanyBenefitHolder)
                // Throws ClassCastException if this adapter was given a list that is not made of
                // CompanyBenefit items.
                val benefit = (items[position] as CompanyBenefit)
                companyBenefitHolder.benefit = benefit
                val context = companyBenefitHolder.binding.root.context
                // Stays empty for unmatched subtypes, which get a blank title and the diamond
                // icon.
                var name: String = ""
                var imageRes: Int

                // FinancialBenefit, OtherBenefit and unmatched subtypes all share the diamond
                // icon.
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

                // Both title and icon are set on every bind, so a recycled holder never shows the
                // previous benefit.
                companyBenefitHolder.binding.title.text = name
                companyBenefitHolder.binding.icon.setImageDrawable(
                    com.bumptech.glide.c_2.A(context, imageRes)
                )
            }

            1 -> {
                val jobPostedViewHolder = (holder as JobPostedViewHolder)
                val jobPosted = (items[position] as JobPosted)

                val context = holder.itemView.context
                jobPostedViewHolder.jobPosted = jobPosted

                // A null or blank title leaves the text the view already holds, and the view is
                // not hidden.
                jobPosted.title?.let {
                    if (!it.isBlank()) jobPostedViewHolder.binding.titleText.text = it
                }
                val companyName = jobPosted.companyName
                if (!companyName.isNullOrBlank()) {
                    jobPostedViewHolder.binding.companyText.text = companyName
                } else {
                    jobPostedViewHolder.binding.companyText.gone()
                }
                // The name is trimmed first, so a whitespace-only name counts as empty and hides
                // the view.
                val location = jobPosted.jobLocation?.displayName?.trim()

                if (location != null && location.isNotBlank()) {
                    jobPostedViewHolder.binding.locationText.text = location
                } else {
                    jobPostedViewHolder.binding.locationText.gone()
                }
                val postedDate = jobPosted.postedDate
                if (!postedDate.isNullOrBlank()) {
                    jobPostedViewHolder.binding.postedDateText.text = getRelativeTime(postedDate)
                } else {
                    jobPostedViewHolder.binding.postedDateText.gone()
                }

                // A null easyApply counts the same as false.
                if (jobPosted.easyApply == true) {
                    jobPostedViewHolder.binding.easyApplyText.visible()
                } else {
                    jobPostedViewHolder.binding.easyApplyText.gone()
                }

                val companyLogoUrl = jobPosted.companyLogoUrl
                // Each bind of a row with a logo builds its own loader, cache and executor; none
                // is shared between rows.
                if (!companyLogoUrl.isNullOrBlank()) {
                    // Builds a dedicated image loader for the company logo
                    val applicationContext = context.applicationContext
                    // The listener is given this holder and job, so it can act on this row when
                    // the load finishes.
                    val logoListener = LogoLoadListener(2, jobPostedViewHolder, jobPosted)
                    val downloader = s_2(applicationContext, 4)
                    val cache = MemoryCache(applicationContext, 14)
                    val executor = LoaderExecutor()
                    val transformer = RequestTransformer.DEFAULT
                    val stats = CacheStats(cache)
                    // The dispatcher and the loader receive the same cache and stats instances.
                    val dispatcher = Dispatcher(
                        applicationContext,
                        executor,
                        ImageLoader.MAIN_THREAD_HANDLER,
                        downloader,
                        cache,
                        stats
                    )
                    ImageLoader(applicationContext, dispatcher, cache, logoListener, transformer, stats)
                        .load(companyLogoUrl)
                        .into(jobPostedViewHolder.binding.logoImage, null)
                    // The logo view is shown right away, before the load finishes.
                    jobPostedViewHolder.binding.logoImage.visible()
                } else {
                    // Without a logo URL, bindInitial receives companyName, which may be null or
                    // blank.
                    jobPostedViewHolder.bindInitial(jobPosted.companyName)
                }
            }

            else -> {
                (holder as PostedJobHolder).bind(items[position] as JobPosted)
            }
        }
    }
}
