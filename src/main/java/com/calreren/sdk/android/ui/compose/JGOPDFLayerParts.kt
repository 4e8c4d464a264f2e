package com.calreren.sdk.android.ui.compose

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.j_2
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.ServiceLocator
import com.calreren.sdk.ui.JGOPDFViewModel
import com.calreren.sdk.ui.compose.VisibilityViewState
import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// The pieces of JGOPDFLayerKt under the names its Java calls them by.

/** Which side of a page fills the space given: a vertical list's width, a horizontal list's height. */
enum class PageFit { WIDTH, HEIGHT }

/**
 * The renderer of the PDF at the state's url: a file or content URI is opened in place, any other
 * URL is fetched into the cache folder first. A URL that can't be opened is logged and gives none.
 */
class `JGOPDFLayerKt$JGOPDFLayer$renderer$2`(
    private val state: VisibilityViewState,
    private val logger: JGOLogger,
    private val scope: CoroutineScope,
    private val mutex: Mutex,
    completion: Continuation<*>?,
) : (MutableState<PdfRenderer?>, Continuation<Unit>) -> Any? {
    private val produce: suspend MutableState<PdfRenderer?>.() -> Unit = {
        val url = state.value.value as String?
        value = if (url == null) null else try {
            withContext(Dispatchers.IO) {
                val uri = Uri.parse(url)
                val descriptor = when (uri.scheme) {
                    "file" -> ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
                    "content" -> ServiceLocator.getState().platformInfo.application.contentResolver.openFileDescriptor(uri, "r")
                    else -> {
                        val file = File.createTempFile("pdf", ".pdf")
                        try {
                            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                        } finally {
                            file.delete()
                        }
                    }
                } ?: error("No file for $url")
                mutex.withLock {
                    try {
                        PdfRenderer(descriptor)
                    } catch (e: Exception) {
                        descriptor.close()
                        throw e
                    }
                }
            }
        } catch (e: Exception) {
            logger.error("JGOPDFLayer", e) { "Cannot open the PDF at $url" }
            null
        }
    }

    override fun invoke(scope: MutableState<PdfRenderer?>, continuation: Continuation<Unit>): Any? =
        produce.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/** The pages of a vertical list, each filling its width. */
class `JGOPDFLayerKt$JGOPDFLayer$1$1$1`(private val renderer: PdfRenderer, private val mutex: kotlinx.coroutines.sync.Mutex) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) =
        scope.items(renderer.pageCount) { JGOPDFLayerKt.PDFPage(renderer, mutex, it as Int, PageFit.WIDTH, currentComposer, 0) }
}

/** The pages of a horizontal list, each filling its height. */
class `JGOPDFLayerKt$JGOPDFLayer$1$1$2`(private val renderer: PdfRenderer, private val mutex: kotlinx.coroutines.sync.Mutex) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) =
        scope.items(renderer.pageCount) { JGOPDFLayerKt.PDFPage(renderer, mutex, it as Int, PageFit.HEIGHT, currentComposer, 0) }
}

/** A pager has one page a PDF page. */
class `JGOPDFLayerKt$JGOPDFLayer$1$1$pagerState$1`(private val renderer: PdfRenderer) : () -> Int {
    override fun invoke(): Int = renderer.pageCount
}

/** A vertical pager's page, filling its width. */
class `JGOPDFLayerKt$JGOPDFLayer$1$1$3`(private val renderer: PdfRenderer, private val mutex: kotlinx.coroutines.sync.Mutex) :
    Function4<Any?, Int, j_2, Int, Unit> {
    override fun invoke(pagerScope: Any?, page: Int, composer: j_2, changed: Int) =
        JGOPDFLayerKt.PDFPage(renderer, mutex, page, PageFit.WIDTH, composer, 0)
}

/** A horizontal pager's page, filling its height. */
class `JGOPDFLayerKt$JGOPDFLayer$1$1$4`(private val renderer: PdfRenderer, private val mutex: kotlinx.coroutines.sync.Mutex) :
    Function4<Any?, Int, j_2, Int, Unit> {
    override fun invoke(pagerScope: Any?, page: Int, composer: j_2, changed: Int) =
        JGOPDFLayerKt.PDFPage(renderer, mutex, page, PageFit.HEIGHT, composer, 0)
}

/** The layer again, for a recomposition. */
class `JGOPDFLayerKt$JGOPDFLayer$2`(private val viewModel: JGOPDFViewModel, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? = JGOPDFLayerKt.JGOPDFLayer(viewModel, composer as j_2, changed or 1)
}

/**
 * A page drawn into a bitmap at the screen's density, white below, while it holds the renderer
 * (which opens one page at a time), then shown.
 */
class `JGOPDFLayerKt$PDFPage$1`(
    private val pageFit: PageFit,
    private val pageIndex: Int,
    private val mutex: kotlinx.coroutines.sync.Mutex,
    private val renderer: PdfRenderer,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val bitmap = produceState<ImageBitmap?>(null, renderer, pageIndex) {
            value = mutex.withLock {
                renderer.openPage(pageIndex).use { page ->
                    val scale = Resources.getSystem().displayMetrics.densityDpi / 72f
                    Bitmap.createBitmap((page.width * scale).toInt(), (page.height * scale).toInt(), Bitmap.Config.ARGB_8888).also {
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }.asImageBitmap()
                }
            }
        }.value
        bitmap?.let {
            when (pageFit) {
                PageFit.WIDTH -> Image(it, "Page ${pageIndex + 1}", Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                PageFit.HEIGHT -> Image(it, "Page ${pageIndex + 1}", Modifier.fillMaxHeight(), contentScale = ContentScale.FillHeight)
            }
        }
        return Unit
    }
}

/** The page again, for a recomposition. */
class `JGOPDFLayerKt$PDFPage$2`(
    private val renderer: PdfRenderer,
    private val mutex: kotlinx.coroutines.sync.Mutex,
    private val pageIndex: Int,
    private val pageFit: PageFit,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? =
        JGOPDFLayerKt.PDFPage(renderer, mutex, pageIndex, pageFit, composer as j_2, changed or 1)
}
