/*
 * Creation functions for the two feedback services that ModuleInitializer registers: mode 0 builds
 * a FeedbackRequest and any other mode builds a FeedbackSubmitter. Each call receives a
 * ServiceLocator and pulls its dependencies from it at that moment, so the looked-up types must
 * already be registered there. Android resources come from the initializer's context.
 */
package app.providers;

import android.content.Context;

import com.lorrovia.sdk.ubform.net.FeedbackResubmissionService;

import app.tasks.Checks;

import feedback.FeedbackRepository;
import feedback.FeedbackRequest;
import feedback.FeedbackStorage;
import feedback.FeedbackSubmitter;

import functions.UnaryFunction;

import java.io.File;

import json.JsonDataEncoder;

import locator.ServiceLocator;

import queue.RetryQueue;

import kotlin.jvm.internal.Lambda;

public final class ServiceFactory extends Lambda implements UnaryFunction {
  public final int i;
  public final ModuleInitializer initializer;

  public ServiceFactory(ModuleInitializer initializer, int type) {
    super(1);
    this.i = type;
    this.initializer = initializer;
  }

  @Override
  public final Object invoke(Object obj) {
    Object result;
    int i = this.i;
    ModuleInitializer initializer = this.initializer;
    switch (i) {
      case 0: {
        final ServiceLocator receiver = (ServiceLocator) obj;
        // The screenshot file is resolved against the initializer's context under a fixed file
        // name.
        File file = Checks.resolveFile(initializer.context, "lorrovia_screenshot.jpg");
        FeedbackStorage storage = (FeedbackStorage) ServiceLocator.get(receiver, FeedbackStorage.class);
        AppInfo appInfo = (AppInfo) ServiceLocator.get(receiver, AppInfo.class);
        PlayStoreInfo playStoreInfo = (PlayStoreInfo) ServiceLocator.get(receiver, PlayStoreInfo.class);
        result = new FeedbackRequest(file, storage, appInfo, playStoreInfo);
        break;
      }
      default: {
        final ServiceLocator receiver = (ServiceLocator) obj;
        // The application context is passed rather than the stored context, so the submitter does
        // not hold a shorter-lived context such as an Activity.
        final Context context = initializer.context.getApplicationContext();
        AppInfo appInfo = (AppInfo) ServiceLocator.get(receiver, AppInfo.class);
        FeedbackRepository repository = (FeedbackRepository) ServiceLocator.get(receiver, FeedbackRepository.class);
        FeedbackResubmissionService service = (FeedbackResubmissionService) ServiceLocator.get(receiver, FeedbackResubmissionService.class);
        // RetryQueue comes from its own getInstance call on the application context, not from the
        // locator.
        RetryQueue store = RetryQueue.getInstance(initializer.context.getApplicationContext());
        JsonDataEncoder jsonDataEncoder = (JsonDataEncoder) ServiceLocator.get(receiver, JsonDataEncoder.class);
        result = new FeedbackSubmitter(context, appInfo, repository, service, store, jsonDataEncoder);
        break;
      }
    }
    return result;
  }
}
