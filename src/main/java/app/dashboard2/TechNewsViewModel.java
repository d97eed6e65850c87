package app.dashboard2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w0_2;

import app.dashboard.JobAlertRepository2;
import app.flow.StateFlows;
import com.squareup.moshi.Json;
import app.http.JsonConverterFactory;
import coroutines.CoroutineLauncher;
import app.receiver.DeviceInfo;
import app.rest.RetrofitBuilder;
import app.rx.RxCallAdapterFactory;
import app.tasks.Checks;
import app.technews.TechNewsRepository;

import com.telrorix.app.yourJobs.data.remote.IJobAlertRestService;
import com.google.android.gms.internal.measurement.h3_2;

import java.util.List;

import kotlinx.coroutines.flow.a1_2;
import kotlinx.coroutines.flow.n0_2;

/**
 * Holds the tech news UI state and the shared job alert repository, and starts loading cards when
 * built.
 */
public final class TechNewsViewModel extends ViewModel {

  public final TechNewsRepository techNewsRepository;
  public final JobAlertRepository2 jobAlertManager;
  public final a1_2 stateFlow;
  public final n0_2 uiState;
  public final w0_2 cardsLiveData;
  public final w0_2 cards;

  public TechNewsViewModel(TechNewsRepository techNewsRepository) {
    super();
    Checks.checkNotNull(techNewsRepository, "techNewsRepository");
    this.techNewsRepository = techNewsRepository;
    JobAlertRepository2 repository;
    // Creates the shared job alert repository on first use.
    synchronized (JobAlertRepository2.lock) {
      // The null check sits inside the lock, so concurrent constructions build exactly one
      // repository and every view model shares it.
      if (JobAlertRepository2.instance == null) {
        RetrofitBuilder builder = new RetrofitBuilder();
        builder.baseUrl(h3_2.c);
        RxCallAdapterFactory factory = RxCallAdapterFactory.create();
        ((List) builder.callAdapterFactories).add(factory);
        Json clientBuilder = new Json();
        builder.client = new JsonConverterFactory(clientBuilder);
        IJobAlertRestService service = (IJobAlertRestService) builder.build().create(IJobAlertRestService.class);
        JobAlertRepository2.instance = new JobAlertRepository2(service);
      }
      repository = JobAlertRepository2.instance;
    }
    this.jobAlertManager = repository;
    // The state starts as a success with no card, not as loading or error.
    this.stateFlow = StateFlows.mutableStateFlow(new SuccessState(null));
    this.uiState = new n0_2(this.stateFlow);
    CoroutineLauncher.launch(DeviceInfo.viewModelScope(this), null, 0, new TechNewsCardsLoadCoroutine(this, null), 3);
    // cards exposes the same object as cardsLiveData.
    this.cardsLiveData = new w0_2();
    this.cards = this.cardsLiveData;
  }
}
