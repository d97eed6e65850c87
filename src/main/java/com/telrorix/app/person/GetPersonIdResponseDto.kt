/*
 * Holds a person's id and resource link returned by the username lookup.
 */
package com.telrorix.app.person

import com.telrorix.app.data.networkResponses.ResponseDto

class GetPersonIdResponseDto: ResponseDto() {
    var href: String? = null
    var id: Int? = null
}
