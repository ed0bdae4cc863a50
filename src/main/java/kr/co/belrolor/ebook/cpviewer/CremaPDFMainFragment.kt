package kr.co.belrolor.ebook.cpviewer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.epub.pagemap.BookChapters
import app.pdf.TapeSettings
import app.util.AppPreferences
import app.viewer.binding.MenuBinding
import app.viewer.callbacks.ActionClickListener
import app.viewer.callbacks.ActivityViewModelSource
import app.viewer.callbacks.AnnotationPopupListener
import app.viewer.callbacks.BottomSheetShowListener
import app.viewer.callbacks.ColorMenuClickListener
import app.viewer.callbacks.DelayedViewerTask
import app.viewer.callbacks.DialogChoiceClickListener
import app.viewer.callbacks.OutlineCollector
import app.viewer.callbacks.PageChoiceDialogListener
import app.viewer.callbacks.PageJumpDialogListener
import app.viewer.callbacks.PageLayoutChooser
import app.viewer.callbacks.PdfTaskRunnable
import app.viewer.callbacks.ReaderTouchListener
import app.viewer.callbacks.ReaderViewModel
import app.viewer.callbacks.SpeechOrPageJumpTask
import app.viewer.callbacks.SpeechRateListener
import app.viewer.callbacks.ToolLongClickListener
import app.viewer.callbacks.TtsInitListener
import app.viewer.callbacks.UnDrmPdfStream
import app.viewer.callbacks.UtteranceListener
import app.viewer.callbacks.ViewAnimatorListener
import app.viewer.callbacks.ViewerListener
import app.viewer.callbacks.ViewerObserver
import app.viewer.callbacks.ViewerTask
import binding.EraserMenuBinding
import binding.PdfViewBinding
import com.bdb.UnDrmHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.keph.crema.module.db.`object`.BookAnnotation
import com.keph.crema.module.db.`object`.BookDrawing
import com.radaee.pdf.Document
import com.radaee.reader.AlPdfLayoutView
import com.radaee.reader.DrawType
import com.radaee.reader.PDFLayoutView
import com.radaee.reader.PdfAnnotationManager
import com.radaee.reader.PdfHighlightManager
import com.radaee.reader.PdfInkManager
import dialogs.PenSettingDialog
import drawing.DrawingController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.belrolor.ebook.ColorPickerDialog
import kr.co.belrolor.ebook.SpeedSettingDialog
import kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment
import kr.co.belrolor.ebook.ui.module.BaseFragment
import kr.co.belrolor.lib.widget.ButtonHeader
import pdf.PenToolbar
import pdfsync.AnnotationSyncManager
import settings.EnvSetting
import java.util.UUID

/**
 * The PDF viewer screen: the document view with its menu overlay (a tap toggles it), page moves,
 * the list dialog, highlights with memos and sharing, the pen, tape and eraser tools, the reading
 * timer, and reading the page aloud sentence by sentence.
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

        /** Tape and eraser widths (points) by the index their setting popups store. */
        private val TAPE_WIDTHS = floatArrayOf(8f, 16f, 24f)
        private val ERASER_WIDTHS = floatArrayOf(5f, 10f, 20f)
    }

    @JvmField
    var binding: PdfViewBinding? = null
    @JvmField
    var document: Document? = null
    /** The DRM stream the open document reads from; closed with the document. */
    private var documentStream: AutoCloseable? = null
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
    /** The text handed to the read-aloud task is a selection to read from, not a sentence to read. */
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

    /** Each open of the document reports here: 0, or the engine's error code (ViewerObserver kind 1). */
    @JvmField
    val openResult: MutableLiveData<Int> = MutableLiveData()
    /** Ids of tapes deleted from the book, taken off the pages by ViewerObserver. */
    @JvmField
    val deletedTapes: MutableLiveData<List<String>> = MutableLiveData()
    /** The document's outline, collected by the list dialog on first use. */
    @JvmField
    val outline: OutlineCollector = OutlineCollector()
    /** Where the annotation popups show, and the popups open. */
    @JvmField
    val popupState: ViewerState = ViewerState()

    /** The document view, which holds the text selection. */
    val pdfReader: AlPdfLayoutView
        get() = binding!!.pdfView

    /** What the document view reports: page changes, taps, selections and annotation changes. */
    @JvmField
    val layoutListener = object : PDFLayoutView.PDFLayoutListener {
        override fun OnPDFPageChanged(pageno: Int) = onPageSelected(pageno, 0, true)
        override fun OnPDFBlankTapped() = showMenu(true)
        override fun OnPDFAnnotTapped(x: Float, y: Float) = showContextMenu(x, y, false)
        override fun OnPDFSelectEnd(x: Float, y: Float) = showContextMenu(x, y, true)
        override fun OnPDFPageModified(pageno: Int) = saveAnnotations(pageno)
    }
    /** 0-based page shown; -1 until the document opens at the last page read. */
    @JvmField
    var currentPage: Int = -1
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
    /** The pen's colour. */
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

    val viewModel: ReaderViewModel by ViewModelLazy(
        ReaderViewModel::class,
        @Suppress("UNCHECKED_CAST") (ActivityViewModelSource(this, 0) as () -> ViewModelStore),
        @Suppress("UNCHECKED_CAST") (ActivityViewModelSource(this, 2) as () -> androidx.lifecycle.ViewModelProvider.Factory),
        @Suppress("UNCHECKED_CAST") (ActivityViewModelSource(this, 1) as () -> CreationExtras)
    )
    val annotationSyncManager: AnnotationSyncManager = AnnotationSyncManager()
    val viewerActivity: ViewerActivity
        get() = requireActivity() as ViewerActivity

    fun requireViewerActivity(): ViewerActivity = viewerActivity

    private val ebookId: String
        get() = viewModel.requireBookInfo().bookInfoRecord.ebookId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pdfBinding = PdfViewBinding.inflate(inflater, container)
        binding = pdfBinding
        val menu = pdfBinding.menuOverlay
        menu.root.setOnTouchListener(ReaderTouchListener(0, this))
        menu.backButton.setOnClickListener { viewerActivity.onBackPressedDispatcher.onBackPressed() }
        menu.timerButton.setOnClickListener { askTimer() }
        menu.tocButton.setOnClickListener { openList(false) }
        menu.searchButton.setOnClickListener { openList(true) }
        menu.drawingsButton.setOnClickListener { openDrawings() }
        menu.ttsButton.setOnClickListener { startReading() }
        menu.pageInfo.setOnClickListener { viewerActivity.showPageDialog() }
        menu.pageSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) = askPage(seekBar.progress)
        })
        penToolbar = menu.penToolbar
        menu.penToolbar.currentButton = menu.penButton
        eraserMenuBinding = EraserMenuBinding(menu.penToolbar, menu.penButton, menu.eraserButton)
        menu.penButton.setOnClickListener { selectTool(menu.penButton) { pdfReader.PDFSetInk(it) } }
        menu.tapeButton.setOnClickListener { selectTool(menu.tapeButton) { pdfReader.PDFSetTape(it) } }
        menu.eraserButton.setOnClickListener { selectTool(menu.eraserButton) { pdfReader.PDFSetErase(it) } }
        menu.penButton.setOnLongClickListener(ToolLongClickListener(this, 0))
        menu.tapeButton.setOnLongClickListener(ToolLongClickListener(this, 1))
        menu.eraserButton.setOnLongClickListener(ToolLongClickListener(this, 2))
        val tts = pdfBinding.ttsBar
        tts.playButton.setOnClickListener { startReading() }
        tts.stopButton.setOnClickListener { stopSpeech() }
        tts.closeButton.setOnClickListener { DelayedViewerTask(this, false, 0).run() }
        tts.speedButton.setOnClickListener {
            tts.controlLayout.visibility = View.GONE
            tts.speedLayout.visibility = View.VISIBLE
            val dialog = SpeedSettingDialog()
            dialog.speedChangeListener = SpeechRateListener(this, false)
            pushDialogFragment(dialog, "SpeedSettingDialog")
        }
        return pdfBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.menuOverlay?.titleText?.text = viewModel.requireBookInfo().purchaseRecord.title
        openResult.observe(viewLifecycleOwner, ViewerObserver(this, 1))
        deletedTapes.observe(viewLifecycleOwner, ViewerObserver(this, 3))
        openDocument(null)
    }

    /**
     * Opens the book file through the DRM helper's stream, with the password the reader gave (null
     * at first); the result goes to openResult.
     */
    fun openDocument(password: String?) {
        val path = viewModel.requireBookInfo().bookInfoRecord.savePath
        showLoadingDialog()
        viewLifecycleOwner.lifecycleScope.launch {
            val doc = Document()
            var opened: AutoCloseable? = null
            val result = withContext(Dispatchers.IO) {
                try {
                    val stream = UnDrmHelper().openStream(path)
                    val code = doc.OpenStream(UnDrmPdfStream(stream), password)
                    if (code == 0) opened = stream else stream.close()
                    code
                } catch (e: java.io.IOException) {
                    -10
                }
            }
            if (binding == null) {
                doc.Close()
                opened?.close()
                return@launch
            }
            if (result == 0) {
                document?.Close()
                documentStream?.close()
                document = doc
                documentStream = opened
                viewModel.bookData.passwordState.verified = password != null
                loadAnnotations()
            }
            openResult.value = result
        }
    }

    override fun onResume() {
        super.onResume()
        timerPaused = false
    }

    override fun onPause() {
        super.onPause()
        timerPaused = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        remainingSeconds = 0
        textToSpeech?.shutdown()
        textToSpeech = null
        popupState.popupClear()
        document?.Close()
        document = null
        documentStream?.close()
        documentStream = null
        binding = null
    }

    override fun canHandleBack(): Boolean {
        val doc = document
        if (doc != null && isAdded && viewerActivity.onBackAtPage(doc.GetPageCount(), currentPage + 1)) {
            return false
        }
        return true
    }

    /** Shows or hides the menu overlay. */
    fun showMenu(show: Boolean) {
        val menu = binding?.menuOverlay ?: return
        if (show) {
            popupState.popupClear()
            menu.toolbar.animate().cancel()
            menu.toolbar.alpha = 1f
            menu.toolbar.visibility = View.VISIBLE
            menu.root.visibility = View.VISIBLE
            refreshPageInfo()
        } else {
            menu.root.visibility = View.GONE
            menu.toolbar.animate().alpha(0f).setDuration(150).setListener(ViewAnimatorListener(0, menu.toolbar))
        }
    }

    private fun refreshPageInfo() {
        val menu = binding?.menuOverlay ?: return
        val count = document?.GetPageCount() ?: return
        menu.pageSeekBar.max = maxOf(count - 1, 0)
        menu.pageSeekBar.progress = currentPage
        menu.pageInfo.text = "${currentPage + 1} / $count"
    }

    /** The page let go on the seek bar (0-based) is moved to once the reader agrees. */
    private fun askPage(page: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.viewer_move_page, page + 1))
            .setPositiveButton(R.string.viewer_move, PageChoiceDialogListener(this, page, 0))
            .setNegativeButton(R.string.close) { _, _ -> refreshPageInfo() }
            .show()
    }

    /** Moves to the page of a 1-based page number; numbers outside the document are ignored. */
    fun moveToPage(pageNo: String) {
        val doc = document ?: return
        val page = (pageNo.trim().toIntOrNull() ?: return) - 1
        if (page < 0 || page >= doc.GetPageCount()) {
            return
        }
        binding?.pdfView?.PDFGotoPage(page)
    }

    /** Redraws the document view with the tool settings as stored. */
    fun refreshView() {
        val view = binding?.pdfView ?: return
        view.inkColor = TapeSettings.getJsonResId()
        view.inkWidth = AppPreferences.getInt("PDF_DRAW_INK_WIDTH").let { if (it > 0) it else 3 }.toFloat()
        view.tapeWidth = TAPE_WIDTHS[AppPreferences.getPreferences().getInt("KEY_PDF_TAPE_WIDTH_INDEX", 1).coerceIn(0, 2)]
        view.tapeHorizontal = AppPreferences.getFlag("KEY_PDF_TAPE_HORIZONTAL")
        view.tapeHidden = AppPreferences.getBoolean("KEY_PDF_TAPE_HIDDEN")
        view.eraserWidth = ERASER_WIDTHS[AppPreferences.getPreferences().getInt("KEY_PDF_ERASER_WIDTH_INDEX", 1).coerceIn(0, 2)]
        view.invalidate()
    }

    /** Opens the list dialog on the contents, or on the text search. */
    private fun openList(search: Boolean): CommonListDialogFragment? {
        val doc = document ?: return null
        val dialog = CommonListDialogFragment(ViewerListener(this, 3), viewModel.requireBookInfo(), doc, outline, search, currentPage)
        pushDialogFragment(dialog, if (search) "search" else "toc")
        showMenu(false)
        return dialog
    }

    /** Opens the list dialog on the drawings of the page; the page takes back what was deleted there. */
    private fun openDrawings() {
        val dialog = openList(false) ?: return
        dialog.drawItemList.addAll(dbHelper.selectBookDrawingList(ebookId, currentPage.toString()))
        parentFragmentManager.executePendingTransactions()
        dialog.showList(dialog.drawListMode)
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                loadDrawings()
            }
        })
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
            .setTitle(R.string.memo_title)
            .setView(input)
            .setPositiveButton("확인") { _, _ ->
                val memo = input.text.toString()
                if (highlight != null) {
                    highlight.memo = memo
                    val annotation = findAnnotation(highlight)
                    if (annotation != null) {
                        annotation.memo = memo
                        annotation.statusCd = "C"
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
        drawings.addAll(dbHelper.selectBookDrawingList(ebookId, currentPage.toString()))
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
        refreshPageInfo()
        if (save) {
            viewModel.saveReadingProgress(page, document?.GetPageCount() ?: 0, 0, false)
        }
    }

    // ---- highlights, ink and tapes: the view's marks kept as the book's annotations and drawings

    /** Puts the book's stored highlights, pen strokes and tapes on the open document's pages. */
    private fun loadAnnotations() {
        val view = binding?.pdfView ?: return
        annotationMap.clear()
        view.highlightManager.highlights.clear()
        for (type in arrayOf("2", "3")) {
            for (annotation in dbHelper.selectBookAnnotationList(ebookId, type, false)) {
                val page = annotation.chapterNo.toIntOrNull() ?: continue
                annotationMap.getOrPut((page + 1).toString()) { ArrayList() }.add(annotation)
                val info = PdfHighlightManager.HighlightInfo()
                info.chapterNum = page
                info.startIndex = annotation.startPath.toInt()
                info.endIndex = annotation.endPath.toInt()
                info.highlightString = annotation.selectedText
                info.memo = annotation.memo
                info.color = android.graphics.Color.parseColor(annotation.backColor)
                view.highlightManager.highlights.add(info)
            }
        }
        loadDrawings()
    }

    /** Puts the stored pen strokes and tapes of every page on the view. */
    private fun loadDrawings() {
        val view = binding?.pdfView ?: return
        val doc = document ?: return
        view.inkManager.strokes.clear()
        for (page in 0 until doc.GetPageCount()) {
            for (drawing in dbHelper.selectBookDrawingList(ebookId, page.toString())) {
                val points = drawing.strokes.split(",").map { it.toFloat() }.toFloatArray()
                view.inkManager.strokes.add(PdfInkManager.Stroke(drawing.annotationId, page, drawing.type == "tape",
                    drawing.color.toInt(), drawing.width.toFloat(), points))
            }
        }
        refreshView()
    }

    private fun findAnnotation(info: PdfHighlightManager.HighlightInfo): BookAnnotation? =
        annotationMap[(info.chapterNum + 1).toString()]?.firstOrNull {
            it.chapterNo == info.chapterNum.toString() && it.startPath == info.startIndex.toString() &&
                it.endPath == info.endIndex.toString()
        }

    /** Stores the page's highlights, strokes and tapes as the view now has them. */
    private fun saveAnnotations(page: Int) {
        val view = binding?.pdfView ?: return
        val bookInfo = viewModel.requireBookInfo()
        val kept = HashSet<BookAnnotation>()
        for (info in view.highlightManager.highlights.filter { it.chapterNum == page }) {
            val color = String.format("#%06X", info.color and 0xFFFFFF)
            var annotation = findAnnotation(info)
            if (annotation == null) {
                annotation = BookAnnotation()
                annotation.annotationId = UUID.randomUUID().toString()
                annotation.ebookId = bookInfo.bookInfoRecord.ebookId
                annotation.ebookSeq = bookInfo.bookSyncRecord.ebookSeq
                annotation.storeId = "keph_aladin"
                annotation.seq = "0"
                annotation.syncTypeCd = "2"
                annotation.syncType = "2"
                annotation.statusCd = "C"
                annotation.chapterNo = page.toString()
                annotation.startPath = info.startIndex.toString()
                annotation.startOffset = "0"
                annotation.endPath = info.endIndex.toString()
                annotation.selectedText = info.highlightString
                annotation.memo = info.memo ?: ""
                annotation.backColor = color
                annotation.lastUpdateDate = AppPreferences.annotationTimestamp()
                annotation.regDt = annotation.lastUpdateDate
                dbHelper.insertBookAnnotation(annotation)
                annotationMap.getOrPut((page + 1).toString()) { ArrayList() }.add(annotation)
            } else if (annotation.backColor != color) {
                annotation.backColor = color
                annotation.lastUpdateDate = AppPreferences.annotationTimestamp()
                dbHelper.updateBookAnnotation(annotation)
            }
            kept.add(annotation)
        }
        annotationMap[(page + 1).toString()]?.removeAll {
            val gone = it !in kept
            if (gone) {
                dbHelper.deleteBookAnnotation(it.ebookId, it.annotationId)
            }
            gone
        }
        val strokes = view.inkManager.strokes.filter { it.page == page }
        val stored = dbHelper.selectBookDrawingList(ebookId, page.toString())
        for (drawing in stored) {
            if (strokes.none { it.id == drawing.annotationId }) {
                dbHelper.deleteBookDrawing(drawing.annotationId)
            }
        }
        for (stroke in strokes) {
            if (stored.none { it.annotationId == stroke.id }) {
                val drawing = BookDrawing()
                drawing.annotationId = stroke.id
                drawing.ebookId = ebookId
                drawing.seq = "0"
                drawing.setPage(page.toString())
                drawing.strokes = stroke.points.joinToString(",")
                drawing.color = stroke.color.toString()
                drawing.width = stroke.width.toString()
                drawing.type = if (stroke.tape) "tape" else "ink"
                drawing.statusCd = "C"
                dbHelper.insertBookDrawing(drawing)
            }
        }
    }

    /** Deletes every tape of the book (confirmed in the tape popup); the view drops them through deletedTapes. */
    fun deleteAllTapes() {
        val view = binding?.pdfView ?: return
        val ids = view.inkManager.strokes.filter { it.tape }.map { it.id }
        for (id in ids) {
            dbHelper.deleteBookDrawing(id)
        }
        deletedTapes.value = ids
        refreshView()
    }

    /** The popup over selected text (forSelection) or over the tapped highlight, at view point x, y. */
    private fun showContextMenu(x: Float, y: Float, forSelection: Boolean) {
        val pdfView = binding?.pdfView ?: return
        popupState.popupClear()
        popupState.popupX = x.toInt()
        popupState.popupY = y.toInt()
        popupState.noteX = x
        popupState.noteY = y
        val root = layoutInflater.inflate(R.layout.pdf_context_menu, null, false)
        val popup = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popup.isOutsideTouchable = true
        val text = if (forSelection) pdfView.selectedText else pdfView.highlightManager.currentHighlight?.highlightString
        val buttons = mapOf(
            R.id.pdf_contextmenu_highlight to if (forSelection) AnnotationPopupListener(this, popupState, 0) else null,
            R.id.pdf_contextmenu_listen to if (forSelection) View.OnClickListener { listenFrom(text) } else null,
            R.id.pdf_contextmenu_color to if (forSelection) null else ColorMenuClickListener(popupState, this, 1, MenuBinding(root), 0, pdfView),
            R.id.pdf_contextmenu_memo to if (forSelection) null else AnnotationPopupListener(this, popupState, 7),
            R.id.pdf_contextmenu_memo_view to if (forSelection) null else AnnotationPopupListener(this, popupState, 5),
            R.id.pdf_contextmenu_delete to if (forSelection) null else AnnotationPopupListener(this, popupState, 6),
            R.id.pdf_contextmenu_share to View.OnClickListener { showShareSheet(text) },
        )
        for ((id, listener) in buttons) {
            val button = root.findViewById<View>(id)!!
            button.visibility = if (listener == null) View.GONE else View.VISIBLE
            button.setOnClickListener(listener)
        }
        popupState.previousPopupWindow = popup
        popup.showAtLocation(pdfView, Gravity.NO_GRAVITY, popupState.popupX, popupState.popupY)
    }

    /** The ways to share text: as text, to the clipboard, or as an image. */
    private fun showShareSheet(text: String?) {
        popupState.popupClear()
        val title = viewModel.requireBookInfo().purchaseRecord.title
        val dialog = BottomSheetDialog(requireContext())
        val sheet = layoutInflater.inflate(R.layout.pdf_share_sheet, null, false)
        sheet.findViewById<View>(R.id.pdf_share_text)!!.setOnClickListener(DialogChoiceClickListener(this, text, title, dialog, 0))
        sheet.findViewById<View>(R.id.pdf_share_copy)!!.setOnClickListener(DialogChoiceClickListener(this, text, title, dialog, 1))
        sheet.findViewById<View>(R.id.pdf_share_image)!!.setOnClickListener(ActionClickListener(this, text, dialog, 0))
        dialog.setContentView(sheet)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 0))
        dialog.show()
    }

    // ---- pen, tape and eraser

    /** Makes button's tool the one in use (start(0)), or, when it already is, ends it (start(1) keeps its strokes). */
    private fun selectTool(button: ButtonHeader, start: (Int) -> Unit) {
        val view = binding?.pdfView ?: return
        val wasSelected = button.isSelected
        view.PDFSetInk(1)
        view.PDFSetTape(1)
        view.PDFSetErase(1)
        val toolbar = penToolbar ?: return
        for (i in 0 until toolbar.childCount) {
            toolbar.getChildAt(i).isSelected = false
        }
        if (!wasSelected) {
            start(0)
            toolbar.select(button)
        }
        refreshPenState()
    }

    /** Lets go of the pen tool, so selecting it again takes the new setting. */
    fun prepareDrawChange() {
        penToolbar?.currentButton?.isSelected = false
    }

    /** After a tool button changed: the tool bar's selected button becomes its current tool, and the view redraws. */
    fun refreshPenState() {
        val toolbar = penToolbar
        if (toolbar != null) {
            val selected = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
                .filterIsInstance<ButtonHeader>().firstOrNull { it.isSelected }
            if (selected != null) {
                toolbar.currentButton = selected
            }
        }
        refreshView()
    }

    /** Sets the pen tool's value (its colour); save keeps it for the next time. */
    fun applyDrawSetting(type: DrawType, value: Int, save: Boolean) {
        drawType = type
        drawValue = value
        if (save) {
            AppPreferences.putInt(value, "PDF_DRAW_INK_COLOR")
        }
        refreshView()
    }

    /** The colour picker of the pen; the colour chosen goes to the pen and its recent colours. */
    fun showInkColorPicker() {
        val current = TapeSettings.getJsonResId()
        val value = kotlin.jvm.internal.Ref.IntRef()
        value.element = current
        val picker = ColorPickerDialog(current, PageLayoutChooser("KEY_PDF_INK_COLORS", DrawType.DRAW, value, this))
        pushDialogFragment(picker, "ColorPickerDialog")
    }

    // ---- reading timer

    /** Asks how many minutes to read, or stops the running timer. */
    private fun askTimer() {
        if (timerRunning) {
            remainingSeconds = 0
            return
        }
        val input = EditText(requireContext())
        input.inputType = InputType.TYPE_CLASS_NUMBER
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.pdf_timer_minutes)
            .setView(input)
            .setPositiveButton("확인") { _, _ -> input.text.toString().toIntOrNull()?.let { startTimer(it * 60) } }
            .setNegativeButton("취소", null)
            .show()
    }

    /** Counts seconds down on the timer's own thread (PdfTaskRunnable kind 0). */
    fun startTimer(seconds: Int) {
        if (seconds <= 0) {
            return
        }
        remainingSeconds = seconds
        timerRunning = true
        timerPaused = false
        if (timerThread == null) {
            timerThread = Thread(PdfTaskRunnable(this, 0)).also { it.start() }
        }
    }

    // ---- reading aloud

    /** Reads the page shown aloud from its first sentence, with the read-aloud bar. */
    fun startReading() {
        if (document == null) {
            return
        }
        showMenu(false)
        ttsMode = 1
        ViewerTask(this, currentPage, 0, 0).run()
        refreshTtsViews()
    }

    /** Reads aloud from the selected text on (SpeechOrPageJumpTask in page-jump mode). */
    private fun listenFrom(text: String?) {
        popupState.popupClear()
        pageJumpMode = true
        val task = SpeechOrPageJumpTask(this, 0)
        task.result = text ?: ""
        task.run()
    }

    /** Stops any sentence being read, before reading starts again. */
    fun prepareSpeech() {
        textToSpeech?.stop()
        ttsStopped = false
    }

    fun initTextToSpeech() {
        ttsStarting = true
        ttsReady = false
        val tts = TextToSpeech(requireContext(), TtsInitListener(this))
        textToSpeech = tts
        ttsStarting = false
        tts.setOnUtteranceProgressListener(UtteranceListener(0, this))
        tts.setSpeechRate(speechRate)
    }

    /** Reads the selected sentence of the page text, marked on the page; past the page's last one, asks to go on with the next page. */
    fun speakCurrent(flush: Boolean) {
        val texts = pageTexts ?: return
        val text = texts.getOrNull(pageIndex) ?: return
        val sentence = splitSentences(text).getOrNull(chapters.selectedLine)
        if (sentence == null) {
            onPageRead()
            return
        }
        ttsIndex = chapters.selectedLine
        // the sentence read is marked on the page (DelayedViewerTask erases the mark)
        val start = text.indexOf(sentence)
        if (start >= 0) {
            binding?.pdfView?.drawSearchIndex(currentPage, start, start + sentence.length)
        }
        val task = SpeechOrPageJumpTask(this, 0)
        task.result = sentence
        task.run()
    }

    fun speakNext() {
        chapters.selectedLine++
        speakCurrent(false)
    }

    /** The page is read: the page-jump dialog offers the next page; after the last one, reading ends. */
    private fun onPageRead() {
        val count = document?.GetPageCount() ?: return
        if (ttsStopped || textToSpeech == null) {
            return
        }
        if (currentPage + 1 >= count) {
            DelayedViewerTask(this, false, 0).run()
            return
        }
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.pdf_tts_next_page)
            .setPositiveButton(R.string.viewer_move, PageJumpDialogListener(this, currentPage + 1, 0))
            .setNegativeButton(R.string.close) { _, _ -> DelayedViewerTask(this, false, 0).run() }
            .show()
    }

    /** The read-aloud bar shows while reading aloud: play while stopped, stop while reading, and the speed. */
    fun refreshTtsViews() {
        val bar = binding?.ttsBar ?: return
        bar.root.visibility = if (ttsMode != 0) View.VISIBLE else View.GONE
        bar.playButton.visibility = if (ttsStopped) View.VISIBLE else View.GONE
        bar.stopButton.visibility = if (ttsStopped) View.GONE else View.VISIBLE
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
        refreshTtsViews()
    }

    /** Keeps the screen on and sets the viewer's own brightness, as the settings say. */
    fun applyConfig(config: EnvSetting) {
        binding?.root?.keepScreenOn = config.keepScreenOn
        if (config.userBrightness) {
            viewerActivity.setScreenBrightness(config.brightness)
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
