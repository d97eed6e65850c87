package com.evdenor.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.evdenor.manager.tasks.EvdeNorEngagementListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 
 * Class which handles engagement requests
 * Also handles Email to Android timeline opens
 */
class PIOEngagementManager implements PIOCompletionListener,PIORequestCompletionListener
{
	private EvdeNorPersistenceManager mPersistenceManager;
	private static PIOEngagementManager INSTANCE;
	private Context mContext;
	private PIOEngagementRequestManager mEngagementRequestManager;
	private PIORsysLinkRequestManager mLinkRequestManager;
	
	private HashMap<String, String> mEventContexts = new HashMap<String, String>();
	private List<PIOContextProviderListener> mContextProviders = new CopyOnWriteArrayList<PIOContextProviderListener>();
	private List<EvdeNorEngagementListener> mEngagementListeners = new CopyOnWriteArrayList<EvdeNorEngagementListener>();
	private HashMap<String, EvdeNorEngagementListener> mEngagementListenersMap = new HashMap<String, EvdeNorEngagementListener>();
	private HashMap<String, PIODeepLinkListener> mDeepLinkListenerMap = new HashMap<String, PIODeepLinkListener>();

	private PIOEngagementManager(Context context)
	{
		mContext = context;
		mPersistenceManager = new EvdeNorPersistenceManager(context);

		// The list is always empty in a new instance, so the providers are registered once per
		// instance.
		if (mContextProviders.isEmpty()) {

			registerContextProviders();
		}

		mEngagementRequestManager = PIOEngagementRequestManager.getInstance(mContext);
		mEngagementRequestManager.registerCompletionListener(this);

		mLinkRequestManager = PIORsysLinkRequestManager.getInstance(context);
	}

	static PIOEngagementManager getInstance(Context context)
	{
		// The first Context passed wins. Later calls ignore their argument.
		if (INSTANCE == null)
			INSTANCE = new PIOEngagementManager(context);
		return INSTANCE;
	}

	/** Based on the Engagement Request success/fail, the corresponding method of
	 *  each registered EvdeNorEngagementListener will be called.
	 *
	 *  A listener that is already registered is not added again.
	 *
	 *  @param listener Implementation of the listener which receives request responses
	 */
	@Deprecated
	void registerEvdeNorEngagementListener(EvdeNorEngagementListener listener) {
		// Null listeners and listeners already registered are ignored.
		if(listener != null) {
			if(!mEngagementListeners.contains(listener)) {
				mEngagementListeners.add(listener);
			}
		}
	}
	/**
	 * Registers the providers whose contexts are added to engagement and conversion requests
	 */
	final private void registerContextProviders() {
		if(mContext == null) {
			PIOLogger.w("PIOEngM rCP Context missing.. call init");
			return;
		}
		mContextProviders.add(PIOConfigurationManager.INSTANCE);

		mContextProviders.add(PIODeviceProfiler.INSTANCE);
	}

	/**
	 * Populate contexts of engagement request calls from registered context providers
	 */
	void populateEngagementData()
	{
		// mEventContexts is shared state. Each track call rebuilds it, so it only ever holds the
		// data for the latest request.
		if (mEventContexts != null)
			mEventContexts.clear();
		PIOLogger.v("PIOEngM pED dumping contexts..");
		Map<String, String> contextMap;
		for (PIOContextProviderListener contextProviderListener: mContextProviders) {

			//Get Engagement context list from each provider, print & append values to engagement context list
			contextMap = contextProviderListener.provideContext(PIOContextType.ENGAGEMENT);
			if (contextMap != null) {
				PIOCommonUtils.dumpMap(contextMap);
				//Append values to engagement context list
				mEventContexts.putAll(contextMap);
			}
		}

		PIOLogger.v("PIOEngM pED " + getNotificationButtonId() + getNotificationCategoryId());
		
		//Append notification button ID and category ID to engagement context list
		mEventContexts.put("bi", getNotificationButtonId()); 
		mEventContexts.put("ci", getNotificationCategoryId()); 
		setNotificationButtonId(null);
		setNotificationCategoryId(null);
	}

	void populateConversionData(int extraAction, Map<String, String> payload, boolean emailConv) {

		PIOLogger.v("PIOEngM pCD");

		if (mEventContexts != null)
			mEventContexts.clear();
		else
			mEventContexts = new HashMap<String, String>();

		PIOLogger.v("PIOEngM pCD dumping contexts..");
		Map<String, String> contextMap;
		for (PIOContextProviderListener contextProviderListener: mContextProviders) {

			//Get conversion context list from each provider, print & append values to conversion context list
			contextMap = contextProviderListener.provideContext(PIOContextType.CONVERSION);
			if (contextMap != null) {
				PIOCommonUtils.dumpMap(contextMap);
				//Append values to conversion context list
				mEventContexts.putAll(contextMap);
			}
		}

		String extraMetricToStrConv = metricToString(extraAction);

		if (emailConv) {
			//Append data conversion values to event context list
			mEventContexts.put("conversion_type", extraMetricToStrConv);
			mEventContexts.put("_ri_", getEmailRI());
			mEventContexts.put("_ei_", getEmailEI());
			mEventContexts.put("_nt_", getNotificationToken());
		}

		if (payload != null) {
			//Append payload key value pairs not already present to conversion context data
			for (Map.Entry<String, String> entry : payload.entrySet()) {
				// Payload entries never overwrite provider or email keys. Between providers, a
				// later provider's putAll overwrites an earlier provider's keys.
				if (!mEventContexts.containsKey(entry.getKey())) {
					mEventContexts.put(entry.getKey(), entry.getValue());
				}
			}
		}

		PIOCommonUtils.dumpMap(mEventContexts);
	}

	/**
	 * Private api for sending engagement requests
	 * @param iExtraMetric - constant
	 * @param strNotificationId - engagement id if any
	 * @param extraMetric - custom metric if any
	 * @param productPayloadJson - additional conversion contexts
	 * @param engagementListener - Engagement listener, if any
	 */
	void trackEngagement(int iExtraMetric, String strNotificationId, String extraMetric, Map<String, String> productPayloadJson, EvdeNorEngagementListener engagementListener)
	{
		EvdeNorHttpRequestType httpRequestType = null;
		// 1 = launch, 2 = active
		if (iExtraMetric == 1 ||
				iExtraMetric == 2) {
			populateEngagementData();
			httpRequestType = EvdeNorHttpRequestType.TYPE_ENGAGEMENT;
		}
		else {
			boolean emailConversion = false;
			if (!TextUtils.isEmpty(getEmailRI()) && !TextUtils.isEmpty(getEmailEI()))
				emailConversion = true;
			httpRequestType = (emailConversion) ? EvdeNorHttpRequestType.TYPE_EMAIL_CONVERSION : EvdeNorHttpRequestType.TYPE_CONVERSION;
			populateConversionData(iExtraMetric, productPayloadJson, emailConversion);
		}

		// buildExtra must run after populateEngagementData or populateConversionData. Those
		// methods clear mEventContexts, and buildExtra merges the ei and m keys into it. Swapping
		// the order would drop those keys from the payload.
		String jsonStr = buildExtra(iExtraMetric, strNotificationId, extraMetric, httpRequestType == EvdeNorHttpRequestType.TYPE_EMAIL_CONVERSION);
		PIOLogger.v("PIOEngM tE extra: " + jsonStr);
		if (TextUtils.isEmpty(jsonStr))
			return;

		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("payload", jsonStr);
		if (engagementListener != null) {
			//Engagement listener to be notified of request failures / successes
			String listenerUUID = UUID.randomUUID().toString();
			//Put listener and request params into different maps
			mEngagementListenersMap.put(listenerUUID, engagementListener);
			// The UUID is the key that notifyEngagementListeners uses to find and remove this
			// listener. If a response never carries this key back, the listener stays in the map.
			requestParams.put("httpRequestExtraData", listenerUUID);
		}

		//Send API request to API manager
		mEngagementRequestManager.sendRequest(requestParams, httpRequestType);
	}

	/**
	 * Called by trackEngagement method to assemble payload data before sending engagement request
	 * @param iExtraMetric - constant of event that is reported
	 * @param strNotificationId - engagement id, stored one is used if empty
	 * @param strNotification - custom metric if any
	 * @param isEmailConversion - Whether Email conversion
	 * @return Payload data as url query string for engagement request, or null
	 */
	private String buildExtra(int iExtraMetric, String strNotificationId, String strNotification, boolean isEmailConversion) {
		Map<String, String> extraMetricMap = new HashMap<String, String>();

		String engagementID = TextUtils.isEmpty(strNotificationId) ? getEngagementId() : strNotificationId;
		//If no engagement ID, RI, EI are stored, no point processing this event
		if (TextUtils.isEmpty(engagementID) && TextUtils.isEmpty(getEmailRI()) && TextUtils.isEmpty(getEmailEI())) {
			PIOLogger.i("PIOEngM bE " + (isEmailConversion ? "conversion" : "engagement") + "not reported. '_ei_/_ri_/ei' missing");
			return null;
		}

		// An email conversion carries no ei or m keys. Its identifiers were already added in
		// populateConversionData.
		if (!isEmailConversion) {
			//Engagement ID
			extraMetricMap.put("ei", engagementID);

			//Adjust constant value: purchase (7) is reported as other (6)
			if (iExtraMetric == 7) {
				iExtraMetric = 6;
			}

			//Metric to string
			if (iExtraMetric == 6 && !TextUtils.isEmpty(strNotification)) {
				extraMetricMap.put("m", strNotification);
			} else {
				extraMetricMap.put("m", metricToString(iExtraMetric));
			}
		}

		//Append engagement or conversion data to the context and return payload data
		if (mEventContexts != null)
			mEventContexts.putAll(extraMetricMap);

		return PIOCommonUtils.mapToUrlQueryString(mEventContexts, isEmailConversion);
	}

	/**
	 * Return engagement id from persistence manager
	 * @return String engagement id
	 */
	String getEngagementId()
	{
		return mPersistenceManager.getString("evdenor_eid");
	}

	/**
	 * Store engagement ID in persistence manager
	 * @param strEngagementId - engagement id
	 */
	private void setEngagementId(String strEngagementId)
	{
		// Empty IDs are ignored, so the previously stored engagement ID stays in place.
		if (!TextUtils.isEmpty(strEngagementId))
			mPersistenceManager.putString("evdenor_eid", strEngagementId);
	}

	String getNotificationButtonId()
	{
		return mPersistenceManager.getString("bi");
	}

	void setNotificationButtonId(String strNotificationButtonId)
	{
		mPersistenceManager.putString("bi", strNotificationButtonId);
	}

	String getNotificationCategoryId()
	{
		return mPersistenceManager.getString("ci");
	}

	void setNotificationCategoryId(String strNotificationCategoryId)
	{
		mPersistenceManager.putString("ci", strNotificationCategoryId);
	}

	/**
	 * @return Boolean if current session is an engagement
	 */
	@PIOGenerated
	boolean isCurrentSessionAnEngagement(){
		//Get engagement ID from persistence manager
		String engagementID = mPersistenceManager.getString("evdenor_eid");
		//If no engagement ID, not a tracked session
		return !TextUtils.isEmpty(engagementID);
	}

	@Override
	@PIOGenerated
	public void onSuccess(String url) {
		PIOLogger.v("PIOEngM RsysLinkReq oS " + url);
		// Unregistering on both success and failure ties each registration in fetchRIEI to a
		// single link response.
		if (mLinkRequestManager != null)
			mLinkRequestManager.unregisterCompletionListener(this);

		if (!TextUtils.isEmpty(url)) {
			try {
				// The argument is a JSON response body, not a URL. Any parse failure is caught
				// below and only logged.
				JSONObject jObj = new JSONObject(url);
				String ei = PIOCommonUtils.optString(jObj, "_ei_");
				String ri = PIOCommonUtils.optString(jObj, "_ri_");
				PIOLogger.v("PIOEngM oS ri: " + ri + ", ei: " + ei + ", nt: " + getNotificationToken());
				//Max-Age
				long maxAge = jObj.optLong("max-age",-1);
				setEngagementMaxAge(maxAge);
				PIOLogger.v("PIOEngM oS Max-age :" + maxAge);
				// _ri_ and _ei_ are stored only as a pair. When they are, the push notification
				// token is cleared and a fresh engagement timestamp is taken.
				if (!TextUtils.isEmpty(ei) && !TextUtils.isEmpty(ri)) {
					PIOLogger.v("PIOEngM oS res1: " + setEmailEI(ei) + ", res2: " + setEmailRI(ri));
					setNotificationToken(null);
					setEngagementTimestamp(PIOCommonUtils.getCurrentDateStr("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
					PIOLogger.v("PIOEngM oS TimeStamp : " + getEngagementTimestamp());
				}

				String deepLink = PIOCommonUtils.optString(jObj, "mobileDeepLinkUrl");
				String webLinkUrl = PIOCommonUtils.optString(jObj, "webLinkUrl");
				PIOLogger.v("PIOEngM oS Deeplink: " + deepLink + ", Weblink: " + webLinkUrl);

				// The listener map is read with get, not remove. A listener registered for an _ei_
				// in trackEmailConversion is therefore reused for later links with the same _ei_.
				// Without a matching listener, the link is opened directly.
				if (!TextUtils.isEmpty(ei)) {
					//Get deep link listener registered for this _ei_
					PIODeepLinkListener deepLinkListener = mDeepLinkListenerMap.get(ei);
					if (deepLinkListener != null) {
						deepLinkListener.onDeepLinkReceived(deepLink, webLinkUrl);
					} else
						openUrl(deepLink, webLinkUrl);
				} else
					openUrl(deepLink, webLinkUrl);

			} catch (Exception e) {
				PIOLogger.v("PIOEngM oS error parsing E2A JSON");
				PIOLogger.d("PIOEngM oS " + e.getMessage());
			}
		}
	}

	@Override
	@PIOGenerated
	public void onFailure(String url) {
		PIOLogger.v("PIOEngM RsysLinkReq oF " + url);
		if (mLinkRequestManager != null)
			mLinkRequestManager.unregisterCompletionListener(this);
	}
	@PIOGenerated
	void resetEID(){
		// Only the engagement ID and timestamp are cleared. The email _ri_, _ei_, _nt_ and max-age
		// are kept, unlike in resetEngagementContext.
		mPersistenceManager.remove("evdenor_eid");
		mPersistenceManager.remove("_ets_");

	}
	/**
	 * Reset engagement data in persistence manager
	 */
	void resetEngagementContext()
	{
		PIOLogger.v("PIOEngM eEC Clearing values for ei, _ri_, _ei_, nt, max-age, ts");
		mPersistenceManager.remove("evdenor_eid");
		mPersistenceManager.remove("_ets_");
		mPersistenceManager.remove("max-age");
		mPersistenceManager.remove("_ei_");
		mPersistenceManager.remove("_ri_");
		mPersistenceManager.remove("_nt_");

	}

	@PIOGenerated
	protected boolean setEmailRI(String strEmailRI)
	{
		return mPersistenceManager.putString("_ri_", strEmailRI);
	}

	String getEmailRI()
	{
		PIOLogger.v("PIOEngM gERI _ri_: " + mPersistenceManager.getString("_ri_"));
		return mPersistenceManager.getString("_ri_");
	}

	@PIOGenerated
	protected boolean setEmailEI(String strEmailEI)
	{
		return mPersistenceManager.putString("_ei_", strEmailEI);
	}

	String getEmailEI() {
		PIOLogger.v("PIOEngM gEEI _ei_: " + mPersistenceManager.getString("_ei_"));
		return mPersistenceManager.getString("_ei_");
	}

	String getNotificationToken() {
		return mPersistenceManager.getString("_nt_");
	}

	void setNotificationToken(String strNotificationToken) {
		mPersistenceManager.putString("_nt_", strNotificationToken);
	}
	@PIOGenerated
	void fetchRIEI(String uri) {
		// Registering before fetching ensures the response cannot arrive with no listener
		// attached.
		mLinkRequestManager.registerCompletionListener(this);
		mLinkRequestManager.fetchMobilelinkForWebUrl(uri);
	}

	/**
	 * Return maximum age of an engagement
	 * @return maximum age value
	 */
	@PIOGenerated
	long getEngagementMaxAge(){
		return mPersistenceManager.getLong("max-age", -1);
	}

	/**
	 * Set maximum age of an engagement
	 * @param iMaxAge
	 */
	@PIOGenerated
	void setEngagementMaxAge(long iMaxAge){
		mPersistenceManager.putLong("max-age", iMaxAge);
	}

	@PIOGenerated
	String getEngagementTimestamp() {
		return mPersistenceManager.getString("_ets_");
	}

	void setEngagementTimestamp(String ts) {
		mPersistenceManager.putString("_ets_", ts);
	}

	/** To be called from your activity's onNewIntent() or onCreate().
	 *
	 *  If the intent carries a tracked email url, the mobile link for it is fetched.
	 *  If a listener is given, it receives the deeplink and weblink urls; otherwise
	 *  the url is opened.
	 *
	 *  @param intent Intent generated on activity launch
	 *  @param deepLinkListener Listener which receives the deeplink and weblink urls
	 *  this intent associated with a tracked email
	 */
	void trackEmailConversion(Intent intent, PIODeepLinkListener deepLinkListener) {

		if (intent != null) {
			Uri data = intent.getData();
			PIOLogger.d("PIOEngM tEC uri: " + data);
			if (data != null) {
				String path = data.getPath();
				PIOLogger.d("PIOEngM tEC uri path: " + path);
				// Only URIs whose path contains "/pub/acc" start a link fetch. All other intents
				// are ignored.
				if (!TextUtils.isEmpty(path) && path.contains("/pub/acc")) { // Only if uri is valid
					if (deepLinkListener != null) {

						final String eiValue = data.getQueryParameter("_ei_");
						if (!TextUtils.isEmpty(eiValue))
							mDeepLinkListenerMap.put(eiValue, deepLinkListener); // Deep link listener put into dictionary
					}
					fetchRIEI(data.toString());
				}
			}
		}
	}

	@PIOGenerated
	private void openUrl(String deeplink, String weblink) {
		String redirectUrl = null;
		if (!TextUtils.isEmpty(deeplink)) {
			redirectUrl = deeplink;
		}
		else if (!TextUtils.isEmpty(weblink)) {
			redirectUrl = weblink;
		}
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
			// A deep link is confined to this app's own package. A web link may open in any app
			// that handles it.
			if (!TextUtils.isEmpty(deeplink))
				intent.setPackage(mContext.getPackageName());
			// NEW_TASK is required because mContext need not be an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// FLAG_ACTIVITY_RETAIN_IN_RECENTS exists only from API 21.
			if (Build.VERSION.SDK_INT >= 21)
				intent.addFlags(Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			// Invalid deeplink found. Attempt with weblink.
			PIOLogger.v("Incorrect URI: " + redirectUrl);
			PIOLogger.v("PIOEngM oU " + ex.getMessage());
			// The retry passes a null deeplink, so it recurses at most once. If both links are
			// empty, redirectUrl stays null and any resulting exception is logged by the general
			// catch.
			if (!TextUtils.isEmpty(deeplink) && !TextUtils.isEmpty(weblink)) {
				PIOLogger.v("PIOEngM oU attempting to open " + weblink);
				openUrl(null, weblink);
			}
		} catch (Exception e) {
			PIOLogger.v("PIOEngM oU " + e.getMessage());
		}
	}

	/**
	 * Parses a push notification intent and stores the engagementID.
	 * @param notificationIntent - Intent of activity within your app launched by push notification
	 */
	void storeEngagementKey(Intent notificationIntent) {
		if(notificationIntent == null)return;
		if(notificationIntent.hasExtra(EvdeNorManager.EVDENOR_ENGAGEMENTID_KEY)) {
			//Reset old engagement contexts
			resetEngagementContext();
			String eid = notificationIntent.getStringExtra(EvdeNorManager.EVDENOR_ENGAGEMENTID_KEY);
			setEngagementId(eid);
			setNotificationToken(eid);
			String timestamp = PIOCommonUtils.getCurrentDateStr("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
			setEngagementTimestamp(timestamp);
			PIOLogger.v("PIOEngM sEK Stored ei: " + eid + ", at device time: " + timestamp);
		}
	}

	@Override
	@PIOGenerated
	public void onSuccess(PIOInternalResponse internalResponse) {
		PIOLogger.v("PIOEngM oS " + internalResponse.getResponseCode());
		if (mEngagementListeners != null)
			for (EvdeNorEngagementListener listener: mEngagementListeners) {
				listener.onEngagementSuccess();
			}
		// Global listeners are called first. The per-request listener, if any, is called after
		// them.
		notifyEngagementListeners(true, internalResponse.getExtra(), null);
	}

	/**
	 * Callback when engagement tracking response status is not success
	 * @param internalResponse Engagement response
	 */
	@Override
	public void onFailure(PIOInternalResponse internalResponse) {
		PIOLogger.v("PIOEngM oF " + internalResponse.getResponse());
		if (mEngagementListeners != null)
			for (EvdeNorEngagementListener listener: mEngagementListeners) {
				listener.onEngagementError(internalResponse.getResponse());
			}
		notifyEngagementListeners(false, internalResponse.getExtra(), internalResponse.getResponse());
	}

	/**
	 * Notify listener whether engagement tracking response was success or fail
	 * @param isSuccess Whether request was success
	 * @param extraData Extra data if present
	 * @param response Json formatted response
	 */
	private void notifyEngagementListeners(boolean isSuccess, String extraData, String response) {
		if (mEngagementListenersMap != null) {
			// Removing the entry means each per-request listener is notified at most once.
			// Requests sent without a listener carry no key here and notify nobody.
			EvdeNorEngagementListener engagementListener = mEngagementListenersMap.remove(extraData);
			if (engagementListener != null) {
				if (isSuccess) {
					engagementListener.onEngagementSuccess();
				} else {
					engagementListener.onEngagementError(response);
				}
			}
		}
	}

	/**
	 * Converts action metric constants into their string equivalents
	 * @param extraMetric Metric constant
	 * @return String metric or null
	 */
	private String metricToString(int extraMetric) {
		// Constants outside 1 to 7 give null. For example, 0 produces a null conversion_type for
		// an email conversion.
		String metricStr = null;
		if (extraMetric == 1)
			metricStr = "launch";
		else if (extraMetric == 2)
			metricStr = "active";
		else if (extraMetric == 3)
			metricStr = "iap";
		else if (extraMetric == 4)
			metricStr = "premium";
		else if (extraMetric == 5)
			metricStr = "social";
		else if (extraMetric == 6)
			metricStr = "other";
		else if (extraMetric == 7)
			metricStr = "purchase";

		return metricStr;
	}
}
