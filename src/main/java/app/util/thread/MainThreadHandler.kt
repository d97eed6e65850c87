/*
 * Creates asynchronous Handlers through reflection and keeps one executor built on a main-looper
 * handler. The executor is made when the companion initializes, and any exception while building
 * it leaves the executor null.
 */
package app.util.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal abstract class MainThreadHandler {

    companion object {
        private val mainExecutor: MainThreadExecutor? = runCatching {
            MainThreadExecutor(
                createHandler(Looper.getMainLooper()),
            )
        }.getOrNull()

        // Builds an asynchronous handler for the given looper where the platform allows it
        @JvmStatic
        fun createHandler(looper: Looper): Handler =
            when {
                // Below API 28, the hidden three-argument constructor is called with async true,
                // and a plain Handler is the fallback if that constructor is missing. From API 28,
                // createAsync is used. Other reflection errors propagate.
                Build.VERSION.SDK_INT < 28 ->
                    try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.java,
                        )
                            .newInstance(looper, null, true)
                    } catch (ignored: NoSuchMethodException) {
                        Handler(looper)
                    }
                else -> Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java,
                ).invoke(null, looper) as Handler
            }

        @Volatile
        private var choreographer: Choreographer? = null
    }
}
