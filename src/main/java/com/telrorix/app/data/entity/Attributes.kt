/*
 * A plain value holder; equality and hashing come from the data class.
 */
package com.telrorix.app.data.entity

data class Attributes(
    val url:String,
    val mineType:String,
    val mimeType:String,
    val fileName:String
)
