/*
 * Callback receiving a redirected URL as a String, or a detail-free error.
 */
package com.telrorix.app.jobs.listeners;

public interface LoadArticleListener {

    void  onSuccess(String redirectedUrl);
    void onError();
}
