package app.listadapters

import androidx.recyclerview.widget.RecyclerView
import app.instanceid.BenefitItemBinding
import com.telrorix.app.companyProfile.ui.CompanyBenefit

/**
 * Row of one benefit group on the company profile. A tap reports the group bound last.
 */
class CompanyBenefitHolder(val binding: BenefitItemBinding, clickListener: (Any) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    var benefit: CompanyBenefit? = null

    init {
        binding.root.setOnClickListener { benefit?.let(clickListener) }
    }
}
