package perf.log;

import android.util.Log;

import java.util.Locale;

/**
 * Performance logging. Messages are only written to logcat while {@link #enabled} is set.
 */
public final class PerfLogger {
	
	public final LogSink delegate;
	
	
	/**
	 * Every PerfLogger shares one LogSink. Creating it under the LogSink class lock stops two
	 * threads from each making their own.
	 */
	public PerfLogger() {
		LogSink sink;
		synchronized (LogSink.class) {
			if (LogSink.instance == null) {
				LogSink.instance = new LogSink(null);
			}
			sink = LogSink.instance;
		}
		this.delegate = sink;
	}
	
	
	/**
	 * Use volatile variable and double check lock so that only single instance is created.
	 */
	public static volatile PerfLogger	instance;
	/**
	 * Off by default, so every logging method does nothing until a caller sets this.
	 */
	public boolean enabled = false;
	
	
	/**
	 * Double-checked locking. The volatile field lets the unlocked null check see only a fully
	 * built instance.
	 */
	public static PerfLogger getInstance() {
		if (instance == null) {
			synchronized (PerfLogger.class) {
				if (instance == null) {
					instance = new PerfLogger();
				}
			}
		}
		return instance;
	}
	
	public final void flush() {
	}
	
	public final void debug(String format, Object... args) {
		if (enabled) {
			// Debug messages are formatted but not written anywhere.
			String.format(Locale.ENGLISH, format, args);
		}
	}
	
	public final void error(String format, Object... args) {
		if (enabled) {
			String message = String.format(Locale.ENGLISH, format, args);
			Log.e("FirebasePerformance", message);
		}
	}
	
	public final void info(String format, Object... args) {
		if (enabled) {
			String message = String.format(Locale.ENGLISH, format, args);
			Log.i("FirebasePerformance", message);
		}
	}
	
	public final void warn(String message) {
		if (enabled) {
			Log.w("FirebasePerformance", message);
		}
	}
	
	public final void warnFormatted(String format, Object... args) {
		if (enabled) {
			String message = String.format(Locale.ENGLISH, format, args);
			Log.w("FirebasePerformance", message);
		}
	}
}
