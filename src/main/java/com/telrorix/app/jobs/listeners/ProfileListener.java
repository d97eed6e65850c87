/*
 * Callback receiving a SalaryPredictions object, or an error passed as Object.
 */
package com.telrorix.app.jobs.listeners;

import com.telrorix.app.jobs.entity.SalaryPredictions;

public interface ProfileListener {

    void onSuccessListener(SalaryPredictions salaryPredictions);

    void onErrorListener(Object error);
}
