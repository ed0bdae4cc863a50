/*
 * Combines an abstract callback contract with static helpers. Subclasses implement view-drag
 * callbacks (capture, move, fling, clamp, edges) and future and request hooks. The statics read
 * and write viewer and text-to-speech preferences through AppPreferences, and many of them cache
 * the value in a static int. The remaining statics cover Bundle equality and hashing, HTTP method
 * checks, array and path copies, and a process-wide AudioManager lookup.
 */
package app.audio2;


import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.room.RoomDatabase;




import tasks.DelayedTask;


import app.util.AppPreferences;

import androidx.core.graphics.PathParser;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import tracking.Tracker;

import com.google.common.util.concurrent.AbstractFuture;

import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.RejectedExecutionException;

import kr.co.belrolor.ebook.ui.module.ALBaseActivity;

public abstract class ViewerSettings {

  /**
   * Set once by getAudioManager, either directly or by the background task, and returned on every
   * later call.
   */
  public static AudioManager audioManager;

  /**
   * These caches hold -1 until a getter first reads the preference. Boolean ones then store 1 or
   * 0; int ones store the value read, so a stored -1 is reread on every call. A filled cache is
   * never reread here, so later preference writes are not seen unless the field changes.
   */
  public static int cachedHwKeyExact = -1;
  public static int cachedPageEffect = -1;
  public static int cachedPdfViewMode = -1;
  public static int cachedCpubViewMode = -1;
  public static int cachedStatusBar = -1;

  public static int cachedTouchMode = -1;
  public static int cachedSoftKeyOff = -1;
  public static int cachedVolumeKeyMode = -1;
  public static int cachedVibrationMode = -1;

  public static int cachedTtsHidden = -1;
  public static int cachedTtsSplit = -1;
  public static int cachedNegative = -1;

  public static int cachedSpare = -1;

  public abstract void onViewMoved(View changedView, int left, int top);

  public abstract void onViewFling(View capturedView, float xvel, float yvel);

  public abstract void onStateChanged(int state);

  public abstract boolean isViewDraggable(View child, int pointerId);

  /**
   * These default to no-ops, and getSwipeRange and getEdgeSize return 0, so a subclass overrides
   * only the drag hooks it needs.
   */
  public void onViewCaptured(View capturedView, int activePointerId) {}

  public int getSwipeRange(View child) {
    return 0;
  }

  public void onEdgeLocked(int edgeFlags) {}

  public void onEdgeUnlocked(int edge) {}

  public static boolean isTtsSplit() {
    return AppPreferences.loadBoolean("AL_TTS_SPLIT");
  }

  public static boolean isTwoPageFirstOnePage() {
    return AppPreferences.readBoolean("twopage_firstonepage");
  }

  public int getEdgeSize() {
    return 0;
  }

  /**
   * Tests only bit 0x8000, so 0x8001 gives true and 0x7FFF gives false.
   */
  public static boolean hasCompatFlag(int flags) {
    return (flags & 0x8000) != 0;
  }

  public static boolean isMediaUri(Uri uri) {
    return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
  }

  // Some modes are only accepted on certain SDK levels
  public static boolean isSupportedMode(int mode) {
    // 15, 255, 33023 and 0 are accepted on every SDK. 32768 needs SDK 30 or later, and 32783 is
    // refused only on SDK 28 and 29.
    if (mode == 15 || mode == 255) {
      return true;
    }
    if (mode == 32768) {
      return Build.VERSION.SDK_INT >= 30;
    }
    if (mode == 32783) {
      int sdk = Build.VERSION.SDK_INT;
      return sdk < 28 || sdk > 29;
    }
    return mode == 33023 || mode == 0;
  }

  /**
   * Maps the per-file touch mode to a zoom factor: 1 gives 2.0, 2 gives 5.0, 3 gives 1.25, and any
   * other value gives 1.0.
   */
  public static double getPageZoomFactor(String filePath) {
    switch (getViewerTouchMode(filePath)) {
      case 1:
        return 2.0;
      case 2:
        return 5.0;
      case 3:
        return 1.25;
      default:
        return 1.0;
    }
  }

  public static PathParser.PathDataNode[] parsePathData(String pathData) {
    return PathParser.createNodesFromPathData(pathData);
  }

  // Copy the float[] in and expand/shrink it to dimensions.
  public static float[] copyFloatArray(float[] in, int dimensions) {
    if (dimensions < 0) {
      throw new IllegalArgumentException();
    } else {
      int length = in.length;
      if (length < 0) {
        throw new ArrayIndexOutOfBoundsException();
      }
      // Copies min(dimensions, length) values and leaves the rest at 0. For example, {a,b,c} with
      // dimensions 5 gives {a,b,c,0,0}, and with dimensions 2 gives {a,b}.
      int numToCopy = Math.min(dimensions, length);

      float[] out = new float[dimensions];
      System.arraycopy(in, 0, out, 0, numToCopy);
      return out;
    }
  }

  public static int getHwKeyExact() {
    if (cachedHwKeyExact == -1) {
      int exactVal = AppPreferences.readNumber("HWKEY_EXACTLY2");
      // -1 means the new key was never written, so the value is derived once from the old flag.
      // False yields 1 and sets the flag true; true yields 0. The result is stored under
      // HWKEY_EXACTLY2 so later starts skip this step.
      if (exactVal == -1) {
        if (!AppPreferences.readFlag("HWKEY_EXACTLY")) {
          exactVal = 1;
          AppPreferences.writeBoolean("HWKEY_EXACTLY", true);
        } else {
          exactVal = 0;
        }

        cachedHwKeyExact = exactVal;
        AppPreferences.writeInt(exactVal, "HWKEY_EXACTLY2");
      }

      cachedHwKeyExact = exactVal;
    }

    return cachedHwKeyExact;
  }

  public static float getTtsSpeed() {
    float ttsSpeed = AppPreferences.getPreferences().getFloat("AL_TTS_SPEED", 0.0F);
    // 0 is the getFloat default and reads as 1.0. Values above 5.0 are capped, so 7.5 returns 5.0.
    if (ttsSpeed == 0.0F) {
      return 1.0F;
    } else {
      return ttsSpeed > 5.0F ? 5.0F : ttsSpeed;
    }
  }

  public static float getTtsTone() {
    float ttsTone = AppPreferences.getPreferences().getFloat("AL_TTS_TONE_2025", 0.0F);
    // As with speed, 0 reads as 1.0, but there is no upper cap here.
    return ttsTone == 0.0F ? 1.0F : ttsTone;
  }

  public static boolean isVibrationMode() {
    if (cachedVibrationMode == -1) {
      cachedVibrationMode = AppPreferences.readFlag("VibrationMode") ? 1 : 0;
    }

    return cachedVibrationMode == 1;
  }

  public static int getPageEffect() {
    int pageEffect = cachedPageEffect;
    if (pageEffect != -1) {
      return pageEffect;
    } else {
      cachedPageEffect = AppPreferences.loadInt("KEY_VIEWER_PAGEEFFECT_CPUB");
      return cachedPageEffect;
    }
  }

  public static boolean isTtsDisplayOnScreen() {
    return AppPreferences.readBoolean("AL_TTS_DISPLAYONSCREEN");
  }

  public static int getCpubViewMode() {
    int cpubViewMode = cachedCpubViewMode;
    if (cpubViewMode != -1) {
      return cpubViewMode;
    } else {
      // The legacy shared key, when 1, is copied to both the PDF and CPUB keys and caches, then
      // set to -1 so the copy runs only once. Whichever view-mode getter runs first does it for
      // both.
      if (AppPreferences.readInt("KEY_VIEWER_VIEWMODE") == 1) {
        cachedPdfViewMode = 1;
        AppPreferences.writeInt(1, "KEY_VIEWER_VIEWMODE_PDF");
        cachedCpubViewMode = 1;
        AppPreferences.writeInt(1, "KEY_VIEWER_VIEWMODE_CPUB");
        AppPreferences.writeInt(-1, "KEY_VIEWER_VIEWMODE");
      }

      cpubViewMode = AppPreferences.readInt("KEY_VIEWER_VIEWMODE_CPUB");
      cachedCpubViewMode = cpubViewMode;
      return cpubViewMode;
    }
  }

  /**
   * Runs block inside a Room transaction on database and resumes through continuation. The result
   * comes straight from withTransaction and may be the coroutine suspension marker.
   */
  public static final Object performTransaction(RoomDatabase database,
                                                Function1 block,
                                                kotlin.coroutines.Continuation continuation) {
    return androidx.room.RoomDatabaseKt.withTransaction(database, block, continuation);
  }

  public static boolean isPageVolumeKeyMode(ALBaseActivity activity) {
    // Reads the env_setting file directly, with true when the key is absent. Once cached, later
    // calls ignore the activity argument.
    if (cachedVolumeKeyMode == -1) {
      cachedVolumeKeyMode =
          activity.getSharedPreferences("env_setting", 0)
              .getBoolean("PageVolumeKeyMode", true) ? 1 : 0;
    }

    return cachedVolumeKeyMode == 1;
  }

  public static final boolean isModifyingMethod(String method) {
    Intrinsics.checkNotNullParameter(method, "method");
    // Names are compared case-sensitively, so "post" returns false.
    return method.equals("POST")
           || method.equals("PATCH")
           || method.equals("PUT")
           || method.equals("DELETE")
           || method.equals("MOVE");
  }

  public static final boolean bundlesEqual(Bundle bundle1, Bundle bundle2) {
    // The same reference, including both null, is equal. Otherwise both must be non-null, because
    // size() is called on each.
    if (bundle1 == bundle2) {
      return true;
    } else if (bundle1.size() != bundle2.size()) {
      return false;
    } else {
      // Keys come from bundle1 only, and each is looked up in bundle2.
      Iterator<String> iterator = bundle1.keySet().iterator();
      boolean ret;
      Object value1;
      Object value2;
      // The inner loop skips keys whose values are identical or accepted by Intrinsics.areEqual. Only a pair
      // that fails that test reaches the content checks below.
      do {
        do {
          if (!iterator.hasNext()) {
            return true;
          }

          String key = iterator.next();
          value1 = bundle1.get(key);
          value2 = bundle2.get(key);
          if (value1 == value2) {
            ret = true;
          } else {
            ret = Intrinsics.areEqual(value1, value2);
          }
        } while (ret);

        ret = false;
        // A null on only one side makes the bundles unequal.
        if (value1 == null || value2 == null) {
          return ret;
        }

        // Nested bundles recurse, object arrays compare deeply and primitive arrays compare by
        // element, so two distinct int[]{1,2} values match. Anything else falls back to equals(),
        // and a match goes on to the next key.
        if (value1 instanceof Bundle && value2 instanceof Bundle) {
          if (!bundlesEqual((Bundle) value1, (Bundle) value2)) {
            return false;
          }
        } else if (value1 instanceof Object[] && value2 instanceof Object[]) {
          if (!Arrays.deepEquals((Object[]) value1, (Object[]) value2)) {
            return false;
          }
        } else if (value1 instanceof byte[] && value2 instanceof byte[]) {
          if (!Arrays.equals((byte[]) value1, (byte[]) value2)) {
            return false;
          }
        } else if (value1 instanceof short[] && value2 instanceof short[]) {
          if (!Arrays.equals((short[]) value1, (short[]) value2)) {
            return false;
          }
        } else if (value1 instanceof int[] && value2 instanceof int[]) {
          if (!Arrays.equals((int[]) value1, (int[]) value2)) {
            return false;
          }
        } else if (value1 instanceof long[] && value2 instanceof long[]) {
          if (!Arrays.equals((long[]) value1, (long[]) value2)) {
            return false;
          }
        } else if (value1 instanceof float[] && value2 instanceof float[]) {
          if (!Arrays.equals((float[]) value1, (float[]) value2)) {
            return false;
          }
        } else if (value1 instanceof double[] && value2 instanceof double[]) {
          if (!Arrays.equals((double[]) value1, (double[]) value2)) {
            return false;
          }
        } else if (value1 instanceof char[] && value2 instanceof char[]) {
          if (!Arrays.equals((char[]) value1, (char[]) value2)) {
            return false;
          }
        } else if (value1 instanceof boolean[] && value2 instanceof boolean[]) {
          if (!Arrays.equals((boolean[]) value1, (boolean[]) value2)) {
            return false;
          }
        } else if (!value1.equals(value2)) {
          return false;
        }
      } while (true);
    }
  }

  public static final boolean hasRequestBody(String method) {
    Intrinsics.checkNotNullParameter(method, "method");
    // True for every method except GET and HEAD, compared case-sensitively, so OPTIONS and "get"
    // return true.
    return !method.equals("GET") && !method.equals("HEAD");
  }

  public static int getViewerTouchMode(String filePath) {
    // The touch mode is stored per file by appending the suffix to the path, e.g. "/a.pdf" uses
    // "/a.pdfKEY_VIEWER_TOUCH". setViewerTouchMode writes the same key.
    String key = filePath + "KEY_VIEWER_TOUCH";
    return AppPreferences.readInt(key);
  }

  public static void setCpubBrightness(int brightness) {
    AppPreferences.writeInt(brightness, "KEY_CPUBVIEWER_BRIGHTNESS");
  }

  public static void setCpubContrast(int contrast) {
    AppPreferences.writeInt(contrast, "KEY_CPUBVIEWER_CONTRAST");
  }

  public static void setTtsSpeaker(int speaker) {
    AppPreferences.storeInt(speaker, "AL_TTS_SPEAKER");
  }

  public static void checkNonNegative(long value, String name) {
    // Zero passes and only negatives throw, e.g. with the message "count (-1) must be >= 0".
    if (value < 0L) {
      throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
    }
  }

  public static void setTtsEngineChanger(boolean b) {
    AppPreferences.writeBoolean("AL_TTS_ENG_CHANGER", b);
  }

  public static void checkRoundingNecessary(boolean condition) {
    if (!condition) {
      throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
  }

  public static void setViewerTouchMode(int mode, String filePath) {
    String key = filePath + "KEY_VIEWER_TOUCH";
    AppPreferences.writeInt(mode, key);
  }

  public static boolean isMoveChapter() {
    return AppPreferences.readBoolean("move_chapter");
  }

  /**
   * Builds a new array holding a copy of each node.
   */
  public static PathParser.PathDataNode[] copyPathSegments(PathParser.PathDataNode[] source) {
    return PathParser.deepCopyNodes(source);
  }

  public static int compareNullable(Comparable first, Comparable second) {
    // Null sorts first. The same reference (or both null) gives 0, a null first gives -1, a null
    // second gives 1, and otherwise first.compareTo(second) decides.
    if (first == second) {
      return 0;
    } else if (first == null) {
      return -1;
    } else {
      return second == null ? 1 : first.compareTo(second);
    }
  }

  public abstract Object createRequestBody(kotlin.jvm.internal.ClassReference request);

  /**
   * Uses the same content rules as bundlesEqual: arrays hash by content, nested bundles recurse
   * and null counts as 0. Starting from 1, each value folds in as result*31+hash; keys are not
   * hashed. Example: a single key holding an empty int[] gives 1*31+1 = 32.
   */
  public static final int bundleHashCode(Bundle bundle) {
    int result = 1;
    Iterator<String> iterator = bundle.keySet().iterator();
    while (iterator.hasNext()) {
      String key = iterator.next();
      Object value = bundle.get(key);
      int valueHash;
      if (value instanceof Bundle) {
        valueHash = bundleHashCode((Bundle) value);
      } else if (value instanceof Object[]) {
        valueHash = Arrays.deepHashCode((Object[]) value);
      } else if (value instanceof byte[]) {
        valueHash = Arrays.hashCode((byte[]) value);
      } else if (value instanceof short[]) {
        valueHash = Arrays.hashCode((short[]) value);
      } else if (value instanceof int[]) {
        valueHash = Arrays.hashCode((int[]) value);
      } else if (value instanceof long[]) {
        valueHash = Arrays.hashCode((long[]) value);
      } else if (value instanceof float[]) {
        valueHash = Arrays.hashCode((float[]) value);
      } else if (value instanceof double[]) {
        valueHash = Arrays.hashCode((double[]) value);
      } else if (value instanceof char[]) {
        valueHash = Arrays.hashCode((char[]) value);
      } else if (value instanceof boolean[]) {
        valueHash = Arrays.hashCode((boolean[]) value);
      } else if (value != null) {
        valueHash = value.hashCode();
      } else {
        valueHash = 0;
      }

      result = result * 31 + valueHash;
    }

    return result;
  }

  public static boolean isNegative() {
    // A first call stores 1 or 0 before answering, so a false value is also read only once.
    int negative = cachedNegative;
    if (negative != -1) {
      if (negative != 1) {
        return false;
      }
    } else {
      boolean isNegative = AppPreferences.readBoolean("KEY_VIEWER_NEGATIVE");
      cachedNegative = isNegative ? 1 : 0;
      if (!isNegative) {
        return false;
      }
    }

    return true;
  }

  public static boolean isContrastGray() {
    // The gray default comes from Tracker.isEnabled() and applies only while the key has never
    // been stored.
    boolean defaultGray = Tracker.isEnabled();
    return AppPreferences.getPreferences().getBoolean("KEY_CPUBVIEWER_CONTBRIGHT_GRAY", defaultGray);
  }

  public static boolean isSoftKeyOff() {
    if (cachedSoftKeyOff == -1) {
      cachedSoftKeyOff = AppPreferences.readBoolean("KEY_VIEWER_SOFTKEYOFF") ? 1 : 0;
    }

    return cachedSoftKeyOff == 1;
  }

  public static boolean isStatusOn() {
    if (cachedStatusBar == -1) {
      cachedStatusBar = AppPreferences.readBoolean("KEY_VIEWER_STATUSON") ? 1 : 0;
    }

    return cachedStatusBar == 1;
  }

  public static boolean isTtsHidden() {
    if (cachedTtsHidden == -1) {
      cachedTtsHidden = AppPreferences.readBoolean("KEY_VIEWER_TTSHIDDEN") ? 1 : 0;
    }

    return cachedTtsHidden == 1;
  }

  public static int getPdfViewMode() {
    int pdfViewMode = cachedPdfViewMode;
    if (pdfViewMode != -1) {
      return pdfViewMode;
    } else {
      if (AppPreferences.readInt("KEY_VIEWER_VIEWMODE") == 1) {
        cachedPdfViewMode = 1;
        AppPreferences.writeInt(1, "KEY_VIEWER_VIEWMODE_PDF");
        cachedCpubViewMode = 1;
        AppPreferences.writeInt(1, "KEY_VIEWER_VIEWMODE_CPUB");
        AppPreferences.writeInt(-1, "KEY_VIEWER_VIEWMODE");
      }

      pdfViewMode = AppPreferences.readInt("KEY_VIEWER_VIEWMODE_PDF");
      cachedPdfViewMode = pdfViewMode;
      return pdfViewMode;
    }
  }

  public static int getTtsSpeaker() {
    return AppPreferences.loadInt("AL_TTS_SPEAKER");
  }

  /** Reading aloud is set to the bundled AI voices, which TTSService reads, not the device's engine. */
  public static boolean isConfigured() {
    return androidx.room.Q_2.f(getTtsSpeaker()) == 1002;
  }

  /**
   * Synchronized and cached: the first caller resolves the service and later callers get the same
   * instance. On the main thread, or a thread with no looper, it calls getSystemService directly.
   * On any other looper thread it runs a DelayedTask on BackgroundExecutor, waits on the latch,
   * then reads the static field, which must be set by then or getClass() throws.
   */
  public static synchronized AudioManager getAudioManager(Context context) {
    // Prefers the application context, so the cached manager is tied to it rather than to the
    // caller's context.
    var applicationContext = context.getApplicationContext();
    if (applicationContext == null) {
      applicationContext = context;
    }

    var currentAudioManager = audioManager;
    if (currentAudioManager != null) {
      return currentAudioManager;
    } else {
      var looper = Looper.myLooper();
      if (looper != null && looper != Looper.getMainLooper()) {
        // Off the main thread: fetch the service on the shared executor and wait for it
        var latch = new ConditionVariable();
        BackgroundExecutor.get()
            .execute(new DelayedTask(15, applicationContext, latch));
        // Ignores interrupts, so the task must open the latch or this thread waits forever.
        latch.blockUninterruptible();
        currentAudioManager = audioManager;
        currentAudioManager.getClass();
        return currentAudioManager;
      } else {
        var audioManager2 =
            (AudioManager) applicationContext.getSystemService("audio");
        ViewerSettings.audioManager = audioManager2;
        audioManager2.getClass();
        return audioManager2;
      }
    }
  }

  public abstract void onThreadChanged(Object item, Thread newThread);

  public abstract void onItemSwapped(Object item, Object swapped);

  public abstract boolean canSwap(AbstractFuture holder, Object expected, Object update);

  public abstract boolean canMerge(AbstractFuture holder, Object expected, Object update);

  public abstract boolean canReplace(AbstractFuture holder, Object expected, Object filteredChildren);

  public abstract ViewerSettings transformRequest(kotlin.jvm.internal.ClassReference request, Object object);

  /**
   * These are abstract clamp hooks: the subclass gets the child and the proposed vertical or
   * horizontal change and returns the value to use.
   */
  public abstract int clampVertical(View child, int dy);

  public abstract int clampHorizontal(View child, int dx);
}
