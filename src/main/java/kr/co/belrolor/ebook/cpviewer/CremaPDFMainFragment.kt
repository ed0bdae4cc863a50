package kr.co.belrolor.ebook.cpviewer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.epub.pagemap.BookChapters
import app.util.AppPreferences
import app.viewer.callbacks.ReaderTouchListener
import app.viewer.callbacks.ReaderViewModel
import app.viewer.callbacks.UtteranceListener
import binding.EraserMenuBinding
import binding.PdfViewBinding
import com.keph.crema.module.db.`object`.BookAnnotation
import com.radaee.pdf.Document
import dialogs.PenSettingDialog
import drawing.DrawingController
import com.radaee.reader.AlPdfLayoutView
import com.radaee.reader.DrawType
import com.radaee.reader.PDFLayoutView
import com.radaee.reader.PdfAnnotationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.belrolor.ebook.ui.module.BaseFragment
import kr.co.belrolor.lib.widget.ButtonHeader
import pdf.PenToolbar
import pdfsync.AnnotationSyncManager
import settings.EnvSetting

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

        /** The text with the first token turned into a blank. */
        @JvmStatic
        fun removeToken(text: String, token: String): String {
            val index = text.indexOf(token)
            return if (index < 0) text else text.substring(0, index) + " " + text.substring(index + token.length)
        }

        /** The PDF viewer's settings, kept in "pdf_env_setting". */
        @JvmStatic
        fun loadConfig(context: Context): EnvSetting {
            val prefs = context.getSharedPreferences("pdf_env_setting", Context.MODE_PRIVATE)
            val config = EnvSetting()
            config.loadFrom(prefs)
            config.loadFromContext(prefs, context)
            return config
        }
    }

    @JvmField
    var binding: PdfViewBinding? = null
    @JvmField
    var document: Document? = null
    @JvmField
    var penToolbar: PenToolbar? = null
    /** Pen and eraser buttons of penToolbar. */
    @JvmField
    var eraserMenuBinding: EraserMenuBinding? = null
    /** The pen setting dialog while it is open. */
    @JvmField
    var penPopup: PenSettingDialog? = null
    /** Page to move to once the document is shown; -1 none. */
    @JvmField
    var pendingPage: Int = -1
    @JvmField
    var documentLoaded: Boolean = false
    @JvmField
    val annotationManager: PdfAnnotationManager = PdfAnnotationManager()
    /** The text handed to the read-aloud task picks a page instead of being read. */
    @JvmField
    var pageJumpMode: Boolean = false
    /** Page to go back to after the page jump; -1 none. */
    @JvmField
    var restorePage: Int = -1
    /** Value waiting for the next relayout; -1 none. */
    @JvmField
    var pendingValue: Int = -1
    @JvmField
    val pendingRelayout: PendingRelayout = PendingRelayout()
    /** Read-aloud parameters; the utterance id is the text read. */
    @JvmField
    val utteranceParams: HashMap<String, String> = HashMap()
    @JvmField
    var speechQueued: Boolean = false
    @JvmField
    var speechPending: Boolean = false

    /** Value the view takes at its next relayout (-1 none). */
    class PendingRelayout {
        @JvmField
        var value: Int = -1
    }

    /** The document view, which holds the text selection. */
    val pdfReader: AlPdfLayoutView
        get() = binding!!.pdfView

    /** The view's page changes select the page and store the reading position. */
    @JvmField
    val layoutListener = PDFLayoutView.PDFLayoutListener { page -> onPageSelected(page, 0, true) }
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
    /** Reading-aloud mode; 0 is off. */
    @JvmField
    var ttsMode: Int = 0
    /** Index of the sentence read aloud; -1 when none. */
    @JvmField
    var ttsIndex: Int = -1
    /** Speech rate of reading aloud (1.0 normal). */
    @JvmField
    var speechRate: Float = 1.0f
    /** The chosen voice is one of the bundled AI voices, not the device's engine. */
    @JvmField
    var ttsEngineMatched: Boolean = false
    /** The device's engine came up (TtsInitListener). */
    @JvmField
    var ttsReady: Boolean = false
    /** Reading timer: seconds left, counted down once a second by its thread while running and not paused. */
    @JvmField
    var remainingSeconds: Int = 0
    @JvmField
    var timerRunning: Boolean = false
    @JvmField
    var timerPaused: Boolean = false
    @JvmField
    var timerThread: Thread? = null
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField
    var drawType: DrawType = DrawType.DRAW
    @JvmField
    var drawValue: Int = 0
    @JvmField
    var eraserMode: AlPdfLayoutView.EraserMode = AlPdfLayoutView.EraserMode.STROKE
    /** Separate hour, minute and second views of the reading timer, where the layout has them. */
    @JvmField
    var hourText: TextView? = null
    @JvmField
    var minuteText: TextView? = null
    @JvmField
    var secondText: TextView? = null
    /** The book's highlights by page key (0-based page + 1, as text). */
    @JvmField
    val annotationMap: HashMap<String, ArrayList<BookAnnotation>> = HashMap()
    /** The post-it drawing layer, while one is open. */
    @JvmField
    var drawingController: DrawingController? = null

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

    /** Shows a highlight's text with its memo. */
    fun showMemo(text: String?, memo: String?) {
        AlertDialog.Builder(requireContext())
            .setTitle(text)
            .setMessage(memo)
            .setPositiveButton("확인", null)
            .show()
    }

    /** Asks for the memo of the tapped highlight and stores it with the highlight's annotation. */
    fun openNoteInput() {
        val highlight = binding?.pdfView?.highlightManager?.currentHighlight
        val input = EditText(requireContext())
        input.setText(highlight?.memo)
        AlertDialog.Builder(requireContext())
            .setView(input)
            .setPositiveButton("확인") { _, _ ->
                val memo = input.text.toString()
                if (highlight != null) {
                    highlight.memo = memo
                    val annotation = annotationMap[(highlight.chapterNum + 1).toString()]?.firstOrNull {
                        it.chapterNo == highlight.chapterNum.toString() && it.startPath == highlight.startIndex.toString() &&
                            it.endPath == highlight.endIndex.toString()
                    }
                    if (annotation != null) {
                        annotation.memo = memo
                        dbHelper.updateBookAnnotation(annotation)
                    }
                }
            }
            .setNegativeButton("취소", null)
            .show()
    }

    /** Reloads the stored drawings of the page shown and redraws the drawing layer. */
    fun refreshDrawings() {
        val controller = drawingController ?: return
        val drawings = controller.session.drawings
        drawings.clear()
        drawings.addAll(dbHelper.selectBookDrawingList(viewModel.requireBookInfo().bookInfoRecord.ebookId, currentPage.toString()))
        controller.viewBinding.drawingView.invalidate()
    }

    /** Shares the selected text through the chooser, or toClipboard copies it. */
    fun shareText(text: String?, title: String?, toClipboard: Boolean) {
        if (toClipboard) {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(title, text))
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title)
        }
        startActivity(Intent.createChooser(intent, null))
    }

    fun isDualPage(): Boolean = viewModel.twoPage.value

    /**
     * The view now shows page: its text is taken for reading aloud from the first sentence of side
     * (1 the right page of a spread); save also stores the reading position.
     */
    fun onPageSelected(page: Int, side: Int, save: Boolean) {
        currentPage = page
        pageTexts = binding?.pdfView?.curPageText?.let { ArrayList(it.asList()) }
        pageIndex = side
        chapters.selectedLine = 0
        if (save) {
            val count = document?.GetPageCount() ?: 0
            viewModel.saveReadingProgress(page, count, 0, page == count - 1)
        }
    }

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
                textToSpeech?.setSpeechRate(speechRate)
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

    /** The read-aloud bar shows while reading aloud, with the speed. */
    fun refreshTtsViews() {
        val bar = binding?.ttsBar ?: return
        bar.root.visibility = if (textToSpeech != null && !ttsStopped) View.VISIBLE else View.GONE
        bar.speedText.text = "${speechRate}x"
    }

    /** After reading aloud ended: reading starts again at the page's first sentence, and the bar and page redraw. */
    fun restoreReadingState() {
        chapters.selectedLine = 0
        refreshTtsViews()
        refreshView()
    }

    /** Context the TTS service connection is made with. */
    val ttsContext: Context
        get() = requireContext()

    /** Reading aloud can't start: there is no engine. The reading state goes back to stopped. */
    fun onTtsUnavailable() {
        ttsStarting = false
        ttsReady = false
        ttsStopped = true
    }

    fun stopSpeech() {
        ttsStopped = true
        textToSpeech?.stop()
    }

    /** Keeps the screen on and sets the viewer's own brightness, as the settings say. */
    fun applyConfig(config: EnvSetting) {
        binding?.root?.keepScreenOn = config.keepScreenOn
        if (config.userBrightness) {
            viewerActivity.setScreenBrightness(config.brightness)
        }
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
