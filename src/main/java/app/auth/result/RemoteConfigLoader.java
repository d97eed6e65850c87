/*
 * Sets up a remote config component at construction: it applies settings, reads default key/value
 * pairs from a bundled XML resource, and stores them as the component's default container. Parse
 * errors are logged and leave whatever defaults were collected so far; JSON errors are logged too.
 * A static helper compares an app version with a minimum version string, treating empty or
 * unparsable input as not below.
 */
package app.auth.result;

import android.content.res.Resources;
import android.util.Log;

import androidx.emoji2.text.w_2;

import app.instanceid.ConfigInitializer;
import app.instanceid.TaskContinuation;

import app.tasks.Checks;

import com.telrorix.app.jobs.R;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import executors.DirectExecutor;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import android.text.TextUtils;

public final class RemoteConfigLoader {
  // RemoteConfigComponent
  public final RemoteConfigComponent config;

  public RemoteConfigLoader(RemoteConfigComponent config) {
    super();
    this.config=config;
    w_2 settingsBuilder=new w_2();
    // Passes 300 to the settings builder, then copies the builder into the settings object handed
    // to the initializer on the component's own executor.
    settingsBuilder.a(300L);
    var configSettings=new w_2(settingsBuilder);
    Checks.call(this.config.executor,new ConfigInitializer(1,this.config,configSettings));
    var remoteConfig=this.config;
    HashMap<String,String> defaults=new HashMap<>();
    // parse the bundled remote config defaults
    try {
      Resources resources=remoteConfig.context.getResources();
      if (resources==null) {
        Log.e("FirebaseRemoteConfig","Could not find the resources of the current context while trying to set defaults from an XML.");
      } else {
        XmlPullParser parser=resources.getXml(R.xml.remote_config_defaults);
        int eventType=parser.getEventType();
        String tagName=null;
        String key=null;
        String value=null;

        // Walks parser events until END_DOCUMENT (1): START_TAG (2) remembers the tag name,
        // END_TAG (3) clears it, and TEXT (4) fills in the key or the value.
        for (; eventType!=1; eventType=parser.next()) {
          if (eventType==2) {
            tagName=parser.getName();
          } else if (eventType==3) {
            // Closing an entry commits the pair only when both key and value were seen, then
            // resets both so values never leak into the next entry.
            if (parser.getName().equals("entry")) {
              if (key!=null && value!=null) {
                defaults.put(key,value);
              } else {
                Log.w("FirebaseRemoteConfig","An entry in the defaults XML has an invalid key and/or value tag.");
              }

              key=null;
              value=null;
            }
            tagName=null;
          } else if (eventType==4 && tagName!=null) {
            // The hash comparison narrows to a candidate name before equals confirms it, giving 0
            // for key, 1 for value and -1 for anything else.
            int tagHash=tagName.hashCode();
            byte tagKind;
            if (tagHash!=106079) {
              if (tagHash!=111972721 || !tagName.equals("value")) {
                tagKind=-1;
              } else {
                tagKind=1;
              }
            } else if (tagName.equals("key")) {
              tagKind=0;
            } else {
              tagKind=-1;
            }

            if (tagKind!=0) {
              if (tagKind!=1) {
                Log.w("FirebaseRemoteConfig","Encountered an unexpected tag while parsing the defaults XML.");
              } else {
                value=parser.getText();
              }
            } else {
              key=parser.getText();
            }
          }
        }
      }
    } catch (IOException e) {
      Log.e("FirebaseRemoteConfig","Encountered an error while parsing the defaults XML file.",e);
    } catch (XmlPullParserException e) {
      Log.e("FirebaseRemoteConfig","Encountered an error while parsing the defaults XML file.",e);
    }

    try {
      // Wraps the defaults in a container with the default fetch time, an empty array and empty
      // metadata, then puts it through the fetch handler.
      Date fetchTime=ConfigContainer.DEFAULT_FETCH_TIME;
      var jobAlertTask=this.config.fetchHandler.put(new ConfigContainer(new JSONObject(defaults),fetchTime,new JSONArray(),new JSONObject(),0L));
      jobAlertTask.onSuccessTask(DirectExecutor.INSTANCE,new TaskContinuation(3));
    } catch (JSONException e) {
      Log.e("FirebaseRemoteConfig","The provided defaults map could not be processed.",e);
      Checks.forResult(null);
    }
  }

  public static boolean isBelowMinVersion(int version,String androidVersion) {
    if (TextUtils.isEmpty(androidVersion)) {
      Log.w("RemoteConfig","Unable to get minimum version from Firebase");
      return false;
    } else {
      try {
        // For example, version 5 with minimum "7" gives true, while "abc" throws, is caught and
        // gives false.
        int minVersion=Integer.parseInt(androidVersion);
        return version<minVersion;
      } catch (NumberFormatException e) {
        Log.e("RemoteConfig","Unable to parse minimum version - returning false");
        return false;
      }
    }
  }
}
