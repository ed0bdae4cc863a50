package kr.co.belrolor.ebook.cpviewer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.epub.pagemap.BookChapters
import app.util.AppPreferences
import app.viewer.callbacks.ReaderTouchListener
import app.viewer.callbacks.ReaderViewModel
import app.viewer.callbacks.UtteranceListener
import binding.PdfViewBinding
import com.radaee.pdf.Document
import com.radaee.reader.AlPdfLayoutView
import com.radaee.reader.DrawType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.belrolor.ebook.ui.module.BaseFragment
import kr.co.belrolor.lib.widget.ButtonHeader
import pdf.PenToolbar
import pdfsync.AnnotationSyncManager

/**
 * The PDF viewer screen: the document view with its menu overlay (a tap toggles it), page moves,
 * the pen setting, and reading the page aloud sentence by sentence.
 */
class CremaPDFMainFragment : BaseFragment() {
    companion object {
        /** Sentences of a page's text: split after . ? ! and at line ends, blanks dropped. */
        @JvmStatic
        fun splitSentences(text: String): ArrayList<String> {
            val sentences = ArrayList<String>()
            for (part in text.split(Regex("(?<=[.?!])\\s+|\\n"))) {
                val sentence = part.trim()
                if (sentence.isNotEmpty()) {
                    sentences.add(sentence)
                }
            }
            return sentences
        }
    }

    @JvmField
    var binding: PdfViewBinding? = null
    @JvmField
    var document: Document? = null
    @JvmField
    var penToolbar: PenToolbar? = null
    /** 0-based page shown. */
    @JvmField
    var currentPage: Int = 0
    /** selectedLine is the sentence being read aloud. */
    @JvmField
    val chapters: BookChapters = BookChapters()
    /** Text of each page shown, as the view reports it for reading aloud. */
    @JvmField
    var pageTexts: ArrayList<String>? = null
    /** Which of pageTexts is read (1 for the right page in dual-page view). */
    @JvmField
    var pageIndex: Int = 0
    @JvmField
    var textToSpeech: TextToSpeech? = null
    @JvmField
    var ttsStarting: Boolean = false
    @JvmField
    var ttsStopped: Boolean = false
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField
    var drawType: DrawType = DrawType.DRAW
    @JvmField
    var drawValue: Int = 0
    @JvmField
    var eraserMode: AlPdfLayoutView.EraserMode = AlPdfLayoutView.EraserMode.STROKE

    val viewModel: ReaderViewModel by activityViewModels()
    val annotationSyncManager: AnnotationSyncManager = AnnotationSyncManager()
    val viewerActivity: ViewerActivity
        get() = requireActivity() as ViewerActivity

    fun requireViewerActivity(): ViewerActivity = viewerActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pdfBinding = PdfViewBinding.create(requireContext())
        binding = pdfBinding
        pdfBinding.pdfView.setOnTouchListener(ReaderTouchListener(0, this))
        return pdfBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = viewModel.requireBookInfo().bookInfoRecord.savePath
        viewLifecycleOwner.lifecycleScope.launch {
            val doc = withContext(Dispatchers.IO) { Document().takeIf { it.Open(path, null) == 0 } }
            val pdfBinding = binding ?: return@launch
            if (doc == null) {
                viewerActivity.closeViewer()
                return@launch
            }
            document = doc
            // The layout needs the view's size, known once the view is laid out.
            pdfBinding.pdfView.post {
                pdfBinding.pdfView.m_layout.vOpen(doc, pdfBinding.pdfView.width, pdfBinding.pdfView.height)
                moveToPage((currentPage + 1).toString())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        textToSpeech?.shutdown()
        textToSpeech = null
        document?.Close()
        document = null
        binding = null
    }

    /** Shows or hides the menu overlay. */
    fun showMenu(show: Boolean) {
        binding?.menuOverlay?.toolbar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Moves to the page of a 1-based page number; numbers outside the document are ignored. */
    fun moveToPage(pageNo: String) {
        val doc = document ?: return
        val page = (pageNo.toIntOrNull() ?: return) - 1
        if (page < 0 || page >= doc.GetPageCount()) {
            return
        }
        currentPage = page
        val layout = binding?.pdfView?.m_layout ?: return
        layout.vSetY(layout.vGetPage(page).GetY())
        refreshView()
    }

    fun refreshView() {
        binding?.pdfView?.invalidate()
    }

    fun isDualPage(): Boolean = viewModel.twoPage.value

    /** Stops any sentence being read, before reading starts again. */
    fun prepareSpeech() {
        textToSpeech?.stop()
        ttsStopped = false
    }

    fun initTextToSpeech() {
        ttsStarting = true
        textToSpeech = TextToSpeech(requireContext()) { status ->
            ttsStarting = false
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech?.setOnUtteranceProgressListener(UtteranceListener(0, this))
                speakCurrent(true)
            }
        }
    }

    /** Reads the selected sentence of the page text; flush drops what is still queued. */
    fun speakCurrent(flush: Boolean) {
        val texts = pageTexts ?: return
        val sentences = splitSentences(texts.getOrNull(pageIndex) ?: return)
        val sentence = sentences.getOrNull(chapters.selectedLine) ?: return
        textToSpeech?.speak(sentence, if (flush) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD, null, "pdf_tts_" + chapters.selectedLine)
    }

    fun speakNext() {
        chapters.selectedLine++
        speakCurrent(false)
    }

    fun stopSpeech() {
        ttsStopped = true
        textToSpeech?.stop()
    }

    /** Lets go of the pen tool, so selecting it again takes the new setting. */
    fun prepareDrawChange() {
        penToolbar?.currentButton?.isSelected = false
    }

    /** After a tool button changed: the tool bar's selected button becomes its current tool, and the view redraws. */
    fun refreshPenState() {
        val toolbar = penToolbar
        if (toolbar != null) {
            toolbar.currentButton = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
                .filterIsInstance<ButtonHeader>().firstOrNull { it.isSelected }
        }
        refreshView()
    }

    /** Sets the pen tool's value (its colour); save keeps it for the next time. */
    fun applyDrawSetting(type: DrawType, value: Int, save: Boolean) {
        drawType = type
        drawValue = value
        if (save) {
            AppPreferences.putInt(value, "KEY_PDF_" + type.name)
        }
    }

    override fun setKeyDown() {
        moveToPage((currentPage + 2).toString())
    }

    override fun setKeyDownBottom() {
        moveToPage((currentPage + 2).toString())
    }

    override fun setKeyUp() {
        moveToPage(currentPage.toString())
    }

    override fun setKeyUpTop() {
        moveToPage(currentPage.toString())
    }
}
