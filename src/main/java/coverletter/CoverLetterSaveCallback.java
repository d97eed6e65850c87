package coverletter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.telrorix.app.jobApply.ui.coverLetter.CreateCoverActivity;
import com.telrorix.app.jobApply.ui.coverLetter.PreviewCoverLetterActivity;
import com.telrorix.app.jobApply.ui.coverLetter.UpdateCoverLetterActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.jobapply.coverLetter.BaseCoverLetterActivity;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to saving a cover letter from the create (kind 1), preview (kind 2) or update (any
 * other kind) screen. Success hands the letter back to the launching screen and finishes; an
 * authorization error reloads the tokens once and then opens login.
 */
public final class CoverLetterSaveCallback implements JSONObjectResponseListener {
    public final int kind;
    public final BaseCoverLetterActivity activity;
    public final StringBuilder coverName;

    public CoverLetterSaveCallback(BaseCoverLetterActivity activity, StringBuilder coverName, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.coverName = coverName;
    }

    @Override
    public void onJobResponse(JSONObject response) {
        // The loading view is hidden first, so it is cleared on every outcome.
        activity.mOkCoverProgress.setVisibility(View.GONE);
        // The one-reload flag is set again before href is parsed, so it stays set even when
        // parsing fails.
        setRetryAllowed(true);
        try {
            // A created letter's href is ".../people/{id}/coverLetters/{coverId}"; an updated one
            // carries the id as its fourth part.
            String coverLetterId = response.getString("href").split("/")[kind == 1 ? 6 : 3];
            Intent intent = new Intent();
            intent.putExtra("coverLetterText", coverName.toString());
            intent.putExtra("coverletterid", coverLetterId);
            // The list position is passed back only by the create screen, and only when the
            // launching intent carried it.
            if (kind == 1 && activity.getIntent().hasExtra("cover letter position")) {
                intent.putExtra("cover letter position", activity.getIntent().getExtras().getInt("cover letter position"));
            }
            intent.putExtra("Cover Letter", activity.mCoverLetterTitleEdit.getText().toString());
            intent.putExtra("isCoverAttached", true);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } catch (JSONException e) {
            // A missing "href" ends here. The activity stays open with loading hidden and no
            // result set.
            Utility.getInstance();
            Log.getStackTraceString(e);
        }
    }

    /**
     * Only String errors are inspected; any other error hides the loading view and shows the
     * generic error. "Invalid refresh token:" goes straight to login. "invalid_token", the empty or
     * bad authorization text, and any 401 or 403 reload the tokens once while the flag is set, then
     * go to login. Any other message hides the loading view and shows the generic error.
     */
    @Override
    public void onErrorResponse(Object msg) {
        activity.mOkCoverProgress.setVisibility(View.GONE);
        if (!(msg instanceof String)) {
            Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String strObject = (String) msg;
            if (!strObject.contains("Invalid refresh token:")) {
                boolean authError = strObject.contains("invalid_token")
                        || strObject.trim().contains("Authorization is Empty, Bad Or Invalid Token")
                        || strObject.contains("401") || strObject.contains("403");
                if (!authError) {
                    Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isRetryAllowed()) {
                    reloadTokens();
                    setRetryAllowed(false);
                    return;
                }
            }
            startLogIn();
        } catch (Exception e) {
            // Exceptions from reloading or opening login end here, with loading hidden.
            Utility.getInstance();
            Log.getStackTraceString(e);
        }
    }

    private boolean isRetryAllowed() {
        if (kind == 1) {
            return ((CreateCoverActivity) activity).autoSave;
        } else if (kind == 2) {
            return ((PreviewCoverLetterActivity) activity).editable;
        }
        return ((UpdateCoverLetterActivity) activity).editable;
    }

    private void setRetryAllowed(boolean allowed) {
        if (kind == 1) {
            ((CreateCoverActivity) activity).autoSave = allowed;
        } else if (kind == 2) {
            ((PreviewCoverLetterActivity) activity).editable = allowed;
        } else {
            ((UpdateCoverLetterActivity) activity).editable = allowed;
        }
    }

    private void reloadTokens() {
        if (kind == 1) {
            CreateCoverActivity.loadCoverLetters((CreateCoverActivity) activity);
        } else if (kind == 2) {
            PreviewCoverLetterActivity.loadCoverLetters((PreviewCoverLetterActivity) activity);
        } else {
            UpdateCoverLetterActivity.loadCoverLetters((UpdateCoverLetterActivity) activity);
        }
    }

    private void startLogIn() {
        if (kind == 1) {
            CreateCoverActivity.startLogIn((CreateCoverActivity) activity);
        } else if (kind == 2) {
            PreviewCoverLetterActivity.startLogIn((PreviewCoverLetterActivity) activity);
        } else {
            UpdateCoverLetterActivity.startLogIn((UpdateCoverLetterActivity) activity);
        }
    }
}
