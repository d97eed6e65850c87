package com.lorrovia.sdk.ubform.net

/** A passive (campaign) form's answers as sent to the server: [body] is the JSON, [id] names it in the retry queue. */
internal class PayloadPassiveForm(val id: String, val body: String)
