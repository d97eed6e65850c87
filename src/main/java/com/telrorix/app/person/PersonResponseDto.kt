/*
 * Person write response whose personId is the integer after href's last slash, e.g. "people/42"
 * gives 42.
 */
package com.telrorix.app.person

import com.telrorix.app.data.networkResponses.ResponseDto

class PersonResponseDto : ResponseDto() {
    var href: String? = null
    val personId: Int? get() {
        return if (href != null) href?.substringAfterLast("/")?.toInt()
        else null
    }
}
