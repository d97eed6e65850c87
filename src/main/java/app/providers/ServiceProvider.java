/*
 * Zero-argument lookups that back SdkComponent's lazy fields; the mode picks which type to fetch
 * from the component's locator. Every path casts the component to SdkComponent, so any other
 * ComponentSource fails with ClassCastException, and an unset scope makes getComponent throw.
 */
package app.providers;

import campaign.CampaignContext;

import feedback.FeedbackRequest;

import functions.NullaryFunction;

import app.inject.Provider;
import locator.ServiceLocator;

import network.NetworkService;

import requests.ReportRepository;

import kotlin.jvm.internal.Lambda;

public final class ServiceProvider extends Lambda implements NullaryFunction {
  public final int i;
  public final ComponentSource component;

  public ServiceProvider(ComponentSource component, int a) {
    super(0);
    this.i = a;
    this.component = component;
  }

  @Override
  public final Object invoke() {
    int i = this.i;
    ComponentSource component = this.component;
    switch (i) {
      case 0: {
        return ServiceLocator.get(((SdkComponent) component).getComponent(), NetworkService.class);
      }
      case 1: {
        return ServiceLocator.get(((SdkComponent) component).getComponent(), ReportRepository.class);
      }
      case 2: {
        return ServiceLocator.get(((SdkComponent) component).getComponent(), FeedbackRequest.class);
      }
      default: {
        // Resolves the provider directly and caches the created instance on it.
        ServiceLocator locator = ((SdkComponent) component).getComponent();
        // Unlike the other modes, this one tolerates a missing registration and returns null.
        Provider provider = locator.findProvider(CampaignContext.class);
        Object instance;
        if (provider != null) {
          instance = provider.instance;
          // The first call creates the instance with the provider's function and this locator,
          // then stores it on the provider; later calls return the stored instance.
          if (instance == null) {
            instance = provider.create.invoke(locator);
            provider.instance = instance;
          }
        } else {
          instance = null;
        }
        return instance;
      }
    }
  }
}
