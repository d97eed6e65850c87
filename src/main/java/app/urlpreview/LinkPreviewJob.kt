package app.urlpreview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The scope one link preview loads and binds in (on the main thread; the page is read on IO). */
class LinkPreviewJob(@JvmField val state: LinkPreviewState) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
}
