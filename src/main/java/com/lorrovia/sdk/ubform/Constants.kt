package com.lorrovia.sdk.ubform

object Constants {
    const val INTENT_CLOSE_FORM = "com.lorrovia.closeForm"
    const val INTENT_CLOSE_CAMPAIGN = "com.lorrovia.closeCampaign"
    const val LORROVIA_WEBSITE = "http://www.lorrovia.com"

    /**
     * System font family name resolved by the platform, not a bundled file.
     */
    const val FONT_SANS_SERIF_MEDIUM = "sans-serif-medium"
}
