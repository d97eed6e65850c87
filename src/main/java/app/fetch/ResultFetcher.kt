package app.fetch

import app.calls.CallExecutor

class ResultFetcher(private val source: ResultSource) {
    // Prepares the call from the source, awaits it and returns its result.
    suspend fun fetch(): Any? {
        // Nothing here catches errors, so failures from prepare, await or result reach the caller.
        return CallExecutor.await(source.prepare()).result()
    }
}
