/*
 * Builds one dependency per instance, picked by switchId, each time a ServiceLocator invokes it.
 * Most branches read their inputs from the captured DbUpdateLambda: its first value as a Context,
 * its second as a String, or its messagingApi and requestHandler. Branch 4 and the fallback branch
 * also look up HttpClient or AppInfo in the locator. Branch 3 shares the process-wide
 * AppDatabaseHelper instance.
 */
package app.providers

import android.content.Context
import android.content.pm.PackageManager
import app.form.sync.DbUpdateLambda
import app.inject.ServiceLocator
import app.network2.RequestFactory
import com.squareup.picasso.RequestHandler
import app.network2.RequestSender
import database.AppDatabaseHelper
import io.ktor.client.HttpClient
import kotlin.jvm.internal.Lambda
import perf.log.LogSink
import util.AztecUtil

// switchId selects which dependency definition this instance provides.
class ModuleProviders(
    private val switchId: Int,
    private val captured: DbUpdateLambda,
) : Lambda<Any?>(1),
    (ServiceLocator) -> Any? {

    /**
     * Each call runs its branch again, so branches 0, 1 and the fallback, and branch 4 when
     * requestHandler is null, create a new object on every call.
     */
    override fun invoke(sl: ServiceLocator): Any? =
        when (switchId) {
            2 -> captured.messagingApi as MessagingApi?

            4 -> captured.requestHandler as RequestHandler?
                ?: RequestSender(sl.get(HttpClient::class.java), LogSink())

            1 -> {
                val app = (captured.first as Context).applicationContext
                val manager = app.packageManager
                val pkgInfo = app.packageManager.getPackageInfo(app.packageName, 0)
                // If getApplicationInfo throws NameNotFoundException, the label falls back to the
                // package name.
                val label = try {
                    val ai = manager.getApplicationInfo(
                        app.applicationInfo.packageName,
                        0
                    )
                    manager.getApplicationLabel(ai).toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    pkgInfo.packageName
                }
                // A null versionName or a null captured string becomes an empty string.
                val version = pkgInfo.versionName ?: ""
                val userId = (captured.second as String?) ?: ""
                AppInfo(label, version, userId)
            }

            3 -> {
                val context = captured.first as Context
                // The shared helper is created once, from the application context.
                if (AppDatabaseHelper.instance == null) {
                    AppDatabaseHelper.instance = AppDatabaseHelper(context.applicationContext)
                }
                // The non-null assertion relies on the check above having set instance.
                AppDatabaseHelper.instance!!.writableDatabase
            }

            0 -> {
                AztecUtil.create(captured.first as Context, null)
            }

            else -> {
                // Any switchId outside 0 to 4, such as 5 or -1, lands here.
                val info = sl.get(AppInfo::class.java)
                val token = captured.second as String?
                RequestFactory(info, token)
            }
        }

}
