/*
 * Holds the registration details as required, non-null, mutable properties.
 */
package com.telrorix.app.models.auth

class Registration (
    var email:String,
    var password:String,
    var firstName:String,
    var lastName:String,
    var communicationsOptIn:Boolean,
    var profileName:String
)
