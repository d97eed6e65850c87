/*
 * Holds the SDK's stored configuration in a single enum instance and turns it into endpoint URLs
 * for each request type. init must run first. It creates the persistence wrapper that every getter
 * and setter reads through, tries to configure from a bundled asset file, and registers this
 * instance with the config request manager and the event manager. A configuration, from an asset
 * file or a PIOConfiguration, is validated and then written by overwriteConfig, which stores
 * individual keys plus the whole config as JSON. A caller's listener waits in a map keyed by
 * account token plus API key until it is notified once. Stored configs are refetched on app-open
 * events at most once per 24 hours per account, and the fetch time is recorded when a response
 * arrives.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Single-instance enum whose fields stay null until init runs; most methods dereference
 * mPersistenceManager, so init must come first.
 */
enum PIOConfigurationManager implements PIOContextProviderListener, PIORequestCompletionListener,
                                        PIOEventManager.PIOEventListener {

	INSTANCE;

	private Context mContext;
	private EvdeNorPersistenceManager mPersistenceManager;
	private String mAppName;

	/**
	 * Pending configure callbacks keyed by account token concatenated with API key, e.g. token "T"
	 * and key "K" give "TK"; an entry is removed when it is notified.
	 */
	private HashMap<String, PIOConfigurationListener> mConfigurationListenerMap;

	@PIOGenerated
	void init(Context applicationContext) {

		// Guards re-entry: once a context is stored, later calls do nothing and the first caller's
		// context is kept.
		if (mContext == null) {

			this.mContext = applicationContext;
			// Created before isConfigured is called, because isConfigured returns false while this
			// is null.
			mPersistenceManager = new EvdeNorPersistenceManager(mContext);

			mConfigurationListenerMap = new HashMap<>();

			if (!isConfigured()) {

				// Only attempted when stored values are incomplete; with a null listener, failures
				// here are only logged.
				configure(EvdeNorConstants.DEFAULT_CONFIG_FILE_NAME, null);

				/*
				 * Registering the Application for receiving push
				 * notifications.
				 * */
				if (isConfigured()) {
					// Registration is scheduled only when the file load produced an API key,
					// account token and project id.
					PIORegistrationManager.INSTANCE.scheduleRegistration(false);
				}
			}

			ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
			PackageManager packageManager = applicationContext.getPackageManager();
			mAppName = packageManager.getApplicationLabel(applicationInfo).toString();

			PIOConfigurationRequestManager configRequestManager = PIOConfigurationRequestManager.getInstance();
			configRequestManager.init(applicationContext);
			// Config fetch results come back through onSuccess and onFailure below.
			configRequestManager.registerCompletionListener(this);

			// App-open events reach onEventTracked, which triggers the periodic fetch.
			PIOEventManager.INSTANCE.registerEventListener(this);

		}
	}

	@Override
	@PIOGenerated
	public Map<String, String> provideContext(PIOContextType contextType) {

		// Only REGISTER and CONVERSION contexts are supplied; any other type yields null.
		switch (contextType) {
			case REGISTER:
				return getRegistrationContext();

			case CONVERSION:
				return getConversionContext();

			default:
				return null;
		}
	}

	@PIOGenerated
	private Map<String, String> getRegistrationContext() {

		Map<String, String> contextMap = new HashMap<>();
		contextMap.put("libv", getLibVersion());

		return contextMap;
	}

	@PIOGenerated
	private Map<String, String> getConversionContext() {

		Map<String, String> contextMap = new HashMap<>();
		// Values come straight from storage and may be null before configuration.
		contextMap.put("app_name", getAppName());
		contextMap.put("evdenor_api_key", getApiKey());
		contextMap.put("ri_app_id", getRIAppId());

		return contextMap;
	}

	String getAppName() {

		return mAppName;
	}

	String getLegacyURLForRequestType(EvdeNorHttpRequestType requestType) {

		if (requestType == null) {

			return null;
		}

		PIOLogger.v("PIOConfM gUFRT requestType: " + requestType);

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append("https://");

		String apiHost = getApiHost();

		if (TextUtils.isEmpty(apiHost)) {

			PIOLogger.v("PIOConfM gUFRT apiHost not set");

			return null;
		}

		urlBuilder.append(apiHost);
		urlBuilder.append("/");

		String accountToken = getAccountToken();

		// Without a token, message center and batch requests return null, while other types fall
		// back to the unversioned path.
		if (TextUtils.isEmpty(accountToken)) {

			if (requestType == EvdeNorHttpRequestType.TYPE_MESSAGE_CENTER ||
					requestType == EvdeNorHttpRequestType.TYPE_BATCH) {

				return null;
			}

		} else {

			urlBuilder.append("v2/");
			urlBuilder.append(accountToken).append("/");
		}

		switch (requestType) {

			case TYPE_REGISTER:
				urlBuilder.append("r/");
				break;

			case TYPE_UNREGISTER:
				urlBuilder.append("d/");
				break;

			case TYPE_CONVERSION:
			case TYPE_ENGAGEMENT:
				urlBuilder.append("e/");
				break;

			case TYPE_MESSAGE_CENTER:
				urlBuilder.append("i/");
				break;

			case TYPE_BATCH:
				urlBuilder.append("events/");
				break;

			case TYPE_INAPP_MSG:
				urlBuilder.append("iam/");
				break;

			case TYPE_EMAIL_CONVERSION:
				String emailConversionUrl = getConversionUrl();
				PIOLogger.v("PIOConfM gUFRT conversion url: " + emailConversionUrl);

				// A stored conversion URL is returned as is, bypassing the API key check below;
				// without one this type shares the "e/" segment.
				if (TextUtils.isEmpty(emailConversionUrl)) {
					urlBuilder.append("e/");

				} else {
					return emailConversionUrl;
				}

				break;

			case TYPE_CRASH_REPORT:
				urlBuilder.append("ce/");
				break;

			case TYPE_GEOFENCE_BEACON:
				urlBuilder.append("events/");
				break;

			case TYPE_MSG_CENTER_BADGE:
				urlBuilder.append("ub/");
				break;

			case TYPE_CONFIG:
				urlBuilder.append("fc/");
				break;

			case TYPE_MC_DISPLAY_EVENT:
				urlBuilder.append("id/");
				break;

			case TYPE_MC_OPEN_EVENT:
				urlBuilder.append("io/");
				break;

			// Types with no case here, such as TYPE_MC_RICH_CONTENT, add no segment, so the key
			// follows the slash directly.
			default:
				break;
		}

		// Each URL built here ends with the API key, and an empty key makes the result null.
		String apiKey = getApiKey();

		if (!TextUtils.isEmpty(apiKey)) {
			urlBuilder.append(apiKey);

			PIOLogger.v("PIOConfM gUFRT url: " + urlBuilder.toString());

			return urlBuilder.toString();

		} else {

			return null;
		}

	}

	String getGRURLForRequestType(EvdeNorHttpRequestType requestType) {

		if (requestType == null) {

			return null;
		}

		PIOLogger.v("PIOConfM gGRUFRT requestType: " + requestType);

		StringBuilder urlBuilder = new StringBuilder();

		// Routing form is <routing URL>/<token>/<key>/<segment>, e.g. "G", "T", "K" and
		// TYPE_REGISTER give "G/T/K/reg"; no scheme is added, so the stored routing URL carries
		// its own.
		String globalRoutingUrl = getGlobalRoutingUrl();

		if (TextUtils.isEmpty(globalRoutingUrl)) {

			PIOLogger.v("PIOConfM gGRUFRT globalRoutingUrl not set");

			return null;
		}

		urlBuilder.append(globalRoutingUrl).append("/");
		// Token and key are appended as stored, with no emptiness check.
		urlBuilder.append(getAccountToken()).append("/");
		urlBuilder.append(getApiKey()).append("/");

		switch (requestType) {

			case TYPE_REGISTER:
				urlBuilder.append("reg");
				break;

			case TYPE_UNREGISTER:
				urlBuilder.append("del");
				break;

			case TYPE_ENGAGEMENT:
				urlBuilder.append("open");
				break;

			case TYPE_CONVERSION:
				urlBuilder.append("conv");
				break;

			case TYPE_MESSAGE_CENTER:
				urlBuilder.append("ibox");
				break;

			case TYPE_BATCH:
				urlBuilder.append("rei");
				break;

			case TYPE_INAPP_MSG:
				urlBuilder.append("inapp");
				break;

			case TYPE_EMAIL_CONVERSION:
				String emailConversionUrl = getConversionUrl();
				PIOLogger.v("PIOConfM gUFRT conversion url: " + emailConversionUrl);

				if (TextUtils.isEmpty(emailConversionUrl)) {
					urlBuilder.append("conv");
				} else {
					return emailConversionUrl;
				}

				break;

			case TYPE_CRASH_REPORT:
				urlBuilder.append("clog");
				break;

			case TYPE_GEOFENCE_BEACON:
				urlBuilder.append("geo");
				break;

			case TYPE_MSG_CENTER_BADGE:
				urlBuilder.append("bcnt");
				break;

			case TYPE_MC_DISPLAY_EVENT:
				urlBuilder.append("iboxdisplayed");
				break;

			case TYPE_MC_OPEN_EVENT:
				urlBuilder.append("iboxopened");
				break;

			case TYPE_MC_RICH_CONTENT:
				urlBuilder.append("rcont");
				break;

			// Unlisted types, including TYPE_CONFIG, leave the URL ending in "/";
			// getURLForRequestType never sends TYPE_CONFIG here.
			default:
				break;
		}

		PIOLogger.v("PIOConfM gGRUFRT url: " + urlBuilder.toString());

		return urlBuilder.toString();

	}

	public String composeMsgCenterBadgingUrl(Context applicationContext, EvdeNorHttpRequestType requestType) {

		StringBuilder urlBuilder;

		// Only the badge type is accepted; any other returns null before building.
		if (!requestType.equals(EvdeNorHttpRequestType.TYPE_MSG_CENTER_BADGE)) {
			PIOLogger.v("PIOConfM cMCBU Invalid requestType: " + requestType);
			return null;
		}

		String url = getURLForRequestType(requestType);

		if (TextUtils.isEmpty(url)) {
			return null;
		}

		// initialising device-id
		PIODeviceProfiler.INSTANCE.init(applicationContext);

		urlBuilder = new StringBuilder();

		urlBuilder.append(url);

		urlBuilder.append("?");

		// The device profiler is initialised just above, then its UUID is read, giving
		// "<base>?di=<uuid>".
		urlBuilder.append("di=" + PIODeviceProfiler.INSTANCE.getUUID());

		PIOLogger.v("PIOConfM cIAMCU url: " + urlBuilder.toString());

		return urlBuilder.toString();
	}

	public String composeIAMFetchUrl(Context applicationContext, EvdeNorHttpRequestType requestType) {

		StringBuilder urlBuilder;

		String url = getURLForRequestType(requestType);

		if (TextUtils.isEmpty(url)) {
			return null;
		}

		urlBuilder = new StringBuilder();

		urlBuilder.append(url);

		// Query parameters are added only for TYPE_INAPP_MSG; other types return the base URL
		// unchanged.
		if (requestType.equals(EvdeNorHttpRequestType.TYPE_INAPP_MSG)) {

			// initialising device-id
			PIODeviceProfiler.INSTANCE.init(applicationContext);

			urlBuilder.append("?");

			urlBuilder.append("deviceId=" + PIODeviceProfiler.INSTANCE.getUUID());

			// When a last-modified date exists it is sent as modifiedSince, formatted with the
			// pattern below and URL-encoded so characters such as '+' and ':' survive.
			Date lastIAMModifiedDt = PIOInAppMessageManager.getInstance(applicationContext).getModifiedSince();

			if (lastIAMModifiedDt != null) {

				String date = PIOCommonUtils.getDateAsUTCString(lastIAMModifiedDt, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");

				try {
					urlBuilder.append("&modifiedSince=" + URLEncoder.encode(date, "UTF-8"));

				} catch (UnsupportedEncodingException e) {
					// If encoding fails, the parameter is dropped and the URL is still returned.
					PIOLogger.d("PIOConfM cIAMCU " + e.getMessage());
				}
			}

		}

		PIOLogger.v("PIOConfM cIAMCU url: " + urlBuilder.toString());

		return urlBuilder.toString();
	}

	public String composeMessageCenterUrl(Context applicationContext, EvdeNorHttpRequestType requestType) {

		StringBuilder urlBuilder;

		String url = getURLForRequestType(requestType);

		if (TextUtils.isEmpty(url)) {
			return null;
		}

		urlBuilder = new StringBuilder();

		urlBuilder.append(url);

		// With no registered user and no prior retrieval the query is
		// "<base>?ver=2&deviceId=D&userID=&inbox=".
		if (requestType.equals(EvdeNorHttpRequestType.TYPE_MESSAGE_CENTER)) {

			// initialising user-manager
			PIOUserManager.INSTANCE.init(applicationContext);

			// initialising device-id
			PIODeviceProfiler.INSTANCE.init(applicationContext);

			urlBuilder.append("?");

			urlBuilder.append("ver=2");

			urlBuilder.append("&");

			urlBuilder.append("deviceId=" + PIODeviceProfiler.INSTANCE.getUUID());

			// userID is always sent and is empty when no user is registered; an encoding failure
			// falls back to the raw id.
			String userId = PIOUserManager.INSTANCE.getRegisteredUserId();

			String encodedUserId;

			if (TextUtils.isEmpty(userId)) {

				encodedUserId = "";

			} else {

				try {

					encodedUserId = URLEncoder.encode(userId, "UTF-8");

				} catch (UnsupportedEncodingException e) {

					encodedUserId = userId;

					PIOLogger.d("PIOConfM cMCU encoding error for " + userId);
					PIOLogger.d("PIOConfM cMCU error:  " + e.getMessage());
				}
			}

			// Appending user-id
			urlBuilder.append("&userID=" + encodedUserId);

			// Appending verified user-id parameter
			userId = PIOUserManager.INSTANCE.getVerifiedUserId();

			// verifiedUserId is sent only when present, and encodedUserId is reused as scratch.
			if (!TextUtils.isEmpty(userId)) {

				try {

					encodedUserId = URLEncoder.encode(userId, "UTF-8");

				} catch (UnsupportedEncodingException e) {

					encodedUserId = userId;

					e.printStackTrace();
				}

				urlBuilder.append("&verifiedUserId=" + encodedUserId);
			}

			// Appending last retrieval ts
			Date lastMCModifiedDt = PIOMessageCenterManager.getInstance(applicationContext).getLastRetrievalTS();

			// modifiedSince follows the same rules as in composeIAMFetchUrl, using the message
			// center's last retrieval time.
			if (lastMCModifiedDt != null) {

				String date = PIOCommonUtils.getDateAsUTCString(lastMCModifiedDt, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");

				try {

					urlBuilder.append("&modifiedSince=" + URLEncoder.encode(date, "UTF-8"));

				} catch (UnsupportedEncodingException e) {

					PIOLogger.d("PIOConfM cMCU " + e.getMessage());
				}
			}

			// inbox is always appended last, with an empty value.
			urlBuilder.append("&inbox=");
		}

		PIOLogger.v("PIOConfM cMCU url: " + urlBuilder.toString());

		return urlBuilder.toString();
	}

	String getURLForRequestType(EvdeNorHttpRequestType requestType) {

		// A non-empty stored routing URL selects the routing builder; overwriteConfig writes it
		// for every config, so an empty value switches back to the legacy builder.
		String globalRoutingUrl = getGlobalRoutingUrl();

		if (!TextUtils.isEmpty(globalRoutingUrl)) {

			//config url should be v2 itself
			if (requestType == EvdeNorHttpRequestType.TYPE_CONFIG) {

				return getLegacyURLForRequestType(EvdeNorHttpRequestType.TYPE_CONFIG);

			} else {

				return getGRURLForRequestType(requestType);
			}

		} else {

			return getLegacyURLForRequestType(requestType);
		}
	}

	String getApiKey() {

		// These accessors read and write through mPersistenceManager and return whatever is
		// stored, possibly null or empty.
		return mPersistenceManager.getString("apiKey");
	}

	String getAccountToken() {

		return mPersistenceManager.getString("accountToken");
	}

	String getProjectId() {

		return mPersistenceManager.getString("project_id");
	}

	void setProjectId(String projectId) {

		mPersistenceManager.putString("project_id", projectId);
	}

	String getApiHost() {

		return mPersistenceManager.getString("apiHost");
	}

	void setApiHost(String apiHost) {

		mPersistenceManager.putString("apiHost", apiHost);
	}

	public String getNotificationService() {
		return mPersistenceManager.getString("notification_service");
	}

	void setNotificationService(String notificationService) {
		mPersistenceManager.putString("notification_service", notificationService);
	}

	/**
	 * Writes unconditionally; validation happens in configure, not here.
	 */
	void overwriteAccountToken(String accountToken) {

		mPersistenceManager.putString("accountToken", accountToken);
	}

	void overwriteApiKey(String apiKey) {

		mPersistenceManager.putString("apiKey", apiKey);
	}

	/**
	 * Loads a JSON config from the app's assets; each failure path reports its own reason to the
	 * listener, if there is one, and stops.
	 */
	void configure(String configFileName, PIOConfigurationListener listener) {

		if (mContext == null) {

			PIOLogger.v("PIOConfM c Context is null.. call init() first");

			notifyConfigFailed(PIOConfigurationFailureReason.CONTEXT_NULL, listener);

			return;
		}

		if (TextUtils.isEmpty(configFileName)) {

			PIOLogger.v("PIOConfM c configuration failed... configFileName is required");

			notifyConfigFailed(PIOConfigurationFailureReason.MISSING_CONFIG_FILENAME, listener);

			return;
		}

		// Read errors yield an empty string, which lands in the FILE_UNREADABLE branch below.
		String jsonConfigStr = getConfigFileAsStr(configFileName);

		if (!TextUtils.isEmpty(jsonConfigStr)) {

			try {

				PIOConfiguration config = new PIOConfiguration(jsonConfigStr);

				configure(config, listener);

			} catch (Exception e) {

				PIOLogger.v("PIOConfM c " + e.getMessage());

				// Parse or configuration exceptions are reported with their message rather than an
				// enum reason.
				notifyConfigFailed(e.getMessage(), listener);
			}

		} else {

			PIOLogger.v("PIOConfM c unable to read config file");

			notifyConfigFailed(PIOConfigurationFailureReason.FILE_UNREADABLE, listener);
		}
	}

	/**
	 * Checks the token, then the key, registers the listener, and then keeps, replaces or
	 * first-stores the config; newConfig must be non-null.
	 */
	void configure(PIOConfiguration newConfig, PIOConfigurationListener listener) {

		final String newApiKey = newConfig.getApiKey();
		final String newAccountToken = newConfig.getAccountToken();

		if (TextUtils.isEmpty(newAccountToken)) {

			String failureMsg = "Unable to configure the SDK, kindly provide the correct Account Token value.";

			PIOLogger.v("PIOConfM c " + failureMsg);

			notifyConfigFailed(PIOConfigurationFailureReason.INVALID_ACCOUNT_TOKEN, listener);

			return;
		}

		if (TextUtils.isEmpty(newApiKey)) {

			String failureMsg = "Unable to configure the SDK, kindly provide the correct API Key value.";

			PIOLogger.v("PIOConfM c " + failureMsg);

			notifyConfigFailed(PIOConfigurationFailureReason.INVALID_APIKEY, listener);

			return;
		}

		// adding configuration listener
		addConfigListenerForAccount(newAccountToken + newApiKey, listener);

		// The listener is registered before branching so that each outcome below can notify it by
		// its key.
		if (isStoredConfigAvailable()) {

			final PIOConfiguration oldConfig = getStoredConfig();

			if (oldConfig != null) {

				// Same account, compared case-insensitively: nothing is overwritten, the listener
				// learns whether stored values are complete, and a fetch runs if 24 hours have
				// passed.
				if (newApiKey.equalsIgnoreCase(oldConfig.getApiKey()) && newAccountToken.equalsIgnoreCase(oldConfig.getAccountToken())) {

					final String oldAccountToken = oldConfig.getAccountToken();
					notifyConfigListenerForAccount(oldAccountToken + oldConfig.getApiKey(), isConfigured());

					if (isTimeForFetch(oldAccountToken + oldConfig.getApiKey())) {
						PIOConfigurationRequestManager.getInstance().fetchConfig(oldAccountToken, oldConfig.getApiKey());
					}

				} else {

					// switching accounts requires unregistering the stored one first
					PIORegistrationManager.INSTANCE.unregisterApp(true, new PIOListener() {

						// The new config is written only after the old account is unregistered,
						// with the engagement context reset in between.
						@Override
						@PIOGenerated
						public void onSuccess() {

							PIOLogger.v("PIOConfM c Unregistered " + oldConfig.getApiKey() + " successfully");

							PIOEngagementManager.getInstance(mContext).resetEngagementContext();

							overwriteConfig(newConfig);

							notifyConfigListenerForAccount(newAccountToken + newApiKey, isConfigured());

							if (isTimeForFetch(newAccountToken + newApiKey)) {
								PIOConfigurationRequestManager.getInstance().fetchConfig(newAccountToken, newApiKey);
							}
						}

						@Override
						@PIOGenerated
						public void onFailure(String errorMsg) {

							PIOLogger.v("PIOConfM c Unregister failed for " + oldConfig.getApiKey() + ": " + errorMsg);

							PIOLogger.v("PIOConfM c Account switch aborted");

							// On failure the stored account stays active and the listener receives
							// an error.
							notifyConfigListenerForAccount(newAccountToken + newApiKey, false);
						}
					});
				}
			}

		} else {

			// First-time configuration, so no unregister is needed.
			overwriteConfig(newConfig);

			// isConfigured shows whether overwriteConfig actually wrote values, since it returns
			// early on a missing project id.
			notifyConfigListenerForAccount(newAccountToken + newApiKey, isConfigured());

			if (isTimeForFetch(newAccountToken + newApiKey)) {
				PIOConfigurationRequestManager.getInstance().fetchConfig(newAccountToken, newApiKey);
			}
		}
	}

	/**
	 * Writes the config field by field and then as JSON; a missing project id aborts before any
	 * write, so nothing partial is stored.
	 */
	@PIOGenerated
	void overwriteConfig(PIOConfiguration config) {

		PIOLogger.v("PIOConfM oC overwriting with " + config.getApiKey());

		if (TextUtils.isEmpty(config.getGoogleProjectId())) {
			PIOLogger.e("Unable to configure the SDK, kindly provide the correct Sender Id / Google Project Number.");
			return;
		}

		// Optional fields are written only when non-empty, so earlier stored values survive a
		// config that omits them.
		if (!TextUtils.isEmpty(config.getConversionUrl())) {
			setConversionUrl(config.getConversionUrl());
		}

		if (!TextUtils.isEmpty(config.getRIAppId())) {
			setRIAppId(config.getRIAppId());
		}

		if (!TextUtils.isEmpty(config.getAccountName())) {
			setAccountName(config.getAccountName());
		}

		// An empty host is replaced by a fixed default host.
		if (TextUtils.isEmpty(config.getApiHost())) {

			setApiHost("api.evdenor.com");
		} else {
			setApiHost(config.getApiHost());
		}

		/*setting GR URL*/
		setGlobalRoutingUrl(config.getGlobalRoutingUrl());

		overwriteApiKey(config.getApiKey());
		overwriteAccountToken(config.getAccountToken());
		setProjectId(config.getGoogleProjectId());

		// The JSON copy is what isStoredConfigAvailable, getStoredConfig and onSuccess use to
		// compare configs.
		storeConfig(config);
	}

	/**
	 * Example: a last fetch 10 hours ago gives 10 < 24, so false; 30 hours ago, or no parsable
	 * timestamp, gives true.
	 */
	@PIOGenerated
	private boolean isTimeForFetch(String accountKey) {

		Date lastFetchDT, currentDT;

		lastFetchDT = getLastFetchTSForAccount(accountKey);
		currentDT = new Date();

		PIOLogger.v("PIOConfM iTFF lastFetchDT: " + lastFetchDT + " | currentDT: " + currentDT);

		// fetch config
		// 1. if never fetched before
		// 2. if at least 24 hours have passed since the last fetch
		if (lastFetchDT != null && PIOCommonUtils.getDateInterval(lastFetchDT, currentDT, TimeUnit.HOURS) < 24) {

			PIOLogger.v("PIOConfM iTFF Skipping config fetch");

			return false;
		}

		return true;
	}

	@PIOGenerated
	private void notifyConfigFailed(PIOConfigurationFailureReason failureReason, PIOConfigurationListener listener) {

		notifyConfigFailed(failureReason.getDescription(), listener);
	}

	@PIOGenerated
	private void notifyConfigFailed(String failureReason, PIOConfigurationListener listener) {

		if (listener != null) {

			listener.onSDKConfigured(new Exception(failureReason));

		}
	}

	/**
	 * Removing the entry makes each listener fire at most once; a null error means success.
	 */
	@PIOGenerated
	synchronized private void notifyConfigListenerForAccount(String accountKey, boolean isSuccess) {

		Exception error = null;

		if (!isSuccess) {

			error = new Exception("SDK configuration failed");
		}

		if (mConfigurationListenerMap != null && mConfigurationListenerMap.containsKey(accountKey)) {

			PIOConfigurationListener listener = mConfigurationListenerMap.remove(accountKey);

			if (listener != null) {

				listener.onSDKConfigured(error);
			}
		}
	}

	/**
	 * A later listener for the same key replaces an earlier one; null listeners and empty keys are
	 * ignored.
	 */
	void addConfigListenerForAccount(String accountKey, PIOConfigurationListener listener) {

		PIOLogger.v("PIOConfM Adding config listener for " + accountKey);

		if (mConfigurationListenerMap != null && listener != null && !TextUtils.isEmpty(accountKey)) {

			mConfigurationListenerMap.put(accountKey, listener);
		}
	}

	/**
	 * Enables/disables including location information while registering.
	 *
	 * @param locationFlag boolean to set flag
	 */
	@PIOGenerated
	void setUseLocationForRegistration(boolean locationFlag) {

		mPersistenceManager.putBoolean("useLocation", locationFlag);
	}

	/**
	 * Whether to use location information as part of registration. (default: true)
	 *
	 * @return boolean location flag
	 */
	boolean isUsingLocationForRegistration() {

		return mPersistenceManager.getBoolean("useLocation", true);
	}

	/**
	 * Retrieve the account name from persistent storage.
	 *
	 * @return non null if account name exists in persistent storage.
	 */
	String getAccountName() {

		return mPersistenceManager.getString("account");
	}

	/**
	 * Store the account name into persistent storage.
	 *
	 * @param accountNameStr the account name
	 */
	void setAccountName(String accountNameStr) {

		mPersistenceManager.putString("account", accountNameStr);
	}

	/**
	 * Get the email conversion url from persistent storage.
	 *
	 * @return non null if conversion url exists in persistent storage.
	 */
	@PIOGenerated
	public String getConversionUrl() {

		return mPersistenceManager.getString("conversionUrl");
	}

	/**
	 * Store the email conversion url into persistent storage.
	 *
	 * @param conversionUrl
	 */
	public void setConversionUrl(String conversionUrl) {

		mPersistenceManager.putString("conversionUrl", conversionUrl);
	}

	/**
	 * Get the app id for Retail Insights from persistent storage.
	 *
	 * @return non null if app id exists in persistent storage.
	 */
	public String getRIAppId() {

		return mPersistenceManager.getString("riAppId");
	}

	/**
	 * Store the app id for Retail Insights into persistent storage.
	 *
	 * @param riAppId
	 */
	public void setRIAppId(String riAppId) {

		mPersistenceManager.putString("riAppId", riAppId);
	}

	/**
	 * Store the Global Routing Url into persistent storage.
	 *
	 * @param globalRoutingUrl
	 */
	void setGlobalRoutingUrl(String globalRoutingUrl) {

		mPersistenceManager.putString("globalRoutingUrl", globalRoutingUrl);
	}

	/**
	 * Get the Global Routing Url from persistent storage.
	 *
	 * @return non null if Global Routing Url exists in persistent storage.
	 */
	String getGlobalRoutingUrl() {

		return mPersistenceManager.getString("globalRoutingUrl");
	}

	/**
	 * The timestamp is stored under the raw account key (token plus key) in the same store as the
	 * named settings.
	 */
	void setLastFetchTSForAccount(String accountKey, String fetchTS) {

		mPersistenceManager.putString(accountKey, fetchTS);
	}

	Date getLastFetchTSForAccount(String accountKey) {

		String lastTS = mPersistenceManager.getString(accountKey);

		PIOLogger.v("PIOConfM gLFTS lastFetchTS: " + lastTS);

		if (TextUtils.isEmpty(lastTS)) {

			return null;
		}

		try {

			// Unparseable values are logged and treated as never fetched.
			return PIOCommonUtils.getDate(lastTS, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");

		} catch (ParseException e) {

			PIOLogger.v("PIOConfM gLFTS " + e.getMessage());
		}

		return null;
	}

	/**
	 * Checks only that the key exists; getStoredConfig may still return null when the JSON fails
	 * to parse.
	 */
	boolean isStoredConfigAvailable() {

		return mPersistenceManager.containsKey("config_active");
	}

	void storeConfig(PIOConfiguration config) {

		mPersistenceManager.putString("config_active", config.asJsonStr());
	}

	PIOConfiguration getStoredConfig() {

		String jsonStr = mPersistenceManager.getString("config_active");

		if (!TextUtils.isEmpty(jsonStr)) {

			try {

				return new PIOConfiguration(jsonStr);

			} catch (Exception e) {

				PIOLogger.v("PIOConfM gSC " + e.getMessage());

			}
		}

		return null;
	}

	/**
	 * Reads an asset as UTF-8 and rejoins lines with '\n'; any exception is logged and whatever
	 * was read so far is returned, often an empty string.
	 */
	private String getConfigFileAsStr(String configFileName) {

		BufferedReader br = null;

		StringBuilder builder = new StringBuilder();
		String line;

		try {

			AssetManager assetMgr = mContext.getAssets();
			InputStream is = assetMgr.open(configFileName);

			br = new BufferedReader(new InputStreamReader(is, "UTF-8"));

			while ((line = br.readLine()) != null) {

				builder.append(line).append('\n');
			}

		} catch (Exception ioe) {

			PIOLogger.v("PIOConfM rCF " + ioe.getMessage());

			if (ioe instanceof FileNotFoundException) {

				PIOLogger.v(String.format("Local %s not found. Ensure that you have downloaded the %s from " +
								"Responsys -> Mobile App Console, and included it in the assets directory.",
						configFileName, configFileName));

				PIOLogger.v("You can also use `EvdeNorManager.configure( )` to configure the SDK");
			}

		} finally {

			// Closing the reader also closes the asset stream it wraps.
			if (br != null) {

				try {

					br.close();

				} catch (IOException ioe) {

					PIOLogger.v("PIOConfM rCF " + ioe.getMessage());
				}
			}
		}

		return builder.toString();
	}

	/**
	 * Configured means API key, account token and project id are all non-empty; false before init.
	 */
	boolean isConfigured() {

		if (mPersistenceManager == null) {
			return false;
		}

		boolean appInitialized = !TextUtils.isEmpty(getApiKey()) && !TextUtils.isEmpty(getAccountToken())
				&& !TextUtils.isEmpty(getProjectId());

		return appInitialized;
	}

	/**
	 * Runs on app-open events; it refetches the stored account's config at most every 24 hours and
	 * does nothing without a parsable stored config.
	 */
	@PIOGenerated
	private void fetchConfig() {

		PIOConfiguration storedConfig = getStoredConfig();

		PIOLogger.v("PIOConfM fC " + storedConfig);

		if (storedConfig != null) {

			final String apiKey = storedConfig.getApiKey();
			final String accountToken = storedConfig.getAccountToken();

			if (isTimeForFetch(accountToken + apiKey)) {

				PIOConfigurationRequestManager.getInstance().fetchConfig(accountToken, apiKey);
			}
		}
	}

	@Override
	@PIOGenerated
	public void onSuccess(PIOInternalResponse response) {

		PIOLogger.v("PIOConfM oS response: " + response);

		String configStr = response.getResponse();

		if (!TextUtils.isEmpty(configStr)) {
			try {

				PIOConfiguration newConfig = new PIOConfiguration(configStr);

				// A config that differs from the stored one is written; the fetch time is recorded
				// either way, keyed by the returned config's token plus key.
				boolean isNewConfig = !newConfig.equals(getStoredConfig());

				if (isNewConfig) {

					overwriteConfig(newConfig);
				}

				setLastFetchTSForAccount(newConfig.getAccountToken() + newConfig.getApiKey(),
						PIOCommonUtils.getCurrentDateAsISO8601Str());

			} catch (Exception e) {

				// A parse failure leaves the fetch timestamp unchanged.
				PIOLogger.v("PIOConfM oS " + e.getMessage());
			}

		} else {

			PIOLogger.v("PIOConfM oS Empty config-json received");
		}
	}

	@Override
	@PIOGenerated
	public void onFailure(PIOInternalResponse response) {

		PIOLogger.v("PIOConfM oF response: " + response);

		// The response extra carries the account key; nulling its timestamp lets the next
		// isTimeForFetch return true once the empty value is read back.
		String accountKey = response.getExtra();

		if (!TextUtils.isEmpty(accountKey)) {

			setLastFetchTSForAccount(accountKey, null);
		}
	}

	@Override
	@PIOGenerated
	public void onEventTracked(PIOEvent event) {

		PIOLogger.v("PIOConfM oET " + event);

		if (event != null) {

			String eventName = event.getEventName();

			// Only these three app-open events start a fetch; others are ignored.
			switch (eventName) {

				case "$ExplicitAppOpen":
				case "$PushAppOpen":
				case "$DeepLinkAppOpen":

					fetchConfig();
			}
		}

	}

	@PIOGenerated
	static String getLibVersion() {

		// Sent as libv in the registration context.
		return "6.45";
	}

	/**
	 * These batching settings are fixed values returned regardless of configuration.
	 */
	@PIOGenerated
	int batchSyncInterval() {

		return 1;
	}

	@PIOGenerated
	int batchSyncIntervalAfterSuccessResponse() {

		return 5;
	}

	@PIOGenerated
	int maxBatchSyncTryCount() {

		return 2;
	}

	@PIOGenerated
	int numberOfeventsPerBatch() {

		return 10;
	}

	@PIOGenerated
	int numberOfeventsPerBatchForFlush() {

		return 100;
	}
}
