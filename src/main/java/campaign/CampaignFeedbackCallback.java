/*
 * Handles HTTP replies for two campaign operations, chosen by mode. Mode 0 turns a JSON array body
 * into a campaign list. Any other mode treats the body as a split-feedback reply and uploads the
 * feedback data in numbered chunks. Each path reports its outcome through the shared callback, and
 * errors are wrapped as ErrorResult failures through ResultFactory. payload and config hold
 * objects whose types depend on mode, so they are cast where used, and request only supplies its
 * URL to error messages.
 */
package campaign;

import android.util.AndroidRuntimeException;

import androidx.fragment.app.z_2;

import app.network2.ErrorResponse;
import app.network2.PostRequest;
import app.network2.Request;
import app.network2.Response;
import app.network2.RequestSender;
import app.network2.ResponseCallback;
import app.network2.SenderRef;

import kotlin.jvm.internal.Intrinsics;

import results.CampaignResult;
import results.ErrorResult;
import results.FailureResult;
import results.SuccessResult;

import kotlin.jvm.functions.Function1;

import submission.PayloadChunker;
import submission.SplitFeedback;

import java.util.ArrayList;
import java.util.Iterator;

import ranges.IntIterator;
import kotlin.ranges.IntRange;

import utils.CodeUtils;

import holders.ResponseHolder;

import resultutil.ResultFactory;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.text.StringsKt;

import errors.ErrorText;

import kotlin.collections.CollectionsKt;

import payloads.FeedbackPayload;
import payloads.PayloadBuilder;

public final class CampaignFeedbackCallback implements ResponseCallback {
    /**
     * Selects the branch in onSuccess and onError: 0 for the campaign list, any other value for
     * feedback submission; the shown constructor sets it to 1.
     */
    public final int mode;
    /**
     * In mode 0 this is an ActivityUpdater used to parse campaigns; otherwise it is the
     * PayloadChunker that supplies the chunk size, the sender and the request builder.
     */
    public final Object payload;
    /**
     * In mode 0 this is the app id string used in error text; otherwise it is the FeedbackPayload
     * whose data is uploaded.
     */
    public final Object config;
    /**
     * Receives the CampaignResult; each branch of onSuccess and onError invokes it once.
     */
    public final Function1 callback;
    public final Request request;

    @Override
    public final void onSuccess(Response response) throws JSONException {
        switch (mode){
            case 0:{
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    String body = response.getBody();
                    CampaignResult result;
                    // A null body is a failure with code 0, while an empty array is not an error
                    // and yields a success with an empty list.
                    if (body != null) {
                        ArrayList campaigns = new ArrayList();
                        JSONArray array = new JSONArray(body);
                        if (array.length() != 0) {
                            ArrayList items = new ArrayList();
                            int length = array.length();
                            // Every element must be a JSON object, because getJSONObject throws
                            // JSONException otherwise, and the whole reply then becomes a failure
                            // rather than skipping that element.
                            for (int index = 0; index < length; index++) {
                                items.add(array.getJSONObject(index));
                            }

                            // The raw objects go to ActivityUpdater.parseCampaigns with payload as
                            // the updater, and the campaigns it returns fill the result list.
                            campaigns.addAll(ActivityUpdater.parseCampaigns((ActivityUpdater) this.payload, items));
                        }

                        result = new SuccessResult(campaigns);
                    } else {
                        result = ResultFactory.toFailure(new ErrorResult("UbResponse to get list of campaigns has body parameter null", 0));
                    }
                    this.callback.invoke(result);
                } catch (JSONException exception) {
                    StringBuilder message = new StringBuilder();
                    message.append("Parsing campaigns triggered exception ");
                    message.append(exception);
                    FailureResult failure = ResultFactory.toFailure(new ErrorResult(message.toString(), 0));
                    callback.invoke(failure);
                }
                break;
            }
            default:{
                Intrinsics.checkNotNullParameter(response, "response");
                String body = response.getBody();
                CampaignResult result;
                if (body != null) {
                    // SplitFeedback is built from the body before the data check, so both the
                    // chunked and the non-chunked paths report it on success.
                    SplitFeedback splitFeedback = new SplitFeedback(body);
                    String data = ((FeedbackPayload) this.config).data;
                    // Only non-null, non-blank data starts an upload; blank data goes straight to
                    // a plain success.
                    if (data != null && !StringsKt.isBlank(data)) {
                        PayloadChunker chunker = (PayloadChunker) payload;
                        // Split the data into pieces of chunkSize characters; the last piece may be shorter
                        ArrayList chunks = new ArrayList();
                        int length = data.length();
                        int chunkSize = chunker.chunkSize;
                        // Example: 10 characters with chunkSize 4 give fullChunks 2 and remainder
                        // 2, so offsets 0 and 4 yield two 4-character chunks and substring(8)
                        // yields the last 2. chunkSize must be positive, because zero makes this
                        // division throw ArithmeticException, which escapes onSuccess.
                        int fullChunks = length / chunkSize;
                        int remainder = length % chunkSize;
                        if (fullChunks > 0) {
                            // Offsets 0, chunkSize, 2*chunkSize and so on, stopping before
                            // fullChunks*chunkSize, are collected first, and then each offset is
                            // cut into a substring.
                            IntRange range = CodeUtils.until(0, fullChunks);
                            // collectionSizeOrDefault only sets the list's starting capacity and
                            // does not change its contents.
                            int capacity = CollectionsKt.collectionSizeOrDefault(range, 10);
                            ArrayList<Integer> offsets = new ArrayList<>(capacity);
                            IntIterator rangeIterator = range.iterator();
                            while (rangeIterator.hasNext) {
                                offsets.add(Integer.valueOf(rangeIterator.nextInt() * chunkSize));
                            }
                            for (Number offset : offsets) {
                                int start = offset.intValue();
                                String chunk = data.substring(start, start + chunkSize);
                                Intrinsics.checkNotNullExpressionValue(chunk, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                chunks.add(chunk);
                            }
                        }
                        if (remainder > 0) {
                            // The tail starts right after the last full chunk and runs to the end
                            // of the data.
                            String chunk = data.substring(fullChunks * chunkSize);
                            Intrinsics.checkNotNullExpressionValue(chunk, "(this as java.lang.String).substring(startIndex)");
                            chunks.add(chunk);
                        }

                        CampaignResult chunkResult;
                        try {
                            Iterator tag = chunks.iterator();
                            // Chunk indexes start at 1 and rise by one for each chunk sent, in
                            // data order; every chunk carries splitFeedback.hash and id and the
                            // flag false.
                            int chunkIndex = 1;
                            while (tag.hasNext()) {
                                String next = (String) tag.next();
                                Intrinsics.checkNotNullExpressionValue(next, "chunk");
                                SenderRef httpResponseHandler = chunker.httpSender;
                                PayloadBuilder httpSendInteractor = chunker.payloadBuilder;
                                PostRequest httpRequest = httpSendInteractor.build(PayloadChunker.createChunk(splitFeedback.hash, splitFeedback.id, chunkIndex, next, false));
                                ResponseHolder sessionStorage = new ResponseHolder();
                                ((RequestSender) httpResponseHandler).send(httpRequest, sessionStorage);
                                chunkIndex++;
                            }
                            // A final empty chunk marks the end of the submission
                            PostRequest lastRequest = chunker.payloadBuilder.build(PayloadChunker.createChunk(splitFeedback.hash, splitFeedback.id, chunkIndex, "", true));
                            ResponseHolder lastStorage = new ResponseHolder();
                            ((RequestSender) chunker.httpSender).send(lastRequest, lastStorage);
                            chunkResult = new SuccessResult("Submit screenshot succeeded");
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                            StringBuilder message = new StringBuilder();
                            message.append("Handle screenshot submission: ");
                            message.append(ErrorText.MESSAGE);
                            chunkResult = ResultFactory.toFailure(new ErrorResult(message.toString(), 0));
                        } catch (AndroidRuntimeException exception) {
                            String localizedMessage = exception.getLocalizedMessage();
                            Intrinsics.checkNotNullExpressionValue(localizedMessage, "exception.localizedMessage");
                            chunkResult = ResultFactory.toFailure(new ErrorResult(localizedMessage, 1));
                        }

                        CampaignResult submissionResult;
                        // A successful upload is reported as a success carrying splitFeedback
                        // rather than the status string, and a failure passes its error through
                        // unchanged.
                        if (chunkResult instanceof SuccessResult) {
                            String successMessage = (String) ((SuccessResult) chunkResult).result;
                            submissionResult = new SuccessResult(splitFeedback);
                        } else {
                            if (!(chunkResult instanceof FailureResult)) {
                                // Any result type other than success or failure throws z_2.
                                throw new z_2();
                            }

                            submissionResult = ResultFactory.toFailure(((FailureResult) chunkResult).error);
                        }

                        this.callback.invoke(submissionResult);
                        // Returning here keeps the callback from also receiving the plain success
                        // below.
                        return;
                    }

                    // Reached only when no chunked upload ran; the callback then gets a single
                    // success with splitFeedback.
                    result = new SuccessResult(splitFeedback);
                } else {
                    // In this mode a null body is a failure with code 1, and the message adds the
                    // response message, the request URL and the status code.
                    StringBuilder message = new StringBuilder();
                    message.append("Submit passive form feedback body response empty. Server error ");
                    message.append(response.getMessage());
                    message.append(", request: ");
                    message.append(this.request.getUrl());
                    message.append(", code: ");
                    message.append(response.getStatusCode());
                    result = ResultFactory.toFailure(new ErrorResult(message.toString(), 1));
                }

                this.callback.invoke(result);
                break;
            }
        }

    }

    @Override
    public final void onError(ErrorResponse error) {
        // statusCode is an Integer; if it is null, StringBuilder appends the text null.
        Integer errorCode = error.statusCode;
        String errorMessage = error.message;
        switch (mode){
            // For the campaign list, config is cast to String as the app id, so in mode 0 it must
            // be a String or null.
            case 0:{
                StringBuilder message = new StringBuilder();
                message.append("Get campaigns with appId ");
                message.append((String) config);
                message.append(". Server error ");
                message.append(errorMessage);
                message.append(", request: ");
                message.append(request.getUrl());
                message.append(", code: ");
                message.append(errorCode);
                // Server errors use code 1 in both modes, matching the null-body feedback failure
                // in onSuccess.
                FailureResult result = ResultFactory.toFailure(new ErrorResult(message.toString(), 1));
                this.callback.invoke(result);
                break;
            }
            default:{
                StringBuilder message = new StringBuilder();
                message.append("Submit passive form feedback failed. Server error ");
                message.append(errorMessage);
                message.append(", request: ");
                message.append(request.getUrl());
                message.append(", code: ");
                message.append(errorCode);
                FailureResult result = ResultFactory.toFailure(new ErrorResult(message.toString(), 1));
                this.callback.invoke(result);
                break;
            }
        }

    }

    /**
     * The arguments map by position: the chunker becomes payload, the feedback request becomes
     * config and the PostRequest becomes request. mode is fixed at 1, so this instance takes the
     * feedback branches.
     */
    public CampaignFeedbackCallback(PayloadChunker smppTransceiver, FeedbackPayload request, Function1 callback, PostRequest payload) {
        mode = 1;
        this.payload = smppTransceiver;
        this.config = request;
        this.callback = callback;
        this.request = payload;
    }
}
