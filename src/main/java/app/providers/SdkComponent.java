/*
 * Central holder for SDK services resolved from a ServiceLocator scope. Each lazy field is backed
 * by a ServiceProvider mode: 0 for the network service, 1 for the report repository and 2 for the
 * feedback request. Those modes call getComponent, so scope must be assigned before any of these
 * fields is computed, or getComponent throws.
 */
package app.providers;

import kotlin.jvm.internal.Intrinsics;

import companions.CompanionFactory;

import java.util.HashMap;

import lazy.LazyValue;

import locator.ServiceLocator;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference;
import runtime.Reflection;

public final class SdkComponent implements ComponentSource {

  public static SdkComponent instance;

  /**
   * Kotlin property references built once in the static initializer, in the order httpClient,
   * requestBuilder, passiveFormManager, campaignManager.
   */
  public static final KProperty[] properties;

  public static final CompanionFactory dependencyFactory;

  public final HashMap components = new HashMap<>();

  public final LazyValue httpClient = new LazyValue(new ServiceProvider(this, 0));

  public final LazyValue requestBuilder = new LazyValue(new ServiceProvider(this, 1));

  /**
   * Null until assigned from outside; getComponent will not return it while it is null.
   */
  public ServiceLocator scope;

  public boolean initialized = true;

  public final LazyValue passiveFormManager = new LazyValue(new ServiceProvider(this, 2));

  static {
    KProperty[] props = new KProperty[4];
    PropertyReference httpClientProperty = new PropertyReference(Reflection.classOf(SdkComponent.class), "httpClient", "getHttpClient()Lcom/lorrovia/sdk/ubform/net/http/LorroviaHttpClient;");
    props[0] = httpClientProperty;
    props[1] = new PropertyReference(Reflection.classOf(SdkComponent.class), "requestBuilder", "getRequestBuilder()Lcom/lorrovia/sdk/ubform/net/RequestBuilderInterface;");
    props[2] = new PropertyReference(Reflection.classOf(SdkComponent.class), "passiveFormManager", "getPassiveFormManager$ubform_productionRelease()Lcom/lorrovia/sdk/ubform/sdk/passiveForm/PassiveFormManager;");
    props[3] = new PropertyReference(Reflection.classOf(SdkComponent.class), "campaignManager", "getCampaignManager$ubform_productionRelease()Lcom/lorrovia/sdk/ubform/sdk/campaign/CampaignManager;");
    properties = props;
    dependencyFactory = new CompanionFactory(29, 0);
  }

  public final ServiceLocator getComponent() {
    ServiceLocator scope = this.scope;
    if (scope == null) {
      // Throws UninitializedPropertyAccessException naming the property "component", not "scope".
      Intrinsics.throwUninitializedPropertyAccessException("component");
      // Not reached: the call above always throws.
      throw null;
    }
    return scope;
  }
}
