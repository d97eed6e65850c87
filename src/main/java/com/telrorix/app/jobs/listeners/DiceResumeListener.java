/*
 * Callback delivering a ResumeData result, or an error of any Object type.
 */
package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobs.entity.ResumeData;

public interface DiceResumeListener {

    void onSuccessListener(ResumeData dicePredictions);
    void onErrorListener(Object error);
}
