/*
 * Shows one chapter as a row of fixed-width pages in a WebView and tracks which page was requested
 * and which one was last painted. movePage scrolls to a page and records it as the current page.
 * onDraw then copies that value into the visible page, but it skips drawing the content while a
 * redraw is pending or no page has been set. drawChapterPage temporarily scrolls to one page,
 * renders it into a given canvas and then scrolls back. setState reports a finished render to the
 * chapter listener.
 */
package app.reader.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.Toast;

import app.viewer.events.ViewerListener;
import config.AppConfig;
import app.epub.pagemap.ReaderEngine;
import app.epub.render.PageIndexListener;
import app.fontsetting.ReaderController;
import app.logging.LogTags;
import app.readerview.BookController;
import app.readerview.PageRenderer;
import settings.EnvSetting;
import util.CharSplitter;
import app.tracker.PageTracker;
import app.util.AppPreferences;
import app.render.page.PageScrollListener;
import app.webview.ChapterWebView;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.ConsoleLogChromeClient;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PagecountWebViewClient;
import kr.co.belrolor.lib.ui.ALToast;

public final class PageWebView extends ChapterWebView {
   /** The page shows a video; cleared when the view is recycled. */
   public boolean isVideoView;
   /**
    * Holds the canvas from the latest onDraw call, kept even when the content was not drawn.
    */
   public Canvas canvas = null;
   public ContentSource openedMetaPath;
   /**
    * While true, movePage moves through a script call instead of showPage. Every onDraw sets it
    * back to false.
    */
   public boolean pageMoving = false;
   /**
    * reset sets this to 0. Setting it to 2 calls the chapter listener.
    */
   public int state = 0;
   /**
    * Page numbers start at 1 and -1 means no page. drawChapterPage restores this page only when it
    * is above 0.
    */
   public int currentPage = -1;
   /**
    * Lags behind currentPage until the next onDraw copies it across.
    */
   public int visiblePage = -1;
   public PageTracker pageTracker;
   public ChapterRenderListener chapterRenderListener;
   public ViewerListener viewerCallback;
   public PageScrollListener drawExtraListener;
   /**
    * Scale used in both matrix steps of drawChapterPage.
    */
   public float drawingScale;
   public final float density;
   /**
    * Used for the fill and the background only when hasPageColor is true. Otherwise white (-1) is
    * used.
    */
   public int pageColorValue = 0x00FFFFFF;
   public boolean hasPageColor = false;
   public final Paint paint = new Paint();
   public final Matrix matrix;
   /**
    * Set by loadContent. Nothing in this class clears it.
    */
   public boolean hasTable = false;
   public Toast pageToast = null;
   /**
    * While true, onDraw paints no content and drawChapterPage returns false.
    */
   public boolean redrawPending = false;
   /**
    * Lets the next onDraw that draws content apply the background color once, so it is not set on
    * every frame.
    */
   public boolean needsBackground = true;

   public PageWebView(ReadONBookRenderActivity activity, PageRenderer renderer, ViewerListener viewerCallback) {
      super(activity, renderer);
      new Rect();
      this.drawingScale = 1.0F;
      new Matrix();
      this.matrix = new Matrix();
      new Matrix();
      new Rect();
      this.viewerCallback = viewerCallback;
      // Density is read once. Later changes to preferences do not reach this view.
      this.density = AppPreferences.getDensity();
   }

   @Override
   public final void loadContent(String content) {
      // chromeVersion stays -1 until init parses the user agent, so this check is false before
      // then.
      if (CharSplitter.chromeVersion > 117 && content.contains("<table")) {
         this.hasTable = true;
      }

      super.loadContent(content);
   }

   @Override
   public final void init(Context context) {
      super.init(context);
      this.setWebViewClient(new PagecountWebViewClient(this, 2));
      this.setWebChromeClient(new ConsoleLogChromeClient());
      int mode = AppConfig.mode;
      this.state = 0;
      this.pageTracker = new PageTracker();
      EnvSetting.getInstance().getClass();
      // The drawing cache is turned on only when the reader is not in scroll mode.
      this.setDrawingCacheEnabled(!EnvSetting.isScrollMode(context));
      // Read the Chrome major version from the WebView user agent once
      if (CharSplitter.chromeVersion == -1) {
         try {
            String userAgent = this.getSettings().getUserAgentString();
            int start = userAgent.indexOf("Chrome/");
            if (start > 0) {
               int end = userAgent.indexOf(".", start);
               // The 7 skips the length of "Chrome/". For example, "… Chrome/120.0.6099 …" gives
               // 120. If no dot follows, substring throws, the exception is caught and the version
               // stays -1, so the next init tries again.
               CharSplitter.chromeVersion = Integer.parseInt(userAgent.substring(start + 7, end));
            }
         } catch (Exception e) {
         }
      }

   }

   @Override
   public final void draw(Canvas canvas) {
      // A NullPointerException from the base draw is caught, so that frame is simply not drawn.
      try {
         super.draw(canvas);
      } catch (NullPointerException e) {
      }

   }

   /**
    * Marks the view for a full redraw, forgets both page positions and sets the state back to 0
    * through setState.
    */
   public final void reset() {
      int mode = AppConfig.mode;
      this.redrawPending = true;
      this.needsBackground = true;
      this.pageTracker.getClass();
      this.pageTracker.getClass();
      this.setState(0);
      this.currentPage = -1;
      this.visiblePage = -1;
   }

   /**
    * Draws one page into an external canvas and returns whether content was actually drawn. It
    * gives up early while a redraw is pending or when no chapter is set (index -1).
    */
   public final boolean drawChapterPage(Canvas canvas, int page) {
      int mode = AppConfig.mode;
      if (this.redrawPending || this.chapterIndex == -1) {
         return false;
      }

      float pageWidth = (float)this.getWidth();
      int canvasWidth = canvas.getWidth();
      int canvasHeight = canvas.getHeight();
      // These offsets centre the view inside a canvas that may be larger. For example, a 1200-wide
      // canvas around a 1000-wide view gives offsetX 100.
      int offsetX = (canvasWidth - this.getWidth()) / 2;
      int offsetY = (canvasHeight - this.getHeight()) / 2;
      int scrollX = this.getScrollX();
      int scrollY = this.getScrollY();
      // Round the page width down to a whole multiple of the density
      if (this.density != (float)((int)this.density)) {
         // With width 1080 and density 2.625, 1080/2.625 = 411.43. This truncates to 411, and 411
         // × 2.625 = 1078.875 px.
         pageWidth = (float)((int)(pageWidth / this.density)) * this.density;
      }

      float pageLeft;
      // Page 0 means the last page. For example, pageCount 5 at width 1000 gives a left edge of
      // 4000, and page 3 gives 2000.
      if (page == 0) {
         pageLeft = (float)(this.pageCount - 1) * pageWidth;
      } else {
         pageLeft = (float)(page - 1) * pageWidth;
      }

      this.matrix.setTranslate(0.0F, 0.0F);
      this.matrix.setScale(this.drawingScale, this.drawingScale);
      canvas.setMatrix(this.matrix);
      if (this.hasPageColor) {
         this.paint.setColor(this.pageColorValue);
      } else {
         this.paint.setColor(-1);
      }

      // Fills the whole canvas with the page color first, so any margins around the clipped page
      // area match the page.
      canvas.drawRect(0.0F, 0.0F, (float)canvasWidth, (float)canvasHeight, this.paint);
      if (this.drawExtraListener != null) {
         ((ReaderController) this.renderer.controller.readerController).getClass();
      }

      boolean drawn;
      // Only this block changes the scroll position and matrix, and only for this canvas. The
      // pending flag is checked again inside it, so a markPending that arrives after the first
      // check still makes the method return false.
      synchronized(canvas) {
         int left = (int)pageLeft;
         this.scrollTo(left + offsetX, offsetY);
         this.matrix.setScale(this.drawingScale, this.drawingScale);
         this.matrix.preTranslate((float)(-left + offsetX), (float)offsetY);
         canvas.clipRect(offsetX, offsetY, canvasWidth - offsetX, canvasHeight - offsetY);
         canvas.setMatrix(this.matrix);
         String tag = LogTags.DEFAULT;
         if (this.redrawPending) {
            this.matrix.setTranslate(0.0F, 0.0F);
            canvas.setMatrix(this.matrix);
            drawn = false;
         } else {
            canvas.toString();
            super.onDraw(canvas);
            drawn = true;
         }

         this.paint.setAntiAlias(true);
         this.matrix.setTranslate(0.0F, 0.0F);
         // Sends the live view back to its earlier scroll position and page. Without this, the
         // on-screen page would stay on the page that was just drawn into the canvas.
         if (this.currentPage > 0) {
            this.scrollTo(scrollX, scrollY);
            this.movePage(this.currentPage);
         }

         canvas.setMatrix(this.matrix);
      }

      if (this.drawExtraListener != null) {
         ((ReaderController) this.renderer.controller.readerController).getClass();
      }

      return drawn;
   }

   public Canvas getCanvas() {
      return this.canvas;
   }

   public ContentSource getOpendMetaPath() {
      return this.openedMetaPath;
   }

   public int getState() {
      return this.state;
   }

   public int getVisiblePageIndex() {
      return this.visiblePage;
   }

   public final void movePage(int page) {
      int mode = AppConfig.mode;
      int chromeVersion = CharSplitter.chromeVersion;
      // On Chrome versions 65 to 67, asking for page 501 or later cancels any earlier toast and
      // shows a new one from a string resource. The page move still goes ahead.
      if (chromeVersion >= 65 && chromeVersion < 68 && page >= 501) {
         Toast toast = this.pageToast;
         if (toast != null) {
            toast.cancel();
         }

         Context context = this.context;
         (this.pageToast = ALToast.makeText(context, context.getResources().getString(R.string.al_readers_pagecount_overbig_viewing), 0)).show();
      }

      if (this.pageMoving) {
         // The script takes a page index that starts at 0, so page 5 becomes TTSCalc.movePage(4).
         this.evaluateJavascript("TTSCalc.movePage(" + (page - 1) + ")", null);
      } else {
         this.showPage(page);
      }

      this.getScrollX();
      // The page is recorded after the request is sent. onDraw later copies it into visiblePage.
      this.currentPage = page;
      String.format("movePage chapter=%d, page=%d", Integer.valueOf(this.chapterIndex), Integer.valueOf(page));
   }

   /**
    * Like reset, this forces a redraw, but it keeps the page positions and the state.
    */
   public final void markPending() {
      int mode = AppConfig.mode;
      this.redrawPending = true;
      this.needsBackground = true;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Every frame ends any script-driven move and sets the activity's pendingSkipCount back to
      // 0, even when no content is drawn.
      this.pageMoving = false;
      ((ReaderController)this.renderer.controller.readerController).activity.pendingSkipCount = 0;
      // Content is drawn only after movePage has set a page and while no redraw is pending. The
      // background is applied on the first such frame.
      if (!this.redrawPending && this.currentPage != -1) {
         if (this.needsBackground) {
            this.needsBackground = false;
            if (this.hasPageColor) {
               this.setBackgroundColor(this.pageColorValue);
            } else {
               this.setBackgroundColor(-1);
            }
         }

         super.onDraw(canvas);
      }

      // Runs on every frame, whether or not the content was painted.
      this.visiblePage = this.currentPage;
      this.canvas = canvas;
   }

   @Override
   public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
      motionEvent.getAction();
      motionEvent.toString();
      int mode = AppConfig.mode;
      // Mouse wheel: SOURCE_MOUSE with ACTION_SCROLL, AXIS_VSCROLL (9) and AXIS_HSCROLL (10)
      if ((motionEvent.getSource() & 0x2002) == 8194 && motionEvent.getAction() == 8) {
         motionEvent.getAxisValue(9);
         motionEvent.getAxisValue(10);
         // Only the vertical wheel axis is acted on. A wheel event with no vertical movement is
         // still consumed.
         if (motionEvent.getAxisValue(9) != 0.0F) {
            PageRenderer renderer = this.renderer;
            int amount = (int)motionEvent.getAxisValue(9);
            BookController controller = renderer.controller;
            if (amount != 0) {
               EnvSetting envSetting = EnvSetting.getInstance();
               ReadONBookRenderActivity activity = controller.activity;
               envSetting.getClass();
               if (EnvSetting.isScrollMode(activity)) {
                  ReaderEngine engine = controller.engine.reader;
                  // Each wheel step is 20 px, then doubled and reversed. For example, a value of 1
                  // scrolls the list by -40 px.
                  float distance = (float)(amount * 20);
                  if (engine.bookView != null && engine.bookView.getAdapter() != null) {
                     engine.bookView.smoothScrollBy(-(int)distance * 2, 10);
                     return true;
                  }
               } else {
                  // A value of 0 or less passes true to turnPage, and a positive value passes
                  // false.
                  controller.activity.turnPage(amount <= 0);
               }
            }
         }

         // Wheel events are always consumed here, even in scroll mode when there is no list or
         // adapter to scroll.
         return true;
      }

      return super.onGenericMotionEvent(motionEvent);
   }

   @Override
   public final void onWindowFocusChanged(boolean b) {
      int mode = AppConfig.mode;
      super.onWindowFocusChanged(b);
      // Makes sure onDraw keeps being called after the focus changes.
      this.setWillNotDraw(false);
   }

   @Override
   public void setCurrentChapterIndex(int index) {
      super.setCurrentChapterIndex(index);
   }

   public void setDrawingScale(float scale) {
      this.drawingScale = scale;
   }

   public void setOnChapterRenderCompletedListener(ChapterRenderListener listener) {
      this.chapterRenderListener = listener;
   }

   public void setOnDrawExtraListener(PageScrollListener listener) {
      this.drawExtraListener = listener;
   }

   public void setOpenedByMetaPath(ContentSource path) {
      this.openedMetaPath = path;
   }

   public void setPageColor(String paramString) {
      this.needsBackground = true;
      // Any value other than "default" goes through Color.parseColor, which throws
      // IllegalArgumentException for text it cannot parse. In that case the earlier color and flag
      // stay as they were.
      if (!paramString.equals("default")) {
         this.pageColorValue = Color.parseColor(paramString);
         this.hasPageColor = true;
         int mode = AppConfig.mode;
         return;
      }

      this.pageColorValue = Color.WHITE;
      this.hasPageColor = false;
   }

   public void setPreference(EnvSetting preference) {
   }

   public void setState(int value) {
      this.state = value;
      if (value == 0) {
         int mode = AppConfig.mode;
         this.pageTracker.getClass();
         return;
      }

      // Only state 2 calls the listener, passing the current page. A listener that is not set is
      // skipped.
      if (value == 2) {
         int mode = AppConfig.mode;
         this.pageTracker.getClass();
         ChapterRenderListener listener = this.chapterRenderListener;
         if (listener != null) {
            listener.onChapterRenderCompleted(this, this.currentPage);
         }
      }

   }

   public void setTwopageView(boolean paramBoolean) {
   }
}
