/*
 * One no-argument method asking the implementer to run the salary predictions call.
 */
package com.telrorix.app.jobs.listeners;

public interface ProfileMarketSalaryCallListener {

    public void callSalaryPredictionsAPI();

}
