/*
 * Callback for a tech news details fetch: success delivers the parsed response, and error carries
 * no details.
 */
package com.telrorix.app.homeView.technews.network;

import com.telrorix.app.homeView.technews.models.TechNewsDetailsResponse;

public interface TechNewsApiResponseListener {

    void onSuccess(TechNewsDetailsResponse tech_news_detail);

    void onError();

}
