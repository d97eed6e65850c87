/*
 * Runs one of three background jobs, chosen by kind, on an AsyncTask worker thread, and hands each
 * result to onPostExecute on the main thread. Kind 0 fetches a page with Jsoup and builds a
 * smaller HTML document from its link tags, article title, banner headers and article content.
 * onPostExecute shows that document in the dashboard web view, or loads the URL directly if the
 * fetch failed. Kind 1 fills a RandomColorHolder with skill lists from string-array resources and
 * a bundled JSON asset, then stores it on the application instance and serializes it to a cache
 * file. Any other kind reads a DatePickerListener from params and either registers the Firebase
 * device token on a new thread or posts a disable-device request.
 */
package app.jobs.task;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;

import com.telrorix.app.homeView.DashBoardWebActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.custom.CustomWebView;
import com.telrorix.app.jobs.custom.DiceApplication;
import com.facebook.e_2;
import com.iterable.iterableapi.IterableFirebaseMessagingService;

import app.dashboard.DashboardArgs;

import com.telrorix.app.extensions.ViewExtensionsKt;

import app.logging.IterableLogger;

import app.candidate2.ApiAuthProvider;
import app.candidate2.DeviceRegistration;
import app.candidate2.PushApi;
import app.candidate2.ImageLoadCallback;
import app.candidate2.DatePickerListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;

import app.jobs.colors.StringHolder;
import app.jobs.colors.JobColors;
import app.jobs.colors.RandomColorHolder;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * A raw AsyncTask subclass, so params and results are untyped and each kind casts them itself.
 * Callers must pass the array type that their kind expects (String[], RandomColorHolder[] or
 * DatePickerListener[]), or the cast throws ClassCastException.
 */
public final class BackgroundTask extends AsyncTask
{
    /**
     * Shared between doInBackground and onPostExecute, and its expected type depends on kind: a
     * DashboardArgs for 0 and a Context for 1. In the push branch it is overwritten with the
     * registration data.
     */
    public Object payload;
    // 0: load article HTML, 1: build skill lists, otherwise: push registration
    public final int kind;

    /**
     * Sets kind to 2, which falls to the default push-registration branch; payload stays null
     * until doInBackground sets it.
     */
    public BackgroundTask()
    {
        this.kind = 2;
    }

    /**
     * Callers pick kind 0 or 1 together with the payload that kind needs; any other value also
     * falls to the push-registration branch.
     */
    public BackgroundTask(int kind, Object payload)
    {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
        int taskKind = this.kind;
        Object result = null;
        switch (taskKind) {
         case 0:
            // Only the first URL in params is used.
            String url = ((String[]) params)[0];
            // The doctype and html tag are written first, so the head and body fragments appended
            // below form one complete document.
            StringBuilder html = new StringBuilder("<!doctype html><html class=\"no-js\" lang=\"en-US\">");

            try {
               // This call blocks on the network, which is allowed here because doInBackground
               // runs off the main thread.
               Document resultHtml = Jsoup.connect(url).get();
               html.append("<head>");
               // Appending the Elements collection writes the outer HTML of every link tag, so the
               // page's linked stylesheets are carried into the new head.
               html.append((Object) resultHtml.getElementsByTag("link"));
               html.append("</head>");
               html.append("<body>");
               // If the page has no article element, first() returns null and the next line throws
               // NullPointerException, which the catch below turns into a null result.
               Element resultArticle = resultHtml.getElementsByTag("article").first();
               html.append((Object) resultArticle.getElementsByClass("entry-title").first());
               for (Element resultHeader : resultArticle.getElementsByTag("header")) {
                  // attr returns an empty string when the attribute is missing, so only headers
                  // whose role is exactly "banner" are copied.
                  if (resultHeader.attr("role").equals("banner")) {
                     html.append((Object) resultHeader);
                  }
               }
               html.append((Object) resultArticle.getElementsByClass("entry-content").first());
               html.append("</body>");
               html.append("</html>");
               return html.toString().replace("src=\"//", "src=\"https://");
            } catch (IOException | NullPointerException loadError) {
               // A failed fetch or a missing article yields null, which onPostExecute treats as a
               // failure.
               return result;
            }
        case 1:
            // The holder passed in params is filled in place and is itself the result.
            RandomColorHolder holder = ((RandomColorHolder[]) params)[0];
            // For kind 1 the payload must be a Context, used here to read string-array resources
            // and assets.
            Context context = (Context) this.payload;
            holder.recentJobs = new ArrayList<>();
            JobColors.getInstance().getClass();
            List defaultSkills = Arrays.asList(context.getResources().getStringArray(R.array.default_skills_text));
            // Copied into an ArrayList so the holder owns a resizable list rather than the
            // fixed-size view that Arrays.asList returns.
            holder.jobs = new ArrayList<>(defaultSkills);
            JobColors.getInstance().getClass();
            List otherSkills = Arrays.asList(context.getResources().getStringArray(R.array.other_skills_text));
            holder.filters = new ArrayList<>(otherSkills);
            holder.alerts = new ArrayList<>();
            new ArrayList<>();
            ArrayList skillItems = new ArrayList<>();

            // The bound is skillIcons.length, but each index also reads skillColors and
            // holder.jobs. Those must be at least as long as skillIcons, or an
            // IndexOutOfBoundsException is thrown.
            for (int recentJobs = 0; recentJobs < JobColors.getInstance().skillIcons.length; ++recentJobs) {
               if (JobColors.getInstance().skillColors[recentJobs].intValue() != android.R.color.holo_red_light) {
                  ;
               } else {
                  RandomColorHolder.randomColor().intValue();
               }

               // Each branch adds one StringHolder for the skill at this index, so skillItems ends
               // with one entry per icon, in order.
               if (JobColors.getInstance().skillIcons[recentJobs].intValue() != R.drawable.page_white) {
                  JobColors.getInstance().skillIcons[recentJobs].intValue();
                  String list = (String) holder.jobs.get(recentJobs);
                  skillItems.add(new StringHolder(list));
               } else {
                  RandomColorHolder.initials((String) holder.jobs.get(recentJobs));
                  JobColors.getInstance().skillIcons[recentJobs].intValue();
                  String skill = (String) holder.jobs.get(recentJobs);
                  holder.recentJobs.size();
                  skillItems.add(new StringHolder(skill));
               }
            }

            // recentJobs is built in sequence: default skills first, then other skills below, then
            // related skills near the end.
            holder.recentJobs.addAll(skillItems);
            ArrayList pageItems = new ArrayList<>();
            holder.jobs.size();

            // Same pattern as above over pageIcons, placeholderColors and holder.filters, which
            // likewise must be at least as long as pageIcons.
            for (int pageIndex = 0; pageIndex < JobColors.getInstance().pageIcons.length; ++pageIndex) {
               if (JobColors.getInstance().placeholderColors[pageIndex].intValue() != android.R.color.holo_red_light) {
                  ;
               } else {
                  RandomColorHolder.randomColor().intValue();
               }

               if (JobColors.getInstance().pageIcons[pageIndex].intValue() != R.drawable.page_white) {
                  JobColors.getInstance().pageIcons[pageIndex].intValue();
                  String filtersSize = (String) holder.filters.get(pageIndex);
                  pageItems.add(new StringHolder(filtersSize));
               } else {
                  RandomColorHolder.initials((String) holder.filters.get(pageIndex));
                  JobColors.getInstance().pageIcons[pageIndex].intValue();
                  String pageSkill = (String) holder.filters.get(pageIndex);
                  pageItems.add(new StringHolder(pageSkill));
               }
            }

            holder.recentJobs.addAll(pageItems);
            holder.jobs.size();
            holder.filters.size();
            ArrayList relatedItems = new ArrayList<>();
            JSONParser jsonParser = new JSONParser();
            AssetManager jsonFile = context.getAssets();

            try {
               // relatedSkills.json is stored in assets > JSONFiles and holds a JSON array of skill names
               InputStream relatedSkillsStream = jsonFile.open("JSONFiles/relatedSkills.json");
               // The whole asset is read into memory and decoded as UTF-8 before parsing.
               byte[] bytes = new byte[relatedSkillsStream.available()];
               relatedSkillsStream.read(bytes);
               relatedSkillsStream.close();
               Charset charSet = StandardCharsets.UTF_8;
               // The asset must hold a top-level JSON array; any other top-level value makes this
               // cast throw ClassCastException, which none of the catches below handle.
               holder.jsonJobs = (JSONArray) jsonParser.parse(new String(bytes, charSet));

               int relatedJobs;
               // A related skill is kept only if it is in neither the default nor the other
               // skills. For example, with jobs ["Java"], filters ["SQL"] and the asset
               // ["Java","Kotlin","SQL"], only "Kotlin" reaches alerts and relatedItems. Repeats
               // within the asset itself are not removed.
               for(relatedJobs = 0; relatedJobs < holder.jsonJobs.size(); ++relatedJobs) {
                  if (!holder.jobs.contains(holder.jsonJobs.get(relatedJobs).toString())) {
                     if (!holder.filters.contains(holder.jsonJobs.get(relatedJobs).toString())) {
                        holder.alerts.add(holder.jsonJobs.get(relatedJobs).toString());
                        String initials = RandomColorHolder.initials(holder.jsonJobs.get(relatedJobs).toString());
                        int randColour = RandomColorHolder.randomColor().intValue();
                        String relatedSkills = holder.jsonJobs.get(relatedJobs).toString();
                        initials.toUpperCase();
                        StringHolder jobs = (new StringHolder(relatedSkills));
                        relatedItems.add(jobs);
                     }
                  }
               }
           } catch (FileNotFoundException notFound) {
               e_2 logger = e_2.u();
               notFound.toString();
               logger.getClass();
               Log.getStackTraceString(notFound);
            } catch (IOException readError) {
               e_2 logger = e_2.u();
               readError.toString();
               logger.getClass();
               Log.getStackTraceString(readError);
            } catch (ParseException parseError) {
               e_2 logger = e_2.u();
               parseError.toString();
               logger.getClass();
               Log.getStackTraceString(parseError);
            }

            // favorites holds the related skills as StringHolders. searches holds every plain name
            // in this order: default skills, other skills, then related skills.
            holder.favorites = relatedItems;
            holder.searches = new ArrayList<>();
            holder.searches.addAll(holder.jobs);
            holder.searches.addAll(holder.filters);
            holder.searches.addAll(holder.alerts);
            holder.recentJobs.addAll(holder.favorites);
            // Returns the same holder object it received, now filled.
            return ((RandomColorHolder[]) params)[0];
        default:
            // Push registration: registers or disables the device token
            this.payload = ((DatePickerListener[]) params)[0];
            // Without an integration name, no request is made and only a warning is logged.
            if (((DatePickerListener) this.payload).pushIntegrationName != null) {
               String message;
               ImageLoadCallback token = null;

               try {
                  // PushApi.instance must be initialised before this runs, because its context
                  // supplies the resources below.
                  Context appContext = PushApi.instance.context;
                  if (appContext == null) {
                     IterableLogger.warn("IterablePushRegistration", "MainActivity Context is null");
                  } else {
                     Resources resources = appContext.getResources();
                     // getIdentifier returns 0 when no such string resource exists, and that case
                     // is mapped to a null sender ID.
                     int identifier = resources.getIdentifier("gcm_defaultSenderId", "string", appContext.getPackageName());
                     String senderId;
                     if (identifier != 0) {
                        senderId = resources.getString(identifier);
                     } else {
                        senderId = null;
                     }

                     // The token is only fetched once a sender ID is found; otherwise token stays
                     // null and no request follows.
                     if (senderId == null) {
                        message = "Could not find gcm_defaultSenderId, please check that Firebase SDK is set up properly";
                        IterableLogger.warn("IterablePushRegistration", message);
                     } else {
                        // message is reused here to hold the token string returned by Firebase.
                        message = IterableFirebaseMessagingService.getFirebaseToken();
                        token = new ImageLoadCallback(message);
                     }
                  }
               } catch (Exception tokenError) {
                  message = "IterablePushRegistration";
                  IterableLogger.error(message, "Exception while retrieving the device token: check that firebase is added to the build dependencies", tokenError);
               }

               if (token != null) {
                  // Action 1 registers the token and action 2 disables it; any other value sends
                  // nothing.
                  int action = ((DatePickerListener) this.payload).action;
                  if (action == 1) {
                     String email = ((DatePickerListener) this.payload).email;
                     String userId = ((DatePickerListener) this.payload).userId;
                     String authToken = ((DatePickerListener) this.payload).authToken;
                     String integrationName = ((DatePickerListener) this.payload).pushIntegrationName;
                     String deviceToken = (String) token.value;
                     HashMap deviceAttributes = PushApi.instance.deviceAttributes;
                     // Registration runs on its own thread and includes PushApi's device
                     // attributes.
                     if (deviceToken != null) {
                        DeviceRegistration registration = new DeviceRegistration(PushApi.instance, email, userId, authToken, integrationName, deviceToken, deviceAttributes);
                        (new Thread(registration)).start();
                     }
                  } else if (action == 2) {
                     String email = ((DatePickerListener) this.payload).email;
                     String userId = ((DatePickerListener) this.payload).userId;
                     String authToken = ((DatePickerListener) this.payload).authToken;
                     String deviceToken = (String) token.value;
                     if (deviceToken == null) {
                        IterableLogger.logCode(3);
                     } else {
                        ImageLoadCallback apiClient = PushApi.instance.apiClient;
                        JSONObject body = new JSONObject();

                        try {
                           body.put("token", deviceToken);
                           // Email takes precedence: if both email and userId are set, only the
                           // email is sent alongside the token.
                           if (email != null) {
                              body.put("email", email);
                           } else if (userId != null) {
                              body.put("userId", userId);
                           }
                           // Posts to users/disableDevice using the API key from the client's
                           // config and the auth token from the payload.
                           apiClient.requestProcessor().sendPostRequest(((ApiAuthProvider) apiClient.value).config.apiKey, "users/disableDevice", body, authToken);
                        } catch (JSONException jsonError) {
                           jsonError.printStackTrace();
                        }
                     }
                  }
               }
            } else {
               IterableLogger.warn("IterablePush", "iterablePushRegistrationData has not been specified");
            }

            // The push branch always returns null, so onPostExecute's default case only calls
            // super.
            return null;
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      int taskKind = this.kind;
      switch (taskKind) {
         case 0:
            // A null or empty string counts as a failed fetch.
            if ((String) result != null && !((String) result).isEmpty()) {
               DashBoardWebActivity target = ((DashboardArgs) this.payload).activity;
               // The loading bar is removed only on success; the failure branch leaves it as it
               // is.
               ProgressBar bar = (ProgressBar) target.binding.loadingTechnewsArticle;
               ViewExtensionsKt.remove(bar);
               CustomWebView webView = (CustomWebView) target.binding.webView;
               String baseUrl = ((DashboardArgs) this.payload).url;
               // The original page URL is the base, so relative links and resources in the rebuilt
               // HTML resolve against it.
               webView.loadDataWithBaseURL(baseUrl, (String) result, "text/html", "utf-8", null);
            } else {
               /*if this url didn't return a html page*/
               DashBoardWebActivity activity = ((DashboardArgs) this.payload).activity;
               String message;
               // The two log prefixes differ only by whether the activity was opened from a deep
               // link.
               if (activity.isFromDeepLink()) {
                  message = "Failed to load URL from deep link: ";
               } else {
                  message = "Failed to load URL: ";
               }

               String redirectUrl = ((DashboardArgs) this.payload).url;
               // After logging, the web view loads the original URL directly instead of the
               // rebuilt document.
               Log.e("DashBoardWebActivity", message + redirectUrl);
               ((CustomWebView) activity.binding.webView).loadUrl(redirectUrl);
            }

            return;
         case 1:
            // For kind 1, the result is the holder returned by doInBackground.
            RandomColorHolder colorHolder = (RandomColorHolder) result;
            DiceApplication application = DiceApplication.getInstance();
            // The holder is published on the application instance, and its combined recentJobs
            // list is also exposed on its own.
            application.sessionData = colorHolder;
            application.listJ = colorHolder.recentJobs;
            e_2.u().getClass();
            RandomColorHolder randomColorHolder = application.sessionData;
            // mkdir on an existing cache directory just returns false, so repeated runs are
            // harmless.
            File file = new File(application.getCacheDir().getPath());
            file.mkdir();
            // Java serialization requires RandomColorHolder and everything it references to be
            // Serializable. Otherwise NotSerializableException, an IOException, reaches the catch
            // below.
            File cacheFile = new File(file, "SkillRecoursesCache");

            FileOutputStream media = null;
            ObjectOutputStream out = null;
            try {
               media = new FileOutputStream(cacheFile);
               out = new ObjectOutputStream(media);
               out.writeObject(randomColorHolder);
            } catch (ConcurrentModificationException cme) {
               cme.toString();
               Log.getStackTraceString(cme);
            } catch (IOException writeError) {
               // On a write error the file is deleted, so no partly written cache remains.
               cacheFile.delete();
               writeError.toString();
               Log.getStackTraceString(writeError);
            } finally {
               // Both streams are closed, and close errors are only logged.
               try {
                  if (media != null) {
                     media.close();
                  }

                  if (out != null) {
                     out.close();
                  }
               } catch (IOException closeError) {
                  closeError.toString();
                  Log.getStackTraceString(closeError);
               }
            }
            return;
         default:
            // AsyncTask's own onPostExecute does nothing, so the push branch has no main-thread
            // follow-up.
            super.onPostExecute(result);
      }
    }
}
