/*
 * Holds the tech news card state for a screen. The constructor rejects a null repository and gets
 * or builds the process-wide job alert repository. It then seeds a state flow with a success state
 * that has no card and exposes it read-only as uiState. After that it starts loading cards through
 * TechNewsCardsLoadCoroutineKt, and only then sets the live data fields.
 */
package app.dashboard2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dashboard.JobAlertRepository2;
import kotlin.jvm.internal.Intrinsics;
import com.telrorix.app.homeView.technews.data.TechNewsRepository;

import com.telrorix.app.DiceJobsConfig;
import com.telrorix.app.jobAlerts.data.IJobAlertRestService;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TechNewsViewModel extends ViewModel {

  public final TechNewsRepository techNewsRepository;
  public final JobAlertRepository2 jobAlertManager;
  public final MutableStateFlow stateFlow;
  public final StateFlow uiState;
  public final MutableLiveData cardsLiveData;
  public final MutableLiveData cards;

  public TechNewsViewModel(TechNewsRepository techNewsRepository) {
    super();
    Intrinsics.checkNotNull(techNewsRepository, "techNewsRepository");
    this.techNewsRepository = techNewsRepository;
    JobAlertRepository2 repository;
    // Creates the shared job alert repository on first use.
    synchronized (JobAlertRepository2.lock) {
      // The null check and the assignment both sit inside one lock, so two view models built at
      // the same time cannot each create a Retrofit service. Later constructions skip the builder
      // and reuse the stored instance.
      if (JobAlertRepository2.instance == null) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(DiceJobsConfig.INSTANCE.getJobAlertApiUrl$jobs());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(new OkHttpClient.Builder().build());
        IJobAlertRestService service = builder.build().create(IJobAlertRestService.class);
        JobAlertRepository2.instance = new JobAlertRepository2(service);
      }
      repository = JobAlertRepository2.instance;
    }
    this.jobAlertManager = repository;
    // Collectors first receive a success state with a null card, not a loading state.
    this.stateFlow = StateFlowKt.MutableStateFlow(new SuccessState(null));
    this.uiState = FlowKt.asStateFlow(this.stateFlow);
    // The loader is started once uiState and stateFlow exist. cardsLiveData and cards are assigned
    // only after this call returns.
    TechNewsCardsLoadCoroutineKt.loadTechNewsCards(this);
    this.cardsLiveData = new MutableLiveData();
    // cards refers to the same MutableLiveData object as cardsLiveData.
    this.cards = this.cardsLiveData;
  }
}
