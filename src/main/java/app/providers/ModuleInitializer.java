/*
 * Builds dependency-injection module content for one of several variants, chosen by the integer i
 * given at construction. invoke dispatches on i: variants 0 and 1 fill a DefinitionMap with
 * type-to-Provider entries, campaign types for 0 and feedback types for 1. Any other variant
 * registers a Context singleton into a SettingsBuilder, and variant 2 also exposes it as
 * Application. The stored context is shared with the ServiceFactory and ActionHandler instances
 * created here, which read it when their providers run.
 */
package app.providers;

import android.app.Application;
import android.content.Context;

import com.lorrovia.sdk.ubform.net.FeedbackResubmissionService;

import app.core.ModuleLambda;
import app.tasks.Definitions;

import campaign.CampaignContext;
import campaign.CampaignFactory;
import campaign.CampaignRepository;
import campaign.CampaignStore;

import collections.CollectionsKt;

import contexts.ContextProvider;

import org.koin.core.definition.BeanDefinition;

import feedback.FeedbackRepository;
import feedback.FeedbackRequest;
import feedback.FeedbackStorage;
import feedback.FeedbackSubmitter;

import functions.UnaryFunction;

import app.dice.ui.ActionHandler;

import org.koin.core.instance.SingleInstanceFactory;

import json.JsonDataEncoder;

import keys.QualifierUtils;

import app.inject.DefinitionMap;
import app.inject.Provider;

import modules.SettingsBuilder;

import org.koin.core.qualifier.Qualifier;

import kotlin.Unit;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

import scopes.Qualifiers;

import java.util.Collection;
import java.util.HashMap;

/**
 * i selects the variant, so passing the wrong argument type for that variant to invoke fails with
 * ClassCastException.
 */
public final class ModuleInitializer extends Lambda implements UnaryFunction {
  public final int i;
  public final Context context;

  public ModuleInitializer(Context context, int i) {
    super(1);
    this.i = i;
    this.context = context;
  }

  public final void defineAppModule(SettingsBuilder settingsBuilder) {
    int i = this.i;
    Context context = this.context;
    // Reached from invoke only when i is neither 0 nor 1, so the default branch covers values of 3
    // and above.
    switch (i) {
      case 2: {
        // Also binds the context definition under Application.
        ContextProvider singleton;

        singleton = new ContextProvider(context, 0);
        Qualifier qualifier = Qualifiers.anyQualifier;
        BeanDefinition definition = new BeanDefinition(qualifier, Reflection.classOf(Context.class), null, singleton, 1);
        SingleInstanceFactory provider = Definitions.createSingleton(definition, settingsBuilder, QualifierUtils.indexKey(definition.primaryType, null, qualifier), false);
        // The provider is created in either case, but it goes into the builder's definitions list
        // only when the builder is root.
        if (settingsBuilder.isRoot) {
          settingsBuilder.definitions.add(provider);
        }
        KClass application = Reflection.classOf(Application.class);
        // Adding Application as a secondary type and registering a second index key for it makes
        // lookups by Application resolve to the same singleton provider as lookups by Context.
        definition.secondaryTypes = CollectionsKt.plus((Collection) definition.secondaryTypes, application);
        settingsBuilder.register(QualifierUtils.indexKey(application, definition.qualifier, definition.scopeQualifier), provider, true);
        break;
      }
      default: {
        ContextProvider singleton = new ContextProvider(context, 1);
        Qualifier qualifier = Qualifiers.anyQualifier;
        BeanDefinition definition = new BeanDefinition(qualifier, Reflection.classOf(Context.class), null, singleton, 1);
        SingleInstanceFactory provider = Definitions.createSingleton(definition, settingsBuilder, QualifierUtils.indexKey(definition.primaryType, null, qualifier), false);
        if (settingsBuilder.isRoot) {
          settingsBuilder.definitions.add(provider);
        }
        break;
      }
    }
  }

  public final void registerFactories(DefinitionMap definitionMap) {
    // invoke calls this only for i of 0 or 1, so the default branch is the i == 1 feedback set.
    switch (this.i) {
      case 0: {
        HashMap entries = definitionMap.entries;
        // Keys are the exact classes later looked up; JsonDataEncoder appears in both variants,
        // each time in its own map, with a different factory.
        entries.put(JsonDataEncoder.class, new Provider(ModuleLambda.encoderFactory));
        entries.put(CampaignRepository.class, new Provider(ModuleLambda.campaignRepositoryFactory));
        entries.put(CampaignFactory.class, new Provider(new ActionHandler(25, this)));
        entries.put(CampaignStore.class, new Provider(ModuleLambda.campaignStoreFactory));
        entries.put(CampaignContext.class, new Provider(ModuleLambda.campaignContextFactory));
        return;
      }
      default: {
        HashMap entries = definitionMap.entries;
        entries.put(JsonDataEncoder.class, new Provider(ModuleLambda.feedbackEncoderFactory));
        entries.put(FeedbackResubmissionService.class, new Provider(ModuleLambda.resubmissionServiceFactory));
        entries.put(FeedbackRepository.class, new Provider(ModuleLambda.feedbackRepositoryFactory));
        entries.put(FeedbackStorage.class, new Provider(ModuleLambda.feedbackStorageFactory));
        // ServiceFactory modes 0 and 1 build FeedbackRequest and FeedbackSubmitter, and both read
        // this initializer's context when invoked.
        entries.put(FeedbackRequest.class, new Provider(new ServiceFactory(this, 0)));
        entries.put(FeedbackSubmitter.class, new Provider(new ServiceFactory(this, 1)));
        return;
      }
    }
  }

  @Override
  public final Object invoke(Object obj) {
    // Always returns Unit, so callers use this only for its effect on the passed builder or map.
    Unit unit = Unit.INSTANCE;
    switch (this.i) {
      case 0:
      case 1:
        registerFactories((DefinitionMap) obj);
        break;
      default:
        defineAppModule((SettingsBuilder) obj);
        break;
    }
    return unit;
  }
}
