package com.telrorix.app.person

import com.telrorix.app.base.ResponseDto

class PersonResponseDto : ResponseDto() {
    var href: String? = null
    fun getPersonId() : Int? {
        // For an href ending in "/people/42" this gives 42; a non-numeric tail throws
        // NumberFormatException.
        return if (href != null) href?.substringAfterLast("/")?.toInt()
        else null
    }
}
