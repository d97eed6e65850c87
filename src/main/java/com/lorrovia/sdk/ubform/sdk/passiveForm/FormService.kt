/*
 * Open class that keeps a private INetworkManager passed in at construction.
 */
package com.lorrovia.sdk.ubform.sdk.passiveForm

import com.lorrovia.sdk.ubform.net.INetworkManager

@SuppressWarnings("unused")
internal open class FormService(private val networkManager: INetworkManager) {

}
