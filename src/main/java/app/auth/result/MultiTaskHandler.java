/*
 * One callback object serves several interfaces: kind picks the branch, and first and second are
 * cast to whatever that branch expects. Image-load failures fall back to initials or placeholder
 * drawables, and execute performs event-store deletes or health-record inserts. onComplete
 * activates fetched remote config or dispatches an intent, and then chains config-fetch and
 * service-binding tasks. handle ignores kind and forwards to two result handlers. Callers must
 * pair each kind with the matching object types, since a mismatch fails with ClassCastException at
 * the cast.
 */
package app.auth.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

import app.instanceid.IntentDispatcher;
import app.instanceid.IntentHelper;
import app.instanceid.SessionStore;
import app.instanceid.TaskContinuation;
import app.listadapters.AwardsViewHolder;
import app.listadapters.JobPostedViewHolder;
import app.listadapters.SimpleViewHolder;
import app.tasks.CompleteListener;
import app.tasks.Continuation;
import app.tasks.Task;

import com.telrorix.app.companyProfile.ui.CompanyProfileFragment;
import com.telrorix.app.jobs.R;
import com.telrorix.app.elbeBex.data.models.JobPosted;

import concurrent.ExecutorWrapper;

import configstore.ConfigCache;
import configstore.ConfigFetcher;

import events.Result;
import events.ResultHandler;

import imaging.ImageLoader;
import imaging.ImageLoaderCallback;

import metrics.ErrorCode;

import remoteconfig.FetchThrottledException;

import storage.EventDao;

import sync.Job;

import upload.EventRecord;
import upload.EventRepository;

import java.util.Date;
import java.util.Map;

public final class MultiTaskHandler implements CompleteListener, Job, ResultHandler, Continuation, ImageLoaderCallback {
  // selects which callback body runs
  public final int kind;

  public final Object first;

  public final Object second;

  public MultiTaskHandler(int kind,Object first,Object second) {
    this.kind=kind;
    this.first=first;
    this.second=second;
  }

  @Override
  public void onImageLoadFailed(ImageLoader loader,Uri uri,Exception exception) {
    int kind=this.kind;
    Object second=this.second;
    Object first=this.first;
    switch (kind) {
      case 0: {
        // Case 0 replaces a failed company logo with the company's initial, which is supplied as
        // second.
        CompanyProfileFragment fragment=(CompanyProfileFragment)first;
        String companyInitial=(String)second;
        fragment.showCompanyInitial(companyInitial);
        return;
      }
      case 1: {
        AwardsViewHolder holder=(AwardsViewHolder)first;
        Context context=(Context)second;
        ((ImageView)holder.binding.icon).setImageDrawable(com.bumptech.glide.c_2.A(context,R.drawable.awards_default));
        return;
      }
      case 2: {
        JobPostedViewHolder holder=(JobPostedViewHolder)first;
        JobPosted recentJob=(JobPosted)second;
        // Takes the company name from the job model, not from a preloaded string, to build the
        // initial.
        holder.showCompanyInitial(recentJob.getCompanyName());
        return;
      }
      default: {
        SimpleViewHolder holder=(SimpleViewHolder)first;
        Context context=(Context)second;
        ((ImageView)holder.binding.icon).setImageDrawable(com.bumptech.glide.c_2.A(context,R.drawable.tech_stacks_placeholder));
        return;
      }
    }
  }

  @Override
  public void handle(Result result) {
    // Forwards the same result to first and then to second, in that order, regardless of kind.
    ResultHandler firstHandler=(ResultHandler)this.first;
    ResultHandler secondHandler=(ResultHandler)this.second;
    firstHandler.handle(result);
    secondHandler.handle(result);
  }

  @Override
  public Object execute() {
    int kind=this.kind;
    Object second=this.second;
    Object first=this.first;
    switch (kind) {
      case 2: {
        EventRepository repository=(EventRepository)first;
        Iterable iterable=(Iterable)second;
        EventDao eventStore=(EventDao)repository.eventStore;
        // An empty id collection skips the statement, so no DELETE with an empty id list is built.
        if (iterable.iterator().hasNext()) {
          String sql="DELETE FROM events WHERE _id in "+EventDao.joinIds(iterable);
          eventStore.getDatabase().compileStatement(sql).execute();
        }
        return null;
      }
      default: {
        EventRepository repository=(EventRepository)first;
        Map<String,Integer> counts=(Map<String,Integer>)second;
        // Writes one EventRecord per log source, each tagged with the INVALID_PAYLOD reason and
        // carrying its count widened to long.
        for (Map.Entry<String,Integer> entry:counts.entrySet()) {
          long count=entry.getValue().intValue();
          ErrorCode reason=ErrorCode.INVALID_PAYLOD;
          String logSource=entry.getKey();
          EventDao healthStore=(EventDao)repository.healthStore;
          healthStore.runInTransaction(new EventRecord(logSource,count,reason));
        }
        return null;
      }
    }
  }

  @Override
  public void onComplete(Task task) {
    int kind=this.kind;
    Object second=this.second;
    Object first=this.first;
    switch (kind) {
      case 0: {
        RemoteConfigLoader loader=(RemoteConfigLoader)first;
        Function0 listener=(Function0)second;
        // Only a successful fetch activates the new values and notifies the listener; a failed one
        // just logs a warning.
        if (task.isSuccessful()) {
          loader.config.activate();
          listener.invoke();
        } else {
          Log.w("RemoteConfig","Firebase remote config fetch failed");
        }
        return;
      }
      default: {
        IntentDispatcher dispatcher=(IntentDispatcher)first;
        Intent intent=(Intent)second;
        dispatcher.dispatch(intent);
        return;
      }
    }
  }

  @Override
  public Object then(Task task) {
    switch (kind) {
      case 5: {
        Context context=(Context)this.first;
        Intent intent=(Intent)this.second;
        // When the task's integer result is 402, the chain continues through bindToService; any
        // other result returns the original task unchanged.
        return ((Integer)task.getResult()).intValue()==402?IntentHelper.bindToService(context,intent).continueWith(new ExecutorWrapper(3),new TaskContinuation(0)):task;
      }
      case 6: {
        SessionStore store=(SessionStore)this.first;
        String key=(String)this.second;
        // Removes the pending entry under the store's monitor, so concurrent requests for the same
        // key see a consistent map.
        synchronized (store) {
          store.pendingRequests.remove(key);
          return task;
        }
      }
      case 7: {
        ConfigFetcher fetcher=(ConfigFetcher)this.first;
        Map headers=(Map)this.second;
        return fetcher.fetch(0L,task,headers);
      }
      default: {
        ConfigFetcher fetcher=(ConfigFetcher)this.first;
        Date fetchTime=(Date)this.second;
        // Records the fetch outcome in preferences under cache.lock: success stores -1 plus the
        // fetch time in milliseconds, a FetchThrottledException stores 2, and any other exception
        // stores 1.
        if (task.isSuccessful()) {
          ConfigCache cache=fetcher.configCache;
          synchronized (cache.lock) {
            cache.preferences.edit().putInt("last_fetch_status",-1).putLong("last_fetch_time_in_millis",fetchTime.getTime()).apply();
          }
        } else {
          Exception exception=task.getException();
          // A failed task with no exception leaves the stored status untouched.
          if (exception!=null) {
            boolean throttled=exception instanceof FetchThrottledException;
            ConfigCache cache=fetcher.configCache;
            if (throttled) {
              synchronized (cache.lock) {
                cache.preferences.edit().putInt("last_fetch_status",2).apply();
              }
            } else {
              synchronized (cache.lock) {
                cache.preferences.edit().putInt("last_fetch_status",1).apply();
              }
            }
          }
        }
        // Returns the incoming task, so later continuations see the original outcome.
        return task;
      }
    }
  }
}
