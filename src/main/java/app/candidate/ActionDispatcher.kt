/*
 * Routes many unrelated callback interfaces through one class: each instance carries an integer
 * type and a delegate object, and each method casts the delegate to the kind it expects. A
 * dispatcher therefore works only when built with a delegate that matches the methods later called
 * on it; a mismatch fails with a ClassCastException. Constructors choose the delegate, and the
 * type also picks branches inside load, deliverResult and forEachItem. Beyond callbacks, the class
 * builds auth headers for a profile request and handles deep-link results for a splash screen, and
 * its companion merges hashed user data into a stored map.
 */
package app.candidate

import analytics.FacebookLogImpl
import analytics.StoreWriteTask
import analytics.UserDataCache
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import binder.RequestStub
import client.ServiceClient
import client.ServiceStub
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.MainDiceActivity
import com.telrorix.app.jobs.activities.SplashActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.location.LocationResult
import completion.CompletionSource
import completion.Request
import app.tasks.CancellationCallback
import connection.ConnectionCallbackHolder
import connection.ConnectionFailureListener
import connection.ConnectionListener
import connection.ConnectionListenerHolder
import deeplink.LinkError
import errors.ErrorFactory
import hashing.HashUtils
import http.HttpResponse
import injection.Injector
import location.Listener
import location.LocationHolder
import mapper.ListWriter
import app.text.Loader
import app.text.Resolver
import mapping.FieldMapper
import model.EntryInput
import model.EntryListInput
import model.ItemInput
import model.ItemListInput
import model.RecordInput
import model.RecordListInput
import model.Status
import model.StatusResult
import model.StringListInput
import model.ValueInput
import model.ValueListInput
import app.network.ApiClients
import org.json.JSONException
import org.json.JSONObject
import outcome.ConnectionOutcome
import prefs.PreferenceBridgeImpl
import profile.RecruiterProfileApiService
import reader.FieldReader
import reader.ItemReader
import remote.Callable
import app.common.CancelTokenProxy
import remote.CancelTokenStub
import remote.ConnectionStateCallbacks
import com.squareup.picasso.RequestHandler
import remote.RequestHandlerSpec
import remote.RequestOptions
import remote.RequestSpec
import result.Holder
import safety.CrashGuard
import session.SessionManager
import status.ResultStatus
import tracking.LocationListener2
import tracking.LocationResultCallback
import kotlin.jvm.internal.Intrinsics
import validation.SdkValidator
import java.util.regex.Pattern

// Shared implementation whose behaviour is selected by [type]; [delegate] holds the object it works on.
class ActionDispatcher : Loader, Resolver, CancellationCallback, Callable, ConnectionStateCallbacks,
    RequestHandler, Listener, Request, ConnectionListener {
    /**
     * Selects the branch taken in load, deliverResult and forEachItem, and records which
     * constructor path filled the delegate.
     */
    @JvmField
    var type: Int
    /**
     * Mutable because setCallback swaps it; every other method only reads and casts it.
     */
    @JvmField
    var delegate: Any?
    constructor(type: Int,o: Any?) {
        this.type = type
        this.delegate = o
    }
    /**
     * Fills the delegate from the type alone: 14 and 18 leave it null, 15 opens a preferences
     * file, and every other value asks the injector for a SessionManager binding.
     */
    constructor(type: Int){
        this.type = type
        when(type){
            14, 18 -> {
                delegate = null
            }
            15 -> {
                // Called before the stored Context is read; the preferences are then opened in
                // mode 0, which is Context.MODE_PRIVATE.
                SdkValidator.ensureInitialized()
                val ctx: Context = com.facebook.m_2.h
                delegate = ctx.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences",0)
            }
            else -> {
                // buildAuthHeaders later casts this value to Lazy<SessionManager>, so the injector
                // must return that shape for header building to work.
                delegate = Injector.inject(SessionManager::class.java)
            }
        }
    }
    constructor(parcelable: Parcelable, type: Int){
        this.type = type
        delegate = parcelable
    }
    /**
     * The three FacebookLogImpl constructors all use type 16, the type whose delegate logEvent
     * casts and uses.
     */
    constructor(o: androidx.fragment.app.e0_2,action: String): this(16,FacebookLogImpl(o,action))
    constructor(o: SignInHubActivity): this(19,o)
    constructor(o: Context): this(16,FacebookLogImpl(o, null))
    constructor(action: String,accessToken: String): this(16,FacebookLogImpl(action,accessToken))
    /**
     * Type 0 expects a MapperDispatcher holding a FieldMapper; any other type expects an
     * ActionDispatcher wrapping a MapperDispatcher that wraps another MapperDispatcher, as resolve
     * builds when it passes a type-3 wrapper around itself.
     */
    override fun load(request: FieldReader) : Any?{
        return when (type) {
            0 -> {
                ((delegate as MapperDispatcher).delegate as FieldMapper).map(request)
            }
            else -> {
                (((delegate as ActionDispatcher).delegate as MapperDispatcher).delegate as MapperDispatcher).readFields(request)
            }
        }
    }
    /**
     * Sends the options one-way over the service binder and completes the source with null right
     * after the transaction is handed off, without waiting for any reply.
     */
    override fun sendRequest(clazz: RequestSpec?, request: Any?) {
        val opParam = delegate as RequestOptions?
        val handlerSpec: RequestHandlerSpec = clazz as ServiceClient
        val source = request as CompletionSource
        val iBinder: RequestStub = handlerSpec.service() as ServiceStub
        val retValue: Parcel = Parcel.obtain()
        retValue.writeInterfaceToken(iBinder.descriptor)
        // Writes the usual parcelable presence marker, 0 for absent and 1 followed by the object,
        // so the receiving side knows whether to read options.
        if (opParam == null) {
            retValue.writeInt(0)
        } else {
            retValue.writeInt(1)
            opParam.writeToParcel(retValue, 0)
        }
        try {
            // Transaction code 1 with flag 1, IBinder.FLAG_ONEWAY, so no reply parcel is passed;
            // the finally block recycles the parcel even if transact throws.
            iBinder.remote.transact(1, retValue, null, 1)
        } finally {
            retValue.recycle()
        }
        source.setResult(null)
    }
    /**
     * Synchronized on this dispatcher, together with setCallback, so readers never see a holder
     * that is being replaced.
     */
    @Synchronized
    override fun getClient(): ConnectionCallbackHolder {
        return delegate as ConnectionCallbackHolder
    }
    @Synchronized
    override fun setCallback(callback: ConnectionCallbackHolder?) {
        val iGoogleApiClient : ConnectionCallbackHolder? = delegate as ConnectionCallbackHolder?
        val googleApiClientBuilder = callback
        // Swapping in the same instance does nothing; otherwise the old holder is reset before the
        // new one is stored.
        if(iGoogleApiClient !== googleApiClientBuilder) {
            iGoogleApiClient!!.onReset()
            delegate = googleApiClientBuilder
        }
    }
    /**
     * Sends transaction code 2 one-way through the cancel token's binder; a RemoteException is
     * caught and cancellation then returns normally.
     */
    override fun onCanceled() {
        try {
            val bundle  = this.delegate as CancelTokenProxy

            val _data : Parcel = (bundle as CancelTokenStub).obtainParcel()
            try {

                (bundle as CancelTokenStub).remote.transact(2, _data, null, 1)

            } finally {
                _data.recycle()
            }
        }
        catch (ex:RemoteException) {
        }
    }

    /**
     * Type 26 hands a LocationResult to a result callback, 27 does nothing, 28 releases the
     * holder's callback, and all other types pass a Location to a location listener.
     */
    override fun deliverResult(listener : Any?) {
        when (type) {
            26 -> {
                    (listener as LocationResultCallback).onResult(delegate as LocationResult)
            }
            27 -> {
                // nothing to deliver for this notification
            }
            28 -> {
                (delegate as LocationHolder).callback.release()
            }
            else -> {
                (listener as LocationListener2).onLocationChanged(delegate as Location)
            }
        }
    }
    override fun onReset() {
    }

    override fun onDetached() {
    }

    /**
     * Returns an authorization failure built from a string resource when no headers can be built;
     * otherwise it calls the profile service with the token and those headers.
     */
    suspend fun fetchElbeBex(context: Context, candidateToken: String): Any? {
        val headers = buildAuthHeaders(context) ?: return HttpResponse.failure(
            ErrorFactory.create(context.getString(R.string.authorization_error)))
        val profileApi: RecruiterProfileApiService = ApiClients.elbeBexApiService
        return profileApi.fetchProfile("v2", candidateToken, 3, 3, headers)
    }


    /**
     * The connected notification is forwarded with a null bundle.
     */
    override fun onConnected2() {
        (delegate!! as ConnectionListenerHolder).onConnected(null)
    }
    override fun onConnectionFailed(result: ConnectionOutcome) {
        (delegate as ConnectionFailureListener).onConnectionFailed(result)
    }
    override fun onConnectionSuspended(cause: Int) {
        (delegate as ConnectionListenerHolder).onConnectionSuspended(cause)
    }
    /**
     * Stores the status on the delegate Holder and returns that same holder, so the caller gets
     * back the object it handed over.
     */
    override fun attachListener(p: ResultStatus): Any {
        val pair = delegate as Holder
        pair.status = p
        return pair
    }

    /**
     * Builds headers in a fixed order: JSON Accept and API key first, then the session route, then
     * the stored access token; null means neither source had credentials.
     */
    suspend fun buildAuthHeaders(context: Context): Map<String, String>? {
        val headers = linkedMapOf("Accept" to "application/json")
        headers["x-api-key"] = "YOUR_API_KEY"
        com.facebook.e_2.u()
        // The session route is tried only when the com.facebook.e_2.A() check passes and the
        // session reports it is authenticated.
        if (com.facebook.e_2.A()) {
            val authManager = delegate as Lazy<SessionManager>
            val authResult = authManager.value
            val isAuth = authResult.isAuthenticated()
            if (isAuth) {
                val cid = PreferenceBridgeImpl.userPreferences
                val jwt = PreferenceBridgeImpl.jwtToken
                // Both values must be present, and this is the only route that sets Authorization;
                // with only one of them, the code falls through to the stored token.
                if (cid != null && jwt != null) {
                    headers["x-legacy-auth"] = cid
                    headers["Authorization"] = jwt
                    return headers
                }
            }
        }
        // Fallback route: only x-legacy-auth is added, taken from the AccessToken key in the
        // AppFile preferences opened in private mode.
        val prefs = context.getSharedPreferences("AppFile", 0)
        val candidateToken = prefs.getString("AccessToken", null)
        if (candidateToken != null) {
            headers["x-legacy-auth"] = candidateToken
            return headers
        }

        return null
    }
    /**
     * Wraps this dispatcher as the delegate of a type-3 dispatcher, which load sends down its
     * non-zero branch, and casts whatever the reader returns to ResolvedItem.
     */
    override fun resolve(reader: ItemReader): Any {
        return reader.readObject(ActionDispatcher(3, this)) as ResolvedItem
    }
    /**
     * Only valid on type-16 dispatchers, whose delegate is a FacebookLogImpl; the event is dropped
     * when com.facebook.e0_2.a() is false, and the bundle may be null.
     */
    fun logEvent(bundle: Bundle?,orgId: String) {
        if (com.facebook.e0_2.a()) {
            (delegate as FacebookLogImpl).logEvent(orgId, bundle)
        }
    }

    fun buildStatusResult(): StatusResult {
        // A null delegate throws here with the message "status == null" before any StatusResult is
        // built.
        Intrinsics.checkNotNull(delegate as Status?,"status == null")
        return StatusResult(delegate as Status)
    }

    /**
     * Types 9, 10, 12 and the default each write one marshaller per element; type 11 writes raw
     * strings.
     */
    fun forEachItem(w: ListWriter) {
        when (type) {
            9 -> {
                for (item in ((delegate as androidx.fragment.app.q0_2).y as ItemListInput).items as List<ItemInput?>) {
                    w.writeObject(
                        if (item != null) {
                            // Null elements are written as null rather than skipped, so the
                            // written list keeps the input's length and positions.
                            item.marshaller()
                        } else {
                            null
                        }
                    )
                }
            }
            10 -> {
                for (item in ((delegate as androidx.fragment.app.q0_2).y as EntryListInput).items as List<EntryInput?>) {
                    w.writeObject(
                        if (item != null) {
                            item.marshaller()
                        } else {
                            null
                        }
                    )
                }
            }
            11 -> {
                for (item in ((delegate as androidx.fragment.app.q0_2).y as StringListInput).input.value as List<String?>) {
                    w.writeString(item)
                }
            }
            12 -> {
                for (item in ((delegate as androidx.fragment.app.q0_2).y as ValueListInput).input.value as List<ValueInput?>) {
                    w.writeObject(
                        if (item != null) {
                            item.marshaller()
                        } else {
                            null
                        }
                    )
                }
            }
            else -> {
                for (item in ((delegate as androidx.fragment.app.q0_2).y as RecordListInput).items as List<RecordInput?>) {
                    w.writeObject(
                        if (item != null) {
                            item.marshaller()
                        } else {
                            null
                        }
                    )
                }
            }
        }
    }

    /**
     * With no error, a clicked link opens the main activity, carrying the canonical URL if present
     * or else the original URL; a missing clicked-link key throws JSONException, which is printed
     * and leaves the screen where it is.
     */
    fun handleBranchLink(json: JSONObject, branchError: LinkError?) {
        var isSuccess: Boolean
        if (branchError == null) {
            try {
                val splashActivity =  (delegate as SplashActivity)
                if (json.get(splashActivity.getString(R.string.clicked_branch_link)) as Boolean) {
                    val i = Intent(splashActivity, MainDiceActivity::class.java)
                    if (json.has(splashActivity.getString(R.string.branch_canonical_url))) {
                        val branchUrl = json.getString(splashActivity.getString(R.string.branch_canonical_url))
                        i.putExtra(splashActivity.getString(R.string.branch_canonical_url), branchUrl)
                        // The browser opens only when a canonical URL exists and the web-only key
                        // is present, and the main activity is still started afterwards.
                        isSuccess = json.has(splashActivity.getString(R.string.web_only_url))
                        if (true == isSuccess) {
                            val browserIntent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(branchUrl))
                            splashActivity.startActivity(browserIntent)
                        }
                    } else if (json.has(splashActivity.getString(R.string.branch_original_url))) {
                        val branchUrl = json.getString(splashActivity.getString(R.string.branch_original_url))
                        i.putExtra(splashActivity.getString(R.string.branch_original_url), branchUrl)
                    }

                    splashActivity.startActivity(i)
                } else if (splashActivity.readyToNavigate) {
                    splashActivity.navigateNext()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else {
            Log.e("com.telrorix.app.jobs.activities.SplashActivity", branchError.errorMessage)
            val splashActivity =  (delegate as SplashActivity)
            if (splashActivity.readyToNavigate) {
                splashActivity.navigateNext()
            }
       }
    }

    companion object {
        /**
         * Merges each new value into the cached map, then stores the whole map as JSON; the work
         * is skipped while CrashGuard reports UserDataCache as crashing, and any throwable is
         * passed to CrashGuard.
         */
        @JvmStatic
        fun setInternalUserData(map: HashMap<String, String>) {
            if (!CrashGuard.isCrashing(UserDataCache::class.java)) {
                try {
                    if (!UserDataCache.initialized.get()) {
                        UserDataCache.initialize()
                    }
                    val userData = UserDataCache.internalUserData
                    for (key in map.keys) {
                        // Each value is trimmed, normalized for its key and hashed before
                        // comparison, so the stored lists hold hashes; a null value throws and
                        // goes to the outer handler.
                        val value = HashUtils.hash(UserDataCache.normalizeValue(key, map[key]!!.trim()))
                        if (userData.containsKey(key)) {
                            val existing = userData[key]
                            // keeps the semantics of String.split, which drops trailing empty parts
                            val previous: Array<String> = if (existing != null) {
                                Pattern.compile(",").split(existing)
                            } else {
                                arrayOf()
                            }
                            val set = HashSet(previous.asList())
                            // A hash already in the list leaves that key unchanged.
                            if (set.contains(value)) {
                                continue
                            }
                            val builder = StringBuilder()
                            if (previous.isNotEmpty()) {
                                // With a stored "a,b,c,d,e" and new hash f, elements 1 to 4 are
                                // kept, giving "b,c,d,e,f"; with "a,b,c" the new hash is appended,
                                // giving "a,b,c,d".
                                if (previous.size >= 5) {
                                    // keep only the four most recent values plus the new one
                                    for (i in 1 until 5) {
                                        builder.append(previous[i])
                                        builder.append(",")
                                    }
                                    builder.append(value)
                                    set.remove(previous[0])
                                } else {
                                    builder.append(existing)
                                    builder.append(",")
                                    builder.append(value)
                                }
                            } else {
                                builder.append(value)
                            }
                            userData[key] = builder.toString()
                        } else {
                            // A key seen for the first time stores the single hash without any
                            // comma.
                            userData[key] = value
                        }
                    }
                    val json = HashUtils.toJsonString(userData)
                    // Checked again because this guard can change during the merge; if it is set,
                    // nothing is written.
                    if (CrashGuard.isCrashing(UserDataCache::class.java)) {
                        return
                    }
                    try {
                        // Submits the JSON write through execute on the object
                        // com.facebook.m_2.a() returns; a failure there is handled by its own
                        // catch, so the in-memory map stays updated.
                        com.facebook.m_2.a()
                            .execute(StoreWriteTask("com.facebook.appevents.UserDataStore.internalUserData", 0, json))
                    } catch (e: Throwable) {
                        CrashGuard.handle(UserDataCache::class.java, e)
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(UserDataCache::class.java, e)
                }
            }
        }
    }
}
