/*
 * Callback for a completeness percentage given as an int, or an error object.
 */
package com.telrorix.app.jobs.listeners;

public interface DiceCompletenessListener {

    void onSuccessResponse(int mCompletenessPercent);

    void onErrorResponse(Object msg);
}
