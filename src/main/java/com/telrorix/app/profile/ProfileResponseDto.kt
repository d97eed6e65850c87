/*
 * The answer to creating a profile. It adds the profile's href, and Gson maps the JSON key id onto
 * profileId.
 */
package com.telrorix.app.profile

import com.telrorix.app.data.networkResponses.ResponseDto
import com.google.gson.annotations.SerializedName

class ProfileResponseDto : ResponseDto() {
    var href: String? = null

    @SerializedName("id")
    var profileId: String? = null
}
