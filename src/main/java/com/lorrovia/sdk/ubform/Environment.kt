/*
 * Captures the host app's display name, version name and a view intent for its store page, plus
 * whether any activity can handle that intent, as a Parcelable. getInstance builds one from the
 * application context on its first call and caches it in instance; later calls return the cached
 * value whatever context they pass. The public constructor fills fixed placeholder values and an
 * empty intent.
 */
package com.lorrovia.sdk.ubform

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.lorrovia.sdk.ubform.utils.getPackageInfo

open class Environment : Parcelable {
    var appName: String
    var appVersion: String
    val isPlayStoreAvailable: Boolean
    val playStoreIntent: Intent

    constructor(isPlayStoreAvailable: Boolean) {
        this.isPlayStoreAvailable = isPlayStoreAvailable
        this.appName = "test"
        this.appVersion = "test"
        this.playStoreIntent = Intent()
    }

    private constructor(context: Context) {
        val appContext = context.applicationContext
        val packageManager = appContext.packageManager
        val packInfo = appContext.getPackageInfo()
        val packageName = appContext.packageName

        // If looking up the application label throws, the package name is used as the name
        // instead.
        appName = try {
            packageManager.getApplicationLabel(packageManager.getApplicationInfo(appContext.applicationInfo.packageName, 0)) as String
        } catch (exception: Exception) {
            packInfo.packageName
        }

        appVersion = packInfo.versionName ?: ""
        // playstore_prefix is a format string whose placeholder is filled with the package name.
        playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format(appContext.getString(R.string.playstore_prefix), packageName)))
        // resolveActivity returns null when no installed activity handles the intent, which makes
        // the flag false.
        isPlayStoreAvailable = playStoreIntent.resolveActivity(appContext.packageManager) != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.appName)
        dest.writeString(this.appVersion)
        dest.writeByte((if (this.isPlayStoreAvailable) 1 else 0).toByte())
        dest.writeParcelable(this.playStoreIntent, flags)
    }

    /**
     * Reads must follow writeToParcel's order: name, version, a one-byte flag where any nonzero
     * value means true, then the intent.
     */
    protected constructor(parcel: Parcel) {
        this.appName = parcel.readString()
        this.appVersion = parcel.readString()
        this.isPlayStoreAvailable = parcel.readByte().toInt() != 0
        this.playStoreIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
    }

    companion object {
        internal var instance: Environment? = null

        @JvmField val CREATOR: Parcelable.Creator<Environment> = object : Parcelable.Creator<Environment> {
            override fun createFromParcel(source: Parcel): Environment {
                return Environment(source)
            }

            override fun newArray(size: Int): Array<Environment?> {
                return arrayOfNulls(size)
            }
        }

        fun getInstance(context: Context): Environment {
            if (instance == null) {
                instance = Environment(context)
            }
            return instance!!
        }
    }
}
