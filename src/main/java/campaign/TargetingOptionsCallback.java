/*
 * Parses the server's targeting-options reply, a JSON array whose items carry an id, an optional
 * last_modified_at and an options.rule object that RuleParser turns into a TargetingRule. Valid
 * items become TargetingOptionsModel entries delivered in one final success. An item whose options
 * or rule fail to parse is reported on its own as an ItemErrorResult failure keyed by its id, and
 * the loop continues. Problems with the whole reply and server errors become ErrorResult failures.
 */
package campaign;

import app.form.sync.FormSyncLambda;

import app.network2.ErrorResponse;
import app.network2.GetRequest;
import app.network2.Request;
import app.network2.Response;
import app.network2.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

import rules.RuleParser;

import kotlin.jvm.functions.Function1;

import models.TargetingOptionsModel;

import resultutil.ResultFactory;

import results.ErrorResult;
import results.FailureResult;
import results.ItemErrorResult;
import results.SuccessResult;

import targeting.TargetingRule;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TargetingOptionsCallback implements ResponseCallback {
    public final Function1 callback;
    public final Request request;

    public TargetingOptionsCallback(FormSyncLambda callback, GetRequest request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onSuccess(Response response) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(response, "response");
        try {
            String body = response.getBody();
            FailureResult result;
            if (body != null) {
                ArrayList list = new ArrayList();
                JSONArray array = new JSONArray(body);
                int length = array.length();
                // Each element must be an object, because a non-object element throws from
                // getJSONObject outside the inner try; that ends the loop, and the outer catch
                // sends a code 0 failure instead of the success.
                for (int i = 0; i < length; i++) {
                    JSONObject item = array.getJSONObject(i);
                    try {
                        Intrinsics.checkNotNullExpressionValue(item, "item");
                        JSONObject options = item.getJSONObject("options");
                        JSONObject ruleJson = options.getJSONObject("rule");
                        Intrinsics.checkNotNullExpressionValue(ruleJson, "ruleJson");
                        TargetingRule rule = RuleParser.parse(ruleJson);
                        // last_modified_at is optional and is stored as null when absent, while id
                        // is required.
                        String lastModified = item.has("last_modified_at") ? item.getString("last_modified_at") : null;
                        String id = item.getString("id");
                        Intrinsics.checkNotNullExpressionValue(id, "id");
                        list.add(new TargetingOptionsModel(rule, id, lastModified));
                    } catch (JSONException e) {
                        String id = item.getString("id");
                        Intrinsics.checkNotNullExpressionValue(id, "id");
                        result = ResultFactory.toFailure(new ItemErrorResult(id));
                        // The callback can fire several times for one reply: once for each bad
                        // item, then once more with the success list of the items that parsed.
                        callback.invoke(result);
                    }
                }
                callback.invoke(new SuccessResult(list));
            } else {
                // A null body is a code 0 failure, as with the campaign list.
                FailureResult result2 = ResultFactory.toFailure(new ErrorResult("UbResponse to get list of targeting options has body parameter null", 0));
                callback.invoke(result2);
            }
        } catch (JSONException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Parsing targeting options triggered exception ");
            sb.append(e);
            String sb2 = sb.toString();
            FailureResult result3 = ResultFactory.toFailure(new ErrorResult(sb2, 0));
            callback.invoke(result3);
        }
    }

    @Override
    public final void onError(ErrorResponse error) {
        StringBuilder sb = new StringBuilder();
        sb.append("Get targeting options. Server error ");
        sb.append(error.message);
        sb.append(", request: ");
        sb.append(this.request.getUrl());
        sb.append(", code: ");
        sb.append(error.statusCode);
        sb.append(" ");
        // Server errors use code 1, while parsing and null-body failures use code 0.
        FailureResult result = ResultFactory.toFailure(new ErrorResult(sb.toString(), 1));
        this.callback.invoke(result);
    }
}
