package com.lorrovia.sdk.ubform

object Constants {
    const val INTENT_CLOSE_FORM = "com.lorrovia.closeForm"
    const val INTENT_CLOSE_CAMPAIGN = "com.lorrovia.closeCampaign"
    /** The event a campaign's targeting sees when the SDK is initialized in the app. */
    const val EVENT_LAUNCH = "launch"

    /** The fragment tag of a campaign form shown as a dialog. */
    const val CAMPAIGN_FORM_TAG = "com.lorrovia.campaignForm"
    const val LORROVIA_WEBSITE = "http://www.lorrovia.com"

    /**
     * System font family name resolved by the platform, not a bundled file.
     */
    const val FONT_SANS_SERIF_MEDIUM = "sans-serif-medium"
}
