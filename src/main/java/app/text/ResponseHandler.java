package app.text;

import java.util.List;

import app.core.ActionTarget;
import perf.log.LogSink;

/**
 * Progress arrives as a percentage; fetch start and finish also receive a LogSink.
 */
public interface ResponseHandler {
	void onAdded(ActionTarget target, Object item);

	void onStart();

	void onProgress(int percent);

	void onError(Object error);

	void onItemsLoaded(List responses);

	void onFetchStarted(ActionTarget target, LogSink logSink);

	void onFinish();

	void onRemoved(ActionTarget target, Object item);

	void onFetchFinished(ActionTarget target, LogSink logSink);
}
