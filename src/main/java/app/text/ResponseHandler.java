/*
 * Listener for a fetch lifecycle: overall start, progress as an int, error, loaded item list and
 * finish, plus fetch start, fetch finish, added and removed events for each ResponseField.
 */
package app.text;

import java.util.List;

import com.apollographql.apollo.api.ResponseField;
import perf.log.LogSink;

public interface ResponseHandler {
	void onAdded(ResponseField target, Object item);

	void onStart();

	void onProgress(int percent);

	void onError(Object error);

	void onItemsLoaded(List responses);

	void onFetchStarted(ResponseField target, LogSink logSink);

	void onFinish();

	void onRemoved(ResponseField target, Object item);

	void onFetchFinished(ResponseField target, LogSink logSink);
}
