package kr.co.belrolor.ebook.cpviewer

import app.viewer.callbacks.ChapterJumpTask
import app.viewer.callbacks.CpubMainClickListener
import app.viewer.callbacks.FragmentHolder
import reader.ListScrollListener
import app.viewer.callbacks.LoadScope
import app.viewer.callbacks.PageChangeListener
import app.viewer.callbacks.ReaderGestureListener
import app.viewer.callbacks.ReaderViewModel
import app.viewer.callbacks.ViewTouchListener

import app.reader.adapter.ComicPagerAdapter
import app.reader.adapter.PageItem
import comicadapter.ZoomListAdapter

import app.viewer.binding.LoadingLayoutBinding

import app.epub.render.PageHistory

import settings.SettingsState

import app.entity.BookDatabaseHolder
import app.entity.BookInfo
import app.entity.BookSyncRecord

import common.AppHolder
import app.util.AppPreferences
import app.util.BuildConstants
import tracking.Tracker

import comicpage.EmptyPageMode
import comicmodel.ReadingDirection
import pager.ViewMode

import hangul.JamoUtils
import app.audio2.ViewerSettings
import settings.EnvSetting
import app.comiccontrol.BitmapProcessor

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.bdb.UnDrmHelper
import com.keph.crema.module.db.`object`.BookAnnotation

import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import kr.co.belrolor.ebook.cpviewer.dialog.CorrectionDialogFragment
import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment
import kr.co.belrolor.ebook.ui.module.BaseFragment
import kr.co.belrolor.lib.viewer.comicview.ComicListView
import kr.co.belrolor.lib.viewer.comicview.ComicSinglePageView
import kr.co.belrolor.lib.viewer.comicview.ComicViewPager

class CremaCPUBMainFragment : BaseFragment() {

    companion object {
        /**
         * Starting value of debounceDelay, which holds it as a Long.
         */
        const val EPD_DELAY_MILSEC: Int = 3000
    }

    /**
     * Created in onViewCreated; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: ComicPagerAdapter
    lateinit var zoomListAdapter: ZoomListAdapter
    var gestureDetector: GestureDetector? = null
    var drmHelper: UnDrmHelper? = null
    /**
     * Null until the document is loaded and again after onDestroyView, which releases it; most
     * methods read it into a local and return or skip their work when it is null.
     */
    var viewerState: BitmapProcessor? = null

    var screenWidth: Float = 0.0f
    var screenHeight: Float = 0.0f

    /**
     * Set by onConfigurationChanged so the next updateLayout can adjust the page for spreads with
     * an empty first page; updateLayout and showPage clear it.
     */
    var pendingRelayout: Boolean = false
    var zooming: Boolean = false
    var touchActive: Boolean = false
    /**
     * When true, a page index p is shown at view position pageCount - p - 1; configureViewer
     * forces it false for the scroll list.
     */
    var rightToLeft: Boolean = false
    /**
     * Counts page turns in movePage; when it has reached epdRefreshInterval it is reset to 0 and
     * AppPreferences.resetRefresh is called. With the system setting 5 the interval is 4, so the
     * reset happens on every fifth turn.
     */
    var epdRefreshCount: Int = 0
    var menuDialog: MenuDialogFragment? = null
    /** Set by the first stop of the pager on the last page; the next one reports the end. */
    var endReached: Boolean = false
    var lastActionTime: Long = 0L

    /**
     * Backing field for binding: set in onCreateView and cleared in onDestroyView, so reading
     * binding outside that span throws a NullPointerException.
     */
    var _binding: LoadingLayoutBinding? = null
    val binding: LoadingLayoutBinding
        get() = _binding!!

    /**
     * Assigned in onCreate by casting the host activity; a host of any other type throws
     * ClassCastException there.
     */
    lateinit var viewerActivity: ViewerActivity
    /**
     * Assigned in onAttach and returned by requireAppContext.
     */
    lateinit var attachedContext: Context
    var correctionDialog: CorrectionDialogFragment? = null
    val menuType: String = "CPUB"
    val viewModelState: ReaderViewModel by activityViewModels()
    /**
     * Bound to this fragment at construction; onViewCreated launches loadDocument in it, and
     * onDestroyView cancels its job while it is active.
     */
    val loadScope: LoadScope = LoadScope().apply {
        host = FragmentHolder(this@CremaCPUBMainFragment)
        resultListener = ViewerResultListener(this@CremaCPUBMainFragment)
    }
    /**
     * Reloaded from the database by refreshAnnotations and toggleBookmark; findAnnotation searches
     * it.
     */
    var annotations: ArrayList<BookAnnotation> = ArrayList<BookAnnotation>()
    /**
     * -1 means no page has been recorded yet, and onPause saves reading progress only once it
     * holds a page.
     */
    var lastPage: Int = -1
    /**
     * -1 turns off the refresh counting in movePage; onResume sets it from the system setting
     * minus one on e-ink devices.
     */
    var epdRefreshInterval: Int = -1
    /**
     * movePage records the page before each turn here, and openMenu hands the same instance to the
     * menu dialog.
     */
    val undoManager: PageHistory = PageHistory(5)
    val settingsState: SettingsState by activityViewModels()
    val debounceDelay = MutableLiveData(EPD_DELAY_MILSEC.toLong())
    var loadJob: Job = Job()
    /** The single page view's last page load: a newer page cancels it, so an older page can't show over it. */
    var pageJob: Job = Job()
    /**
     * Used by the GestureDetector built in onCreateView.
     */
    val gestureListener: ReaderGestureListener = ReaderGestureListener(0, this)
    /**
     * Given to the pager adapter or to the single page view by configureViewer, depending on the
     * page effect.
     */
    val pageListener: PageTurnHandler = PageTurnHandler(this)
    val fragmentHolder: FragmentHolder = FragmentHolder(this)

    // Cancels the running job and starts a new lazy one on the IO dispatcher
    fun restartLoadJob() {
        if (loadJob.isActive) {
            loadJob.cancel()
        }
        // Created lazily and started only after assignment, so loadJob already refers to this job
        // when runLoadJob begins on an IO thread; the scope is a new one on each call, so only the
        // cancel above stops an earlier job.
        loadJob = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            runLoadJob(this@CremaCPUBMainFragment)
        }
        loadJob.start()
    }

    /**
     * True when the page effect is 1, which configureViewer and movePage treat as the swipe pager
     * (pagerView); any other value uses singleView.
     */
    fun isSinglePageMode(): Boolean {
        // 단일 페이지 모드 여부 확인
        return ViewerSettings.getPageEffect() == 1
    }

    /**
     * Runs after every page change: updateProgress saves the position, then the book's annotations
     * are reread so updateBookmarkButton reflects the new page.
     */
    fun refreshAnnotations() {
        try {
            val logLevel = BuildConstants.logLevel
        } catch (e: Exception) {
        }
        updateProgress()
        annotations = getDbHelper().al_selectBookAnnotationList_forCP(viewModelState.requireBookInfo().bookInfoRecord.ebookId)
        updateBookmarkButton()
    }

    /**
     * Returns false when the activity's onBackAtPage accepts the back press at the given page
     * count and one-based current page (currentPage 0 is passed as 1); otherwise true.
     * Tracker.reset runs on every call, and loading is stopped whenever the fragment is added.
     */
    override fun canHandleBack(): Boolean {
        Tracker.reset()
        if (isAdded && !isDetached) {
            viewModelState.stopLoading()
            val bitmapProcessor: BitmapProcessor? = viewerState
            if (bitmapProcessor != null && requireViewerActivity().onBackAtPage(bitmapProcessor.pageCount, bitmapProcessor.currentPage + 1)) {
                return false
            }
        }
        return true
    }

    // Converts a page number into a spread index in two-page mode
    fun toPageIndex(i: Int): Int {
        // Converts a page position into a pager index for two-page spreads. Normally this is
        // floor(i / 2), so with pageCount 10 position 5 maps to 2. In EMPTY mode the first page
        // stands alone: left to right, or right to left with an even page count, it is ceil
        // instead, so position 5 maps to 3. Positions at or past pageCount are first clamped to
        // pageCount - 1 for that ceil branch.
        var i2: Int = i
        val half: Int = kotlin.math.floor(i / 2f).toInt()
        val bitmapProcessor: BitmapProcessor? = viewerState
        if (bitmapProcessor != null) {
            val iH: Int = bitmapProcessor.pageCount
            if (i2 >= iH) {
                i2 = iH - 1
            }
            if (bitmapProcessor.emptyPageMode == EmptyPageMode.EMPTY && (!rightToLeft || iH % 2 == 0)) {
                return kotlin.math.ceil(i2 / 2f).toInt()
            }
        }
        return half
    }

    /**
     * Turns one page forward or back. The page before the turn is recorded in undoManager,
     * viewerState is asked to step, and the view follows: the scroll list scrolls by nine tenths
     * of the screen, while the pager or single page view shows the processor's new current page.
     */
    fun movePage(backward: Boolean) {
        val logLevel = BuildConstants.logLevel
        if (!isAdded || isDetached) {
            return
        }
        // Cleared so that the pager's page-selected callback fired by setCurrentItem below doesn't
        // step the page a second time; it is set true again once the pager has moved.
        settingsState.configured = false
        val i: Int = epdRefreshInterval
        // With epdRefreshInterval 4 the count goes 1, 2, 3, 4 on four turns, and the fifth turn
        // finds 4 >= 4 and resets it.
        if (i > -1) {
            val i2: Int = epdRefreshCount
            if (i2 >= i) {
                epdRefreshCount = 0
                AppPreferences.resetRefresh(mActivity)
            } else {
                epdRefreshCount = i2 + 1
            }
        }
        // The refresh count above still advances when there is no processor; only the turn itself
        // is skipped.
        val bitmapProcessor: BitmapProcessor = viewerState ?: return
        lastPage = bitmapProcessor.currentPage
        undoManager.addItem(ChapterJumpTask(this, lastPage))
        menuDialog?.refreshProgress()
        if (backward) {
            bitmapProcessor.movePrevious()
        } else {
            bitmapProcessor.moveNext()
        }
        if (isScrollMode()) {
            // With screenHeight 2000 each turn scrolls the list by 1800 pixels, down for forward
            // and up for backward.
            val distance: Int = (screenHeight * 9 / 10).toInt()
            binding.listView.scrollBy(0, if (backward) -distance else distance)
        } else {
            val currentPage: Int = bitmapProcessor.currentPage
            lastPage = currentPage
            // Example with pageCount 10 read right to left: page 2 becomes position 7, and with
            // spreads toPageIndex(7) gives pager index 3.
            var currentPosition: Int = if (rightToLeft) bitmapProcessor.pageCount - currentPage - 1 else currentPage
            currentPosition = if (settingsState.isSpread()) toPageIndex(currentPosition) else currentPosition
            if (isSinglePageMode()) {
                val adapter: ComicPagerAdapter = pagerAdapter
                val position: Int = currentPosition
                val keepZoom: Boolean = settingsState.isKeepZoom()
                val baseScale: Float = adapter.defaultScale
                // The page item at the target position is prepared before the pager moves to it,
                // but only when the adapter is zoomed past defaultScale: it gets the adapter's
                // scale limits and either the current zoom (keep-zoom on) or defaultScale, around
                // the adapter's focus point.
                val currView: PageItem? = adapter.pageItems[position] as PageItem?
                if (currView != null && adapter.currentScale > baseScale) {
                    currView.image.setMaximumScale(adapter.maxScale)
                    val imageView = currView.image
                    imageView.setMinimumScale(adapter.minScale)
                    imageView.setZoomDuration(adapter.zoomDuration)
                    val scale = if (keepZoom) adapter.currentScale else baseScale
                    currView.image.attacher.setScale(scale, adapter.focusX, adapter.focusY)
                }
                // The pager animates only when keep-zoom is off, matching the swipe effect set in
                // configureViewer.
                binding.pagerView.setCurrentItem(currentPosition, !settingsState.isKeepZoom())
                // Set again also where no page was selected (a turn past either end), so the user's
                // next swipe steps the page.
                settingsState.configured = true
            } else {
                pageJob.cancel()
                pageJob = CoroutineScope(Dispatchers.IO).launch {
                    animateToPage(this@CremaCPUBMainFragment, bitmapProcessor, currentPosition)
                }
            }
        }
        // Runs in every mode, including the scroll list, where the page was stepped by viewerState
        // before scrolling.
        refreshAnnotations()
    }

    /**
     * Jumps straight to page i: viewerState moves first, then the list, pager or single page view
     * is placed on the matching position, mirrored and halved the same way as in movePage.
     */
    fun showPage(i: Int) {
        val logLevel = BuildConstants.logLevel
        val bitmapProcessor: BitmapProcessor = viewerState ?: return
        bitmapProcessor.moveTo(i)
        if (isScrollMode()) {
            // The page chosen is put at the list's top (scrollToPosition brings a page further down
            // only to the bottom edge), so syncPageFromScroll keeps it as the current page.
            (binding.listView.getLayoutManager() as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
        } else {
            // Example with pageCount 9 read right to left: page 0 is position 8.
            var currentPosition: Int = if (rightToLeft) bitmapProcessor.pageCount - i - 1 else i
            currentPosition = if (settingsState.isSpread()) toPageIndex(currentPosition) else currentPosition
            if (isSinglePageMode()) {
                // The page is already chosen: the pager's page-selected callback steps no page for
                // this move, and steps again for the user's own turns after it.
                settingsState.configured = false
                binding.pagerView.setCurrentItem(currentPosition, false)
                settingsState.configured = true
            } else {
                // The loading drawable replaces the old page at once, before the new job starts
                // loading the chosen one.
                binding.singleView.setImageDrawable(requireContext().getDrawable(R.drawable.comic_loading))
                pageJob.cancel()
                pageJob = CoroutineScope(Dispatchers.IO).launch {
                    showSinglePage(this@CremaCPUBMainFragment, bitmapProcessor, currentPosition)
                }
            }
            pendingRelayout = false
        }
        refreshAnnotations()
    }

    /**
     * Returns the first annotation whose page index is i, or also i + 1 when z is true (the right
     * page of a spread); annotations with a negative index are skipped, and an empty list gives
     * null. With i = 4 and z true, an annotation on page 5 matches.
     */
    fun findAnnotation(i: Int, z: Boolean): BookAnnotation? {
        if (annotations.isNotEmpty()) {
            for (bookAnnotation: BookAnnotation in annotations) {
                val iG: Int = JamoUtils.getPageIndex(bookAnnotation)
                if (iG > -1 && (iG == i || (z && iG == i + 1))) {
                    return bookAnnotation
                }
            }
        }
        return null
    }

    fun requireAppContext(): Context {
        // 앱 컨텍스트 반환
        return attachedContext
    }

    /**
     * Holds the activity captured in onCreate, so it can't be used before then.
     */
    fun requireViewerActivity(): ViewerActivity {
        return viewerActivity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    /**
     * Keeps the current page in lastPage and sets pendingRelayout, so updateLayout can re-measure
     * the new screen size and redisplay the same page; the scroll list is also told its
     * configuration changed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val logLevel = BuildConstants.logLevel
        super.onConfigurationChanged(newConfig)
        viewerState?.let {
            this.lastPage = it.currentPage
        }
        pendingRelayout = true

        if (isScrollMode()) {
            binding.listView.configChanged = true
        }

        updateLayout()
    }

    /**
     * When either the brightness or the contrast preference reads -1, both are set to the defaults
     * 2 and 7 and the brightness and contrast switch is stored as on; when both are stored, the
     * method returns before touching them.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val logLevel = BuildConstants.logLevel
        viewerActivity = activity as ViewerActivity

        requireAppContext()
        if (AppPreferences.readNumber("KEY_CPUBVIEWER_BRIGHTNESS") != -1) {
            requireAppContext()
            if (AppPreferences.readNumber("KEY_CPUBVIEWER_CONTRAST") != -1) {
                return
            }
        }
        ViewerSettings.setCpubBrightness(2)
        ViewerSettings.setCpubContrast(7)
        requireAppContext()
        AppPreferences.setBoolean("KEY_CPUBVIEWER_CONTBRIGHT_ONOFF", true)
    }

    /**
     * Builds the view binding by hand: each required child is looked up in turn, and the first one
     * missing (checked in the order bookmark hidden, bookmark on, loading, list, pager, single)
     * ends the call with a NullPointerException that names its resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bl: Bundle?): View {
        val view: View = inflater.inflate(R.layout.viewer_fragment_cpub, container, false)
        val bookmarkHiddenButton: AppCompatImageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_bookmark_hidden)
        if (bookmarkHiddenButton != null) {
            val bookmarkButton: AppCompatImageButton? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_bookmark_on)
            if (bookmarkButton != null) {
                val rootLayout = view as FrameLayout
                val loadingBar: ProgressBar? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_loading)
                if (loadingBar != null) {
                    val listView: ComicListView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.list_comic_viewer)
                    if (listView != null) {
                        val pagerView: ComicViewPager? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pager_comic_viewer)
                        if (pagerView != null) {
                            val singleView: ComicSinglePageView? = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.single_comic_viewer)
                            if (singleView != null) {
                                // rootLayout fills two of the binding's slots.
                                _binding = LoadingLayoutBinding(rootLayout, bookmarkHiddenButton, bookmarkButton, rootLayout, loadingBar, listView, pagerView, singleView)

                                val logLevel = BuildConstants.logLevel
                                // Without book info the fragment pops itself, but it still returns
                                // the inflated root, since onCreateView must return a view.
                                if (viewModelState.bookInfoState.value == null) {
                                    popBackStack()
                                    return binding.root
                                }
                                showLoadingDialog()
                                updateLayout()
                                gestureDetector = GestureDetector(requireAppContext(), gestureListener)
                                val comicListView: ComicListView = binding.listView
                                comicListView.setOnTouchListener(ViewTouchListener(0, this))
                                comicListView.addOnScrollListener(ListScrollListener(0, this))
                                comicListView.setEnableScale1(true)
                                val comicViewPager: ComicViewPager = binding.pagerView
                                // The pager keeps one page built on each side of the current one.
                                comicViewPager.setOffscreenPageLimit(1)
                                comicViewPager.addOnPageChangeListener(PageChangeListener(this))
                                binding.bookmarkButton.setOnClickListener(CpubMainClickListener(this, 0))
                                binding.bookmarkHiddenButton.setOnClickListener(CpubMainClickListener(this, 1))
                                // All three views start hidden; configureViewer later shows the
                                // one for the current mode.
                                binding.listView.setVisibility(View.GONE)
                                binding.pagerView.setVisibility(View.GONE)
                                binding.singleView.setVisibility(View.GONE)

                                val application = AppHolder.application
                                // An unset or empty background color defaults to white, because
                                // onViewCreated passes this value to Color.parseColor, which
                                // throws IllegalArgumentException on a string it can't parse.
                                if (AppPreferences.getString("COMIC_BG_COLOR") == null || AppPreferences.getString("COMIC_BG_COLOR") == "") {
                                    AppPreferences.setString("COMIC_BG_COLOR", "#ffffff")
                                }

                                return binding.root
                            }
                            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.single_comic_viewer)))
                        }
                        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.pager_comic_viewer)))
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.list_comic_viewer)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.layout_loading)))
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.button_bookmark_on)))
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.button_bookmark_hidden)))
    }

    /**
     * Tears down in order: native DRM refs, tracking, loading, and the window flag; then the
     * processor is released and its cache and pending work are cleared. viewerState is set to null
     * so later callbacks return early, the load job is cancelled, and finally the binding is
     * dropped.
     */
    override fun onDestroyView() {
        val logLevel = BuildConstants.logLevel
        super.onDestroyView()
        drmHelper?.cleanupGlobalRefs()
        Tracker.reset()
        viewModelState.stopLoading()
        AppPreferences.setWindowFlag(requireViewerActivity().getWindow(), false, null)
        viewerState?.let {
            it.release()
            it.cache.clear()
            it.pending.clear()
            this.viewerState = null
        }

        if (loadScope.isActive) {
            loadScope.job.cancel()
        }
        // Lets the scroll list's adapter go, which ends its decoding thread.
        _binding?.listView?.setAdapter(null)
        _binding = null
    }

    /**
     * Before pausing, the book id is stored as the book being read when no progress indicator is
     * visible. Reading progress is saved only for a non-preview book with a known lastPage whose
     * sync record has no start path or "0".
     */
    override fun onPause() {
        val logLevel = BuildConstants.logLevel
        if (!viewModelState.progressVisible.value && viewModelState.bookInfoState.value != null) {
            requireAppContext()
            val bookId = viewModelState.requireBookInfo().bookInfoRecord.ebookId
            val application = AppHolder.application
            AppPreferences.saveString("AL_READING_NOW_BOOKINFO", bookId)
        }

        if (viewerState != null && lastPage != -1 && !viewModelState.requireBookInfo().isPreview()) {
            val syncPage = viewModelState.requireBookInfo().bookSyncRecord.startPath
            // Example: a start path of "0" with lastPage 12 saves page 12 of the processor's page
            // count, not marked as complete.
            if (viewModelState.requireBookInfo().bookSyncRecord.startPath.length == 0 || viewModelState.requireBookInfo().bookSyncRecord.startPath == "0") {
                viewModelState.saveReadingProgress(
                    lastPage,
                    viewerState!!.pageCount,
                    0,
                    false
                )
            }
        }

        requireViewerActivity().setPaused(true)
        super.onPause()
    }

    /**
     * On e-ink devices the page refresh interval is read from the system setting, minus one; when
     * the setting doesn't exist, the previous value stays (-1 at first, which turns counting off).
     * A fragment without book info pops itself before unpausing.
     */
    override fun onResume() {
        val logLevel = BuildConstants.logLevel
        if (Tracker.isEinkDevice()) {
            try {
                epdRefreshInterval = Settings.System.getInt(requireAppContext().contentResolver, "epd_refresh_page") - 1
            } catch (e: Settings.SettingNotFoundException) {
            }
        }

        super.onResume()
        if (viewModelState.bookInfoState.value == null) {
            popBackStack()
            return
        }
        requireViewerActivity().setPaused(false)
        viewModelState.applyPageMode(false)
    }

    /**
     * The adapters are created before the load is launched, so the later configureViewer and
     * updateLayout calls find them set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val logLevel = BuildConstants.logLevel

        zoomListAdapter = ZoomListAdapter(requireAppContext())
        pagerAdapter = ComicPagerAdapter(requireAppContext())
        loadScope.launch(loadScope.coroutineContext) {
            loadScope.loadDocument()
        }

        val background: View = binding.background
        val application = AppHolder.application
        background.setBackgroundColor(Color.parseColor(AppPreferences.getString("COMIC_BG_COLOR")))
    }

    /**
     * In TWO_PAGE mode a bookmark on either page of the current spread counts; in any other mode
     * only the page from spreadStartPage is checked, and without a processor the answer is false.
     */
    fun isCurrentPageBookmarked(): Boolean {
        // 현재 페이지 북마크 여부 확인
        val bitmapProcessor: BitmapProcessor = viewerState
            ?: return false
        val i: Int = spreadStartPage(bitmapProcessor)
        val viewMode: ViewMode = bitmapProcessor.viewMode
        val emptyPageMode: EmptyPageMode = bitmapProcessor.emptyPageMode
        Objects.toString(viewMode)
        Objects.toString(emptyPageMode)
        val logLevel = BuildConstants.logLevel
        when (bitmapProcessor.viewMode) {
            ViewMode.TWO_PAGE -> if (findAnnotation(i, true) == null) return false
            else -> if (findAnnotation(i, false) == null) return false
        }
        return true
    }

    /** The current page, or in two-page mode the left page of its spread. */
    private fun spreadStartPage(bitmapProcessor: BitmapProcessor): Int {
        var i: Int = bitmapProcessor.currentPage
        if (bitmapProcessor.viewMode == ViewMode.TWO_PAGE) {
            val remainder: Int = i % 2
            // With NONE, spreads start on even pages, so page 5 gives 4; with EMPTY the first page
            // stands alone and spreads start on odd pages, so page 6 gives 5, and page 0 gives -1,
            // clamped to 0 below.
            if (remainder > 0 && bitmapProcessor.emptyPageMode == EmptyPageMode.NONE || remainder == 0 && bitmapProcessor.emptyPageMode == EmptyPageMode.EMPTY) {
                i--
            }
        }
        return if (i < 0) 0 else i
    }

    /**
     * Reading direction 2 in the purchase record forces the scroll list whatever the view-mode
     * setting is.
     */
    fun isScrollMode(): Boolean {
        // 스크롤 모드 여부 확인
        requireAppContext()
        return ViewerSettings.getCpubViewMode() == 1 || viewModelState.requireBookInfo().purchaseRecord.readDirection == 2
    }

    /**
     * In TWO_PAGE mode, a spread with no bookmark on either page gets one annotation covering
     * pages i and i + 1; otherwise the annotation found on the left page is deleted, or failing
     * that the one on the right page, so only one is removed per call. In other modes page i alone
     * is toggled, though a new annotation still carries i + 1 as its second value.
     */
    fun toggleBookmark() {
        val bitmapProcessor: BitmapProcessor = viewerState ?: return
        val i: Int = spreadStartPage(bitmapProcessor)
        val str: String? = AppPreferences.getCurrentTimeString()
        val annotation: BookAnnotation? = findAnnotation(i, false)
        val i2: Int = i + 1
        val annotation2: BookAnnotation? = findAnnotation(i2, false)
        when (viewerState?.viewMode) {
            ViewMode.TWO_PAGE -> {
                if (annotation == null && annotation2 == null) {
                    viewModelState.saveAnnotation(java.lang.String.valueOf(i), java.lang.String.valueOf(i2))
                } else if (annotation != null) {
                    getDbHelper().deleteBookAnnotation(viewModelState.requireBookInfo().bookInfoRecord.ebookId, annotation.annotationId)
                } else if (annotation2 != null) {
                    mActivity?.getDBHelper()?.deleteBookAnnotation(viewModelState.requireBookInfo().bookInfoRecord.ebookId, annotation2.annotationId)
                }
            }
            else -> {
                val c: BookInfo? = viewModelState.bookInfoState.value
                if (c != null) {
                    if (annotation != null) {
                        getDbHelper().deleteBookAnnotation(c.bookInfoRecord.ebookId, annotation.annotationId)
                    } else {
                        viewModelState.saveAnnotation(java.lang.String.valueOf(i), java.lang.String.valueOf(i2))
                    }
                }
            }
        }
        val bookInfo: BookInfo? = viewModelState.bookInfoState.value
        if (bookInfo != null) {
            val bookSyncRecord: BookSyncRecord = bookInfo.bookSyncRecord
            // Each toggle also stamps the sync record with the current time as the last read date
            // and writes it back.
            bookSyncRecord.lastReadDate = str
            BookDatabaseHolder.bookInfoDatabaseMainThread.recordDao().upsertBookSyncRecord(bookSyncRecord)
        }

        // The list is reread after the change, so updateBookmarkButton sees the new state.
        this.annotations = getDbHelper().al_selectBookAnnotationList_forCP(viewModelState.requireBookInfo().bookInfoRecord.ebookId)
        viewerState?.let {
            updateBookmarkButton()
        }
        updateBookmarkButton()
    }

    override fun setKeyDown() {}

    override fun setKeyDownBottom() {}

    override fun setKeyUp() {}

    override fun setKeyUpTop() {}

    /**
     * The flag is inverted before being passed on: movePageReversed(true) turns forward, and
     * movePageReversed(false) turns back.
     */
    fun movePageReversed(z: Boolean) {
        // 페이지 역방향 이동
        movePage(!z)
    }

    /**
     * Opens the menu dialog with the book title, menu type, book uid, page total and bookmark
     * state as arguments. The dialog shares undoManager and gets a listener bound to this
     * processor; the reference kept in menuDialog lets later progress and bookmark changes refresh
     * it. Nothing opens without a processor.
     */
    fun openMenu() {
        val bitmapProcessor: BitmapProcessor = viewerState ?: return
        val logLevel = BuildConstants.logLevel
        val string: String = viewModelState.requireBookInfo().purchaseRecord.title
        val string2: String = viewModelState.requireBookInfo().bookInfoRecord.uid
        val iH: Int = bitmapProcessor.pageCount
        val currentPageBookmarked: Boolean = isCurrentPageBookmarked()
        val menuDialogFragment = MenuDialogFragment()
        val bundle = Bundle().apply {
            putString("title", string)
            putString("menuType", menuType)
            putString("bookInfo_uid", string2)
            putInt("pageTotal", iH)
            putBoolean("bookmarkStatus", currentPageBookmarked)
        }
        menuDialogFragment.arguments = bundle
        menuDialogFragment.undoManager = undoManager
        menuDialogFragment.menuEventListener = CpubMenuListener(this, bitmapProcessor, menuDialogFragment)
        menuDialog = menuDialogFragment

        pushDialogFragment(menuDialogFragment, MenuDialogFragment::class.java.getName())
    }

    /**
     * Measures the screen and reconfigures viewerState for the current mode. The scroll list gets
     * ONE_PAGE, keeping the processor's direction, and an item width equal to the screen width.
     * The pager modes get ONE_PAGE or TWO_PAGE with the direction from rightToLeft and then
     * redisplay the current page through showPage; the empty-page mode is read from the stored
     * AddEmptyPage flag in both cases.
     */
    fun updateLayout() {
        val logLevel = BuildConstants.logLevel
        val windowManager: WindowManager =
            requireAppContext().getSystemService("window") as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.getDefaultDisplay().getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels.toFloat()
        val windowManager2: WindowManager =
            requireAppContext().getSystemService("window") as WindowManager
        val displayMetrics2 = DisplayMetrics()
        windowManager2.getDefaultDisplay().getMetrics(displayMetrics2)
        screenHeight = displayMetrics2.heightPixels.toFloat()
        if (isScrollMode()) {
            EnvSetting.getInstance()
            val emptyPageMode: EmptyPageMode =
                if (requireAppContext().getSharedPreferences("cpub_env_setting", 0).getBoolean("AddEmptyPage", false)) EmptyPageMode.EMPTY else EmptyPageMode.NONE
            val bitmapProcessor: BitmapProcessor? = viewerState
            if (bitmapProcessor != null) {
                bitmapProcessor.configure(ViewMode.ONE_PAGE, bitmapProcessor.direction, emptyPageMode)
                val zoomListAdapter: ZoomListAdapter = zoomListAdapter
                zoomListAdapter.bitmapProcessor = bitmapProcessor
                zoomListAdapter.itemWidth = screenWidth
                zoomListAdapter.notifyDataSetChanged()
            }
        } else {
            val bitmapProcessor2: BitmapProcessor? = viewerState
            if (bitmapProcessor2 != null) {
                val viewMode2: ViewMode = if (settingsState.isSpread()) ViewMode.TWO_PAGE else ViewMode.ONE_PAGE
                EnvSetting.getInstance()
                val emptyPageMode: EmptyPageMode =
                    if (requireAppContext().getSharedPreferences("cpub_env_setting", 0).getBoolean("AddEmptyPage", false)) EmptyPageMode.EMPTY else EmptyPageMode.NONE
                bitmapProcessor2.configure(
                    viewMode2,
                    if (rightToLeft) ReadingDirection.RIGHT_TO_LEFT else ReadingDirection.LEFT_TO_RIGHT,
                    emptyPageMode
                )
                settingsState.configured = false
                pagerAdapter.controller = bitmapProcessor2
                pagerAdapter.notifyDataSetChanged()
                // After a configuration change, spreads with an empty first page start on odd
                // pages, so an even current page is moved back one: page 6 becomes 5.
                if (pendingRelayout) {
                    settingsState.configured = false
                    if (settingsState.isSpread() && emptyPageMode == EmptyPageMode.EMPTY) {
                        var currentPage: Int = bitmapProcessor2.currentPage
                        if (currentPage % 2 == 0) {
                            currentPage--
                            bitmapProcessor2.currentPage = currentPage
                        }
                    }
                }
                showPage(bitmapProcessor2.currentPage)
            }
        }
        pendingRelayout = false
    }

    /**
     * Shows the bookmark indicator, in front of the page views, when the current page or spread is
     * bookmarked, and hides it otherwise; an open menu dialog is updated to the same state.
     * Nothing changes while viewerState is null.
     */
    fun updateBookmarkButton() {
        if (viewerState != null) {
            val p_9: Boolean = isCurrentPageBookmarked()
            val imageButton: View = binding.bookmarkButton

            if (p_9) {
                imageButton.setVisibility(View.VISIBLE)
                imageButton.bringToFront()
            } else {
                imageButton.setVisibility(View.GONE)
            }

            val menuD = menuDialog
            if (menuD != null) {
                menuD.bookmarkStatus = p_9
                menuD.refreshBookmark()
            }
        }
    }

    /**
     * Takes the first visible list item as the current page, unless that item has scrolled above
     * the top and the next one starts in the upper half of the screen. Example with screenHeight
     * 2000: first child at y -300 and second at 800, which is below 1000, so the second page
     * counts. Any exception, such as reading binding after it is cleared, is swallowed.
     */
    fun syncPageFromScroll() {
        val logLevel = BuildConstants.logLevel
        try {
            var i: Int = binding.listView.getFirstItem()
            if (binding.listView.getChildCount() > 1) {
                val f: Float = binding.listView.getChildAt(0).getY()
                val f2: Float = binding.listView.getChildAt(1).getY()
                if (f < 0.0f && f2 < screenHeight / 2) {
                    i++
                }
            }
            lastPage = i
            viewerState?.moveTo(i)
            refreshAnnotations()
        } catch (_: Exception) {
        }
    }

    /**
     * Percent read is (currentPage + 1) / pageCount * 100, truncated: page index 4 of 10 gives 50.
     * An empty book returns before anything is saved, and then the menu dialog isn't refreshed
     * either.
     */
    fun updateProgress() {
        val bitmapProcessor: BitmapProcessor? = viewerState

        if (bitmapProcessor != null) {
            val linePos: Int = bitmapProcessor.currentPage
            val totalPage: Int = bitmapProcessor.pageCount

            if (totalPage == 0) return
            val progress: Int = ((linePos + 1).toDouble() / totalPage * 100).toInt()
            val c1: BookInfo? = viewModelState.bookInfoState.value
            if (c1 != null) {
                val bookSyncRecord: BookSyncRecord = c1.bookSyncRecord
                bookSyncRecord.lastReadPercent = java.lang.String.valueOf(progress)
                bookSyncRecord.chapterNo = linePos
                bookSyncRecord.startPath = java.lang.String.valueOf(linePos)
                // Each page shown is kept in the local database; a book read to the end stays so.
                viewModelState.saveReadingProgress(linePos, totalPage, 0, bookSyncRecord.isCompleteReading == "1")
            }
        }

        menuDialog?.refreshProgress()
    }

    fun configureViewer(z: Boolean) {
        // The empty first page is a setting of spreads (the page choice moves even pages back for
        // it), so it is off without them and in the scroll list, which shows one page at a time:
        // as the viewer starts and when spreads are turned off or the scroll list on.
        if (!settingsState.isSpread() || isScrollMode()) requireAppContext().getSharedPreferences("cpub_env_setting", 0).edit().putBoolean("AddEmptyPage", false).commit()
        val nReadingDirection: Int = viewModelState.requireBookInfo().purchaseRecord.readDirection
        val logLevel = BuildConstants.logLevel

        // With a processor, only the view for the current mode is made visible: the scroll list,
        // or the pager for page effect 1, or else the single page view.
        val bitmapProcessor: BitmapProcessor? = viewerState
        if (bitmapProcessor != null) {
            val scrollMode: Boolean = isScrollMode()
            binding.listView.setVisibility(if (scrollMode) View.VISIBLE else View.GONE)
            binding.pagerView.setVisibility(View.GONE)
            binding.singleView.setVisibility(View.GONE)

            if (!scrollMode) {
                if (ViewerSettings.getPageEffect() == 1) {
                    binding.pagerView.setVisibility(View.VISIBLE)
                } else {
                    binding.singleView.setVisibility(View.VISIBLE)
                }
            }

            if (scrollMode) {
                val zoomListAdapter: ZoomListAdapter = zoomListAdapter
                zoomListAdapter.bitmapProcessor = bitmapProcessor

                val listView: ComicListView = binding.listView
                // The list adapter is attached only once; later calls only swap the processor it
                // reads and scroll to the current page.
                if (listView.getAdapter() == null) {
                    listView.setAdapter(this.zoomListAdapter)
                }
                (listView.getLayoutManager() as LinearLayoutManager).scrollToPositionWithOffset(bitmapProcessor.currentPage, 0)
                rightToLeft = false
            } else {
                // For the pager and single page view, the processor's view mode follows the spread
                // setting.
                bitmapProcessor.release()
                bitmapProcessor.viewMode = if (settingsState.isSpread()) ViewMode.TWO_PAGE else ViewMode.ONE_PAGE

                // When z is true and the purchase record's reading direction is 1, right-to-left
                // is forced; otherwise rightToLeft follows the direction already set on the
                // processor.
                if (z && viewModelState.requireBookInfo().purchaseRecord.readDirection == 1) {
                    rightToLeft = true
                    bitmapProcessor.direction = ReadingDirection.RIGHT_TO_LEFT
                } else {
                    rightToLeft = bitmapProcessor.direction == ReadingDirection.RIGHT_TO_LEFT
                }

                val singlePageMode: Boolean = isSinglePageMode()
                val listener: PageTurnHandler = pageListener

                if (singlePageMode) {
                    val pagerAdapter2: ComicPagerAdapter = pagerAdapter
                    pagerAdapter2.controller = bitmapProcessor
                    pagerAdapter2.pageListener = listener

                    val pagerView: ComicViewPager = binding.pagerView
                    // The pager adapter is attached only once; later calls only update its
                    // controller and listener.
                    if (pagerView.getAdapter() == null) {
                        pagerView.setAdapter(pagerAdapter)
                    }

                    pagerView.setSwipeEffect(!settingsState.isKeepZoom())
                } else {
                    binding.singleView.setPageEventListener(listener)
                    binding.singleView.setReverse(rightToLeft)
                }
            }
        }

        // Runs even without a processor. updateLayout applies the mode and shows the current page,
        // and configured is set last so the user's own swipes step pages again.
        updateProgress()
        updateLayout()
        settingsState.configured = true
    }
}
