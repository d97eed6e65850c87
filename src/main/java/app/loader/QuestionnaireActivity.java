/*
 * Base of the questionnaire screens used when applying for a job. On create it copies the pending
 * job's details from the application object and starts the state collector. Screens read their
 * position and flags from the intent and the question list from the application object, save
 * answers back into that shared list, and route to the next question with startQuestion.
 * Submitting runs fetchQuestionnaire, then submitQuestionnaire, then an apply task in the view
 * model. Failures come back to handleError, which sends the user to login, launches the result
 * loader, or shows a toast. While the progress bar is visible, back and up navigation do nothing.
 */
package app.loader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import analytics.AnalyticsHub;

import com.telrorix.app.auth.AuthUtils;
import com.telrorix.app.jobs.databinding.ToolbarQuestionnaireBinding;
import app.jobs.ApplyJobTask;
import app.jobs.JobApplyViewModel;
import app.jobapply.PendingApplication;
import app.jobs.colors.ForegroundTrackerHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.location.BaseActivity;
import app.messaging.UnreadTracker;
import app.receiver.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobApply.data.models.ApiErrorMessage;
import com.telrorix.app.jobApply.data.models.JobApplyApiErrorMessage;
import com.telrorix.app.jobApply.data.models.JobApplyApiErrorResponse;
import com.telrorix.app.jobApply.data.models.Ofccp;
import com.telrorix.app.jobApply.data.models.Question;
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireComplianceActivity;
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireTypeOneActivity;
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireTypeThreeActivity;
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireTypeTwoChoiceOneActivity;
import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireTypeTwoChoiceZeroActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.jobApplied.JobAppliedActivity;
import com.telrorix.app.jobs.custom.DiceApplication;

import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.java.KoinJavaComponent;

public abstract class QuestionnaireActivity extends BaseActivity {
	public static final int STABLE = 0;
	public ArrayList questions;
	public TextView contentView;
	/**
	 * Index into questions of the question on this screen; it is -1 when the intent carried no
	 * "position".
	 */
	public int questionPosition;
	public Question currentQuestion;
	public String jobId;
	public String userId;
	public String companyId;
	public String jobTitle;
	public String company;
	public String location;
	public String absoluteLogoPath;
	public ProgressBar progressBar;
	public Button submitButton;
	public boolean showOfccpQuestions;
	public boolean includeVeteransQuestions;
	/**
	 * Position shown to the user and matched against each question's display position; it is 0
	 * when absent.
	 */
	public int displayPosition;
	public final Lazy<UnreadTracker> sessionTracker = KoinJavaComponent.inject(UnreadTracker.class);
	public final Lazy<AuthUtils> userRepository = KoinJavaComponent.inject(AuthUtils.class);
	/**
	 * Resolved lazily from this activity's ViewModelStore and Koin scope; JobApplyStateCollector
	 * reads the same lazy, so both work on one view model instance.
	 */
	public final Lazy<JobApplyViewModel> viewModel = GetViewModelKt.lazyResolveViewModel(Reflection.getOrCreateKotlinClass(JobApplyViewModel.class), () -> getViewModelStore(), null, () -> getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null);

	public QuestionnaireActivity() {
	}

	public static final void startJobAppliedActivity(QuestionnaireActivity questionnaireActivity) {
		// Throws NullPointerException if the activity is null, before any intent is built.
		questionnaireActivity.getClass();
		Intent intent = new Intent(questionnaireActivity, JobAppliedActivity.class);
		intent.putExtra("companyId", questionnaireActivity.companyId);
		intent.putExtra("jobTitle", questionnaireActivity.jobTitle);
		intent.putExtra("company", questionnaireActivity.company);
		intent.putExtra("location", questionnaireActivity.location);
		intent.putExtra("jobId", questionnaireActivity.jobId);
		String str = questionnaireActivity.absoluteLogoPath;
		// The logo path is added only when present; the other extras are put even when null.
		if (str != null) {
			intent.putExtra("absoluteLogoPath", str);
		}
		questionnaireActivity.startActivity(intent);
	}

	public final void submitQuestionnaire(String str, String str2) {
		// The login check comes first, so a logged-out user goes to login through handleError
		// without the question list being read.
		if (!Utility.getInstance().isUserLoggedIn(this)) {
			handleError("User not LoggedIn");
			return;
		}
		ArrayList arrayList = DiceApplication.getInstance().questions;
		// The list is reloaded from the application object, so the apply task gets the answers
		// most recently saved by saveAnswers.
		this.questions = arrayList;
		Ofccp ofccp = DiceApplication.getInstance().ofccp;
		if (str == null) {
			// A null jobId never reaches the view model; handleError(null) falls through to the
			// toast.
			handleError(null);
		} else {
			Lazy viewModelLazy = this.viewModel;
			JobApplyViewModel jobApplyViewModel = (JobApplyViewModel) viewModelLazy.getValue();
			ArrayList arrayList2 = this.questions;
			jobApplyViewModel.getClass();
			BuildersKt.launch(DeviceInfo.getViewModelScope(jobApplyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyJobTask(arrayList2, jobApplyViewModel, str, str2, ofccp));
		}
	}

	public final void redirectToLogin() {
		// Any login screen recorded earlier is finished and forgotten, so only the one started
		// here stays open.
		if (DiceApplication.getInstance().logInActivity != null) {
			DiceApplication.getInstance().logInActivity.finish();
			DiceApplication.getInstance().logInActivity = null;
		}
		// Request code 341 identifies this login launch in the activity result callback.
		startActivityForResult(new Intent(this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from cover select", true), 341);
		Utility.getInstance().doLogOut(getApplicationContext());
		View view = this.contentView;
		if (view != null) {
			Intrinsics.checkNotNull(view);
			view.setVisibility(View.VISIBLE);
		}
		// 8 is View.GONE; the content was made visible above, so the screen is usable again.
		setProgressVisibility(8);
	}

	/**
	 * Starts the screen for the question at displayPosition: type 1 yes/no, type 2 a choice
	 * (choiceAnswerOption 0 the zero-choice screen, any other the one-choice screen), type 3 free
	 * text. With ofccp on, a position past the questions, or a question of another type, opens the
	 * compliance screen; with it off, such questions are skipped and nothing may start.
	 */
	public static void startQuestion(Context context, List<Question> questions, int displayPosition, boolean ofccp, boolean veterans) {
		// With 3 questions, position 4 opens compliance here, while position 3 falls through to
		// the search below.
		if (ofccp && displayPosition > questions.size()) {
			context.startActivity(new Intent(context, QuestionnaireComplianceActivity.class)
					.putExtra("displayPosition", displayPosition)
					.putExtra("showOfccpQuestions", true)
					.putExtra("includeVeteransQuestions", veterans));
			return;
		}
		for (int i = 0; i < questions.size(); i++) {
			Question question = questions.get(i);
			// Questions are matched by display position, not by list index; the first match wins,
			// and its index i is passed on as "position".
			if (question.getDisplayPosition() != displayPosition) continue;
			Class<?> screen;
			switch (question.getType()) {
				case 1:
					screen = QuestionnaireTypeOneActivity.class;
					break;
				case 2:
					screen = question.getChoiceAnswerOption() == 0
							? QuestionnaireTypeTwoChoiceZeroActivity.class : QuestionnaireTypeTwoChoiceOneActivity.class;
					break;
				case 3:
					screen = QuestionnaireTypeThreeActivity.class;
					break;
				default:
					// Inside this switch, continue moves on to the next question in the loop, so
					// an unknown type without ofccp is skipped.
					if (!ofccp) continue;
					screen = QuestionnaireComplianceActivity.class;
					break;
			}
			context.startActivity(new Intent(context, screen)
					.putExtra("displayPosition", displayPosition)
					.putExtra("position", i)
					.putExtra("showOfccpQuestions", ofccp)
					.putExtra("includeVeteransQuestions", veterans));
			return;
		}
	}

	public final void readIntentExtras() {
		// The defaults are 0 for displayPosition and -1 for position, and both flags default to
		// false.
		this.displayPosition = getIntent().getIntExtra("displayPosition", 0);
		this.questionPosition = getIntent().getIntExtra("position", -1);
		this.questions = DiceApplication.getInstance().questions;
		this.showOfccpQuestions = getIntent().getBooleanExtra("showOfccpQuestions", false);
		this.includeVeteransQuestions = getIntent().getBooleanExtra("includeVeteransQuestions", false);
	}

	@Override
	public final void onBackPressed() {
		// Back is ignored while the progress bar is visible and also when it was never set.
		View view = this.progressBar;
		if (view != null) {
			Intrinsics.checkNotNull(view);
			if (view.getVisibility() != View.VISIBLE) {
				super.onBackPressed();
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		PendingApplication pendingApplication = DiceApplication.getInstance().pendingJob;
		if (pendingApplication != null) {
			this.jobId = pendingApplication.jobUuid;
			this.userId = pendingApplication.coverLetterId;
			this.companyId = pendingApplication.companyId;
			this.jobTitle = pendingApplication.jobTitle;
			this.company = pendingApplication.company;
			this.location = pendingApplication.location;
			this.absoluteLogoPath = pendingApplication.logoPath;
		}
		// The collector is started on every create, after the job fields are filled, so a success
		// path can read jobId.
		StateCollectorKt.launchStateCollector(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsHub.trackScreenView("questionnaireView");
	}

	@Override
	public final void onStart() {
		super.onStart();
		this.sessionTracker.getValue().start();
	}

	@Override
	public final void onStop() {
		super.onStop();
		// The session keeps running while ForegroundTrackerHolder still reports the app as
		// foreground.
		if (!ForegroundTrackerHolder.tracker.isForeground()) {
			this.sessionTracker.getValue().stop();
		}
	}

	public final void handleError(Object obj) {
		// Every path first hides progress and shows the content again, so the screen is usable
		// after any error.
		setProgressVisibility(8);
		View view = this.contentView;
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
		if (obj instanceof String) {
			// Each hash match is confirmed with equals, because different strings can share a hash
			// code.
			int hashCode = ((String) obj).hashCode();
			if (hashCode != -1992187095) {
				if (hashCode != -1101325320) {
					// "Authorization Error" and "Candidate Id or User Id is null" both launch the
					// result loader instead of showing a toast.
					if (hashCode == 883203937 && ((String) obj).equals("Authorization Error")) {
						ResultLoaderKt.launchResultLoader(this);
						return;
					}
				} else if (((String) obj).equals("Candidate Id or User Id is null")) {
					ResultLoaderKt.launchResultLoader(this);
					return;
				}
			} else if (((String) obj).equals("User not LoggedIn")) {
				redirectToLogin();
				return;
			}
		} else if (obj instanceof JobApplyApiErrorResponse) {
			JobApplyApiErrorMessage message2 = ((JobApplyApiErrorResponse) obj).getMessage();
			// The status and the first user message are null-safe; a missing message object or an
			// empty list leaves them null and leads to the toast.
			String status = message2 != null ? message2.getStatus() : null;
			String message = null;
			JobApplyApiErrorMessage message3 = ((JobApplyApiErrorResponse) obj).getMessage();
			if (message3 != null) {
				List<ApiErrorMessage> messages = message3.getMessages();
				if (messages != null && !messages.isEmpty()) {
					ApiErrorMessage apiErrorMessage = messages.get(0);
					if (apiErrorMessage != null) {
						message = apiErrorMessage.getUserMessage();
					}
				}
			}
			// Only status "400" together with "Error in retrieving candidate" sends the user to
			// login; any other API error, null, or unknown string shows the toast.
			if (Intrinsics.areEqual(status, "400") && Intrinsics.areEqual(message, "Error in retrieving candidate")) {
				redirectToLogin();
				return;
			}
		}
		Toast.makeText(this, "Unexpected error. Contact support if the problem persists.", Toast.LENGTH_SHORT).show();
	}

	public final void setupToolbar(ToolbarQuestionnaireBinding benefitItemBinding) {
		setSupportActionBar(benefitItemBinding.questionnaireToolbar);
		if (getSupportActionBar() != null) {
			ActionBar supportActionBar = getSupportActionBar();
			Intrinsics.checkNotNull(supportActionBar);
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}
		benefitItemBinding.questionnaireToolbar.setNavigationOnClickListener(v -> {
			// Up navigation finishes the screen only when a progress bar exists and is not
			// visible.
			if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
				finish();
			}
		});
		String str = null;
		if (this.displayPosition > 0) {
			str = "" + this.displayPosition;
		}
		// With ofccp on, the total counts one extra compliance step: display position 2 of 5
		// questions reads "2 of 6", or "2 of 5" without ofccp. A position of 0 shows no count.
		if (this.showOfccpQuestions && this.questions != null && !this.questions.isEmpty()) {
			if (str != null) {
				ArrayList arrayList = this.questions;
				Intrinsics.checkNotNull(arrayList);
				str = str + " of " + (arrayList.size() + 1);
			}
		} else if (this.questions != null && !this.questions.isEmpty() && str != null) {
			ArrayList arrayList2 = this.questions;
			Intrinsics.checkNotNull(arrayList2);
			str = str + " of " + arrayList2.size();
		}
		if (str != null) {
			benefitItemBinding.tvQuestionCount.setText(str);
		}
		// Title is compliance when the position is 0 or less, there are no questions, or the
		// position is past the list (position 6 of 5 questions); otherwise it is questionnaire.
		benefitItemBinding.toolbarTitle.setText((this.displayPosition <= 0 || this.questions == null || this.questions.isEmpty()) ? getResources().getString(R.string.compliance) : this.displayPosition <= this.questions.size() ? getResources().getString(R.string.questionnaire) : getResources().getString(R.string.compliance));
	}

	/**
	 * Takes View visibility constants: 0 is VISIBLE and 8 is GONE. It does nothing before
	 * progressBar is set.
	 */
	public final void setProgressVisibility(int i) {
		View view = this.progressBar;
		if (view != null) {
			Intrinsics.checkNotNull(view);
			view.setVisibility(i);
		}
	}

	public final void fetchQuestionnaire() {
		Utility.getInstance().getClass();
		// Nothing is submitted when offlineDialog returns true or jobId equals the empty string; a
		// null jobId passes on, and submitQuestionnaire reports it.
		if (Utility.getInstance().offlineDialog(this) || Intrinsics.areEqual("", this.jobId)) {
			return;
		}
		Exception exception;
		try {
			// Never thrown; these only let the catch clauses below compile.
			if (false) {
				throw (ParseException) null;
			}
			if (false) {
				throw (UnsupportedEncodingException) null;
			}
			// Content is hidden and progress shown before submitting; handleError or the success
			// observer hides progress again.
			View view = this.contentView;
			if (view != null) {
				view.setVisibility(View.GONE);
			}
			setProgressVisibility(0);
			submitQuestionnaire(this.jobId, this.userId);
			return;
		} catch (ParseException e) {
			exception = e;
			setProgressVisibility(0);
			Utility logger = Utility.getInstance();
			e.toString();
			logger.getClass();
		} catch (UnsupportedEncodingException e2) {
			exception = e2;
			Utility logger2 = Utility.getInstance();
			e2.toString();
			logger2.getClass();
			setProgressVisibility(0);
		}
		Log.getStackTraceString(exception);
	}

	/**
	 * The answers go into currentQuestion, which then replaces the entry at questionPosition, and
	 * the list is published to the application object for later screens and for submit.
	 */
	public final void saveAnswers(ArrayList arrayList) {
		if (this.currentQuestion != null) {
			if (arrayList != null && this.currentQuestion != null) {
				Question question = this.currentQuestion;
				question.setAnswerValuesArrayList(arrayList);
			}
			if (this.questions != null) {
				ArrayList arrayList2 = this.questions;
				Intrinsics.checkNotNull(arrayList2);
				int i = this.questionPosition;
				Question question2 = this.currentQuestion;
				Intrinsics.checkNotNull(question2);
				// questionPosition must be a valid index; -1, the default when the intent has no
				// position, makes set throw IndexOutOfBoundsException.
				arrayList2.set(i, question2);
			}
		}
		if (this.questions != null) {
			// The list is published even when currentQuestion is null, so a list read in
			// readIntentExtras is written back unchanged.
			DiceApplication.getInstance().questions = this.questions;
		}
	}
}
