/*
 * Runs a foreground service that reads book sentences aloud with an on-device ONNX voice model and
 * mirrors that playback in a notification and a media session. Notification buttons reach
 * onStartCommand, and hardware keys reach handleMediaKey. Both mostly turn into the TTS_TOGGLE,
 * TTS_PREV, TTS_NEXT and TTS_END broadcasts for other components to act on. startSpeaking and
 * prepareVoice take the current sentence from player, convert it to phonemes on an IO coroutine,
 * then build the speaker's session through loadSession. ortSession and audioTrack are created and
 * torn down under synchronized(this). onDestroy sets isDestroyed before tearing down, so a later
 * loadSession or prepareVoice does nothing.
 */
package kr.co.belrolor.ebook.tts

import androidx.core.app.NotificationCompat

import app.tts.ErrorReporter
import app.tts.MediaSessionCallback
import app.tts.NoteActionListener
import app.tts.TtsItem
import app.tts.TtsListener

import config.ReaderConfig
import config.TapeSettings

import app.util.AppPreferences

import app.epub.pagemap.BookChapters

import app.audio2.ViewerSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioTrack
import android.os.IBinder
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent

import androidx.room.Q_2

import java.io.File
import java.util.ArrayList

import androidx.media.app.NotificationCompat.MediaStyle

import preprocess.TextPreprocessor

import pronunciation.PhonemeRules
import rules.PronunciationCache

import app.dictionary.DictCache

import phonetics.KoreanG2p

import app.normalize.TextNormalizer

class TTSService : Service() {
    companion object {
        /**
         * Used as the request code for all four notification PendingIntents; they stay distinct
         * because each wraps a different action string.
         */
        const val NO_FLAGS = 0
        /**
         * The loading notification in onCreate and the playback notification in showNotification
         * share this id, so the second replaces the first.
         */
        private const val NOTIFICATION_ID = 230315
        /**
         * Deleted on every onCreate and showNotification so only the channel from TapeSettings
         * remains.
         */
        private const val OLD_CH_ID = "ebook_tts2019"
    }

    /**
     * Actions handled in onStartCommand; showNotification addresses them to this service by
     * explicit component.
     */
    private val toggleAction = "TOGGLE_PLAY_ALADIN_TTS"
    private val rewindAction = "REWIND_ALADIN_TTS"
    private val forwardAction = "FORWARD_ALADIN_TTS"
    /**
     * Public because it also serves as the media session's custom close action id.
     */
    @JvmField val closeAction = "CLOSE_ALADIN_TTS"

    /**
     * Outgoing command broadcasts; the same Intent instances are resent each time.
     */
    @JvmField val toggleIntent = Intent("TTS_TOGGLE")
    @JvmField val nextIntent = Intent("TTS_NEXT")
    @JvmField val prevIntent = Intent("TTS_PREV")
    @JvmField val endIntent = Intent("TTS_END")

    /**
     * Created lazily in setItemAndPlay and released in onDestroy; updateMediaSession returns early
     * and showNotification omits the session token while it is null.
     */
    private var mediaSession: MediaSessionCompat? = null
    /**
     * One builder is reused for every update, and each update overwrites the same four keys.
     */
    private val metadataBuilder = MediaMetadataCompat.Builder()
    private lateinit var notificationManager: NotificationManager
    var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * Written only by setItemAndPlay; play() does nothing until an item has been set.
     */
    var currentItem: TtsItem? = null
        private set(value) { field = value }
    private val binder = NoteActionListener(this)
    private var coverBitmap: Bitmap? = null
    /**
     * Read by prepareVoice to decide whether to synthesize, by showNotification for the toggle
     * icon and by updateMediaSession for the session state.
     */
    var isPlaying: Boolean = false
        private set

    /**
     * When non-null, replaces the item's artist in the notification text.
     */
    @JvmField var artistName: String? = null

    var playbackCallback: TtsListener? = null

    @JvmField var audioTrack: AudioTrack? = null

    /**
     * Created lazily by loadSession and closed by resetPlayer, both holding this service's
     * monitor.
     */
    var ortSession: OrtSession? = null

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others; onDestroy cancels the
     * whole scope.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var isDestroyed = false
        private set

    var player: BookChapters? = null

    /**
     * Reinstalled on the session by every updateMediaSession call.
     */
    private val sessionCallback = MediaSessionCallback(this, 0)

    /** 선택된 화자의 모델을 읽어 ONNX 세션을 만든다. 실패하면 null을 돌려준다. */
    private fun loadSession(): OrtSession? {
        // The support check comes first, so an unsupported device reports error 2000 and never
        // reads a model.
        if (!AppPreferences.isAiTtsSupported()) {
            playbackCallback?.onError(2000, "이 기기에서는 AI TTS를 지원하지 않습니다")
            ortSession = null
            return null
        }
        val runtime = Runtime.getRuntime()
        val usedMemory = runtime.totalMemory() - runtime.freeMemory()
        val maxMemory = runtime.maxMemory()
        // Requests a GC when heap use exceeds 80% of the maximum before the large model is loaded,
        // e.g. 420 MB used of 512 MB is 0.82, which triggers it.
        if (usedMemory.toFloat() / maxMemory > 0.8F) {
            System.gc()
        }
        var speaker = ViewerSettings.getTtsSpeaker()
        // An unknown speaker id is replaced by 21 and saved, e.g. a stored 24 becomes 21 and loads
        // "woman1".
        if (!listOf(21, 22, 23, 25).contains(speaker)) {
            ViewerSettings.setTtsSpeaker(21)
            speaker = 21
        }
        val modelName = when (speaker) {
            22 -> "woman2"
            23 -> "woman3"
            25 -> "man2"
            else -> "woman1"
        }
        // Holding the monitor means a second caller waits, then sees the session the first built
        // and reuses it instead of loading again; after onDestroy no new session is built.
        synchronized(this) {
            if (ortSession == null && !isDestroyed) {
                try {
                    com.bumptech.glide.e_2.logSelectedVoice(modelName)
                    playbackCallback?.onStateChanged(3000, "AI TTS 서비스 환경을 준비 중 입니다...")
                    // For speakers other than 21, loadModelBytes may silently substitute the
                    // woman1 model and reset the saved speaker.
                    val encoded = loadModelBytes(speaker, modelName)
                    val decodedBytes = Base64.decode(
                        AppPreferences.decodeString("bu85s73EuqPPFxBJRSOZ+XqHhul+d2FNTlmmW3W61FKQn1ndCraT9IIVCsRv4P2DvEltPZD2Wh9Iz9ZKFHaLqg=="),
                        Base64.DEFAULT
                    )
                    // The bytes read from disk are not loaded directly; decodeModel combines them
                    // with the decoded constant, and its output is what ONNX receives.
                    val model = AppPreferences.decodeModel(encoded, decodedBytes)
                    val environment = OrtEnvironment.getEnvironment()
                    val options = OrtSession.SessionOptions()
                    options.setOptimizationLevel(OrtSession.SessionOptions.OptLevel.ALL_OPT)
                    // Enables every graph optimization and allows up to four threads inside each
                    // operator.
                    options.setIntraOpNumThreads(4)
                    ortSession = environment.createSession(model, options)
                } catch (e: Exception) {
                    playbackCallback?.onError(2001, "TTS 모델 로드 실패: " + e.message)
                    // Leaving the session null lets the next loadSession call try again from
                    // scratch.
                    ortSession = null
                    return null
                }
            }
        }
        return ortSession
    }

    /**
     * Stores the item and ensures a media session exists, then loads the cover; coverCallback then
     * refreshes the session and the notification. The audio branch below runs only when Q_2.f
     * returns 1002 for the speaker.
     */
    fun setItemAndPlay(item: TtsItem, autoPlay: Boolean, listener: TtsListener? = null) {
        currentItem = item
        isPlaying = autoPlay
        val mediaButtonReceiverComponentName = ComponentName(this, "kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity")

        // The session is built once and reused for later items.
        if (mediaSession == null) {
            mediaSession = MediaSessionCompat(this, "session tag")
        }

        loadCover(item, coverCallback())
        val engine = ViewerSettings.getTtsSpeaker()
        val engineGroup = Q_2.f(engine)
        if (engineGroup == 1002) {
            // A null listener keeps the previously registered callback rather than clearing it.
            if (listener != null) playbackCallback = listener
            if (autoPlay) {
                isPlaying = true
                // A paused track is resumed, and a track that is already playing is left alone.
                // With no track or a stopped track, only state 3000 is reported.
                if (audioTrack == null || audioTrack!!.playState != AudioTrack.PLAYSTATE_PLAYING) {
                    if (audioTrack != null && audioTrack!!.playState == AudioTrack.PLAYSTATE_PAUSED) {
                        audioTrack?.play()
                    } else {
                        playbackCallback?.onStateChanged(3000, "AI TTS 서비스 환경을 준비 중 입니다.")
                    }
                }
            } else {
                // Pausing is a no-op when no track exists.
                audioTrack?.pause()
                isPlaying = false
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        // Every bind gets the same NoteActionListener instance.
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = TapeSettings.notificationChannel[0]
        val channelName = TapeSettings.notificationChannel[1]
        notificationManager.deleteNotificationChannel(OLD_CH_ID)
        // The null check means the channel is created only once; IMPORTANCE_LOW plus no vibration,
        // lights or sound keeps updates silent.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            val ch = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            ch.enableVibration(false)
            ch.enableLights(false)
            ch.setSound(null, null)
            notificationManager.createNotificationChannel(ch)
        }

        // 로딩 중 표시할 기본 알림 생성
        val loadingNotification = NotificationCompat.Builder(this, channelId).apply {
            setOnlyAlertOnce(true)
            setSmallIcon(getDrawableId("al_icon_noti"))
            setContentTitle("TTS 준비 중...")
        }.build()

        // 즉시 포그라운드로 전환하고, 실패하면 서비스를 멈춘다
        try {
            // A placeholder notification is shown here, before any item is known, so foreground
            // status does not wait for cover or model loading.
            startForeground(NOTIFICATION_ID, loadingNotification)
        } catch (e: Exception) {
            stopSelf()
        }
    }

    /**
     * Always reports exactly one bitmap to listener synchronously. With no URL or covers disabled
     * it reports the launcher icon. A cached cover file is decoded and used. An http URL with no
     * file gets the icon while the download starts. Any exception ends in the icon.
     */
    private fun loadCover(item: TtsItem, listener: (Bitmap?) -> Unit) {
        try {
            val coverUrl = item.coverUrl
            val isEdu = item.isLocal
            val bookPosition = item.bookId
            if (TextUtils.isEmpty(coverUrl) || !ReaderConfig.isCoverEnabled()) {
                throw Exception("cover is null")
            }

            // The second argument is the inverse of the item's isLocal flag.
            val file = AppPreferences.getCoverFile(bookPosition, !isEdu)
            if (file.exists()) {
                listener(AppPreferences.toBitmap(AppPreferences.loadImage(file.path)))
            } else {
                // 파일이 없으면 기본 아이콘을 먼저 보여 주고 표지를 내려받는다
                if (coverUrl.startsWith("http")) {
                    val bitmap = BitmapFactory.decodeResource(this.resources, getDrawableId("ic_launcher"))

                    listener(Bitmap.createBitmap(bitmap))

                    // The download starts after the listener already has the icon, so this call
                    // does not change what is shown now.
                    AppPreferences.downloadCover(this, bookPosition, coverUrl, !isEdu)
                } else {
                    listener(AppPreferences.toBitmap(AppPreferences.loadImage(file.path)))
                }
            }
        } catch (e: Exception) {
            // 기본 아이콘 로드
            val bitmap = BitmapFactory.decodeResource(this.resources, getDrawableId("ic_launcher"))

            listener(Bitmap.createBitmap(bitmap))
        }
    }

    private fun coverCallback(): (Bitmap?) -> Unit {
        // The session is updated before the notification so the MediaStyle built afterwards uses
        // the current metadata.
        return { bitmap ->
            coverBitmap = bitmap
            updateMediaSession()
            showNotification()
        }
    }

    /** 기본 화자(woman1) 모델을 에셋에서 읽는다. */
    private fun loadDefaultModel(): ByteArray {
        // Resets the saved speaker so the stored choice matches the model actually returned.
        ViewerSettings.setTtsSpeaker(21)
        return assets.open("woman1").use { it.readBytes() }
    }

    /** 화자 21은 에셋에서, 그 외에는 내려받은 모델 파일에서 읽고, 없으면 기본 모델을 쓴다. */
    private fun loadModelBytes(speaker: Int, modelName: String): ByteArray {
        // Speaker 21's model ships in assets under its name, so no download is involved.
        if (speaker == 21) {
            return assets.open(modelName).use { it.readBytes() }
        }
        return try {
            val modelFile = File(File(filesDir, "tts_models"), modelName)
            // A zero-length file counts as missing, e.g. an empty tts_models/man2 falls back to
            // woman1.
            val absolutePath = if (modelFile.exists() && modelFile.length() > 0L) {
                File(File(filesDir, "tts_models"), modelName).absolutePath
            } else {
                null
            }
            if (absolutePath != null) {
                File(absolutePath).readBytes()
            } else {
                loadDefaultModel()
            }
        } catch (e: Exception) {
            loadDefaultModel()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val action = intent.action
            when (action) {
                toggleAction -> {
                    // Only the toggle changes local state here, flipping isPlaying before
                    // broadcasting; the other actions only log and broadcast.
                    isPlaying = !isPlaying

                    val logMessage = if (isPlaying) {
                        "TTSController_play"
                    } else {
                        "TTSController_pause"
                    }
                    com.bumptech.glide.e_2.logEvent(this, logMessage)

                    sendBroadcast(toggleIntent)
                }
                rewindAction -> {
                    com.bumptech.glide.e_2.logEvent(this, "TTSController_before")

                    sendBroadcast(prevIntent)
                }
                forwardAction -> {
                    com.bumptech.glide.e_2.logEvent(this, "TTSController_next")

                    sendBroadcast(nextIntent)
                }
                closeAction -> {
                    sendBroadcast(endIntent)
                }
                Intent.ACTION_MEDIA_BUTTON -> {
                    // A media-button intent without a KeyEvent extra is ignored.
                    val keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT) as KeyEvent?
                    keyEvent?.let { handleMediaKey(it) }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Set before anything else so a loadSession or prepareVoice that starts afterwards returns
        // early.
        isDestroyed = true
        serviceScope.cancel() // 모든 비동기 작업 중단!

        notificationBuilder = null
        // The session is released before resetPlayer frees the engine and audio.
        mediaSession?.release()
        mediaSession = null
        resetPlayer(true)

        // Tells listeners playback has ended even when destruction came from the system rather
        // than the close button.
        sendBroadcast(endIntent)

        // true also removes the notification.
        stopForeground(true)
        super.onDestroy()
    }

    /** 이 서비스가 관리하는 AudioTrack을 해제합니다. */
    fun releaseAudioTrack() {
        // Clearing the position listener first stops callbacks during teardown. stop is called
        // only while playing, and release sits in finally so it runs even if stop throws.
        // audioTrack is nulled in every case, so a second call does nothing.
        audioTrack?.let { track ->
            try {
                track.setPlaybackPositionUpdateListener(null)
                if (track.playState == AudioTrack.PLAYSTATE_PLAYING) {
                    track.stop()
                }
            } catch (e: Exception) {
                // 정지 실패는 무시하고 해제를 계속한다
            } finally {
                try {
                    track.release()
                } catch (e: Exception) {
                    // 해제 실패는 무시한다
                }
            }
        }
        audioTrack = null
    }

    /**
     * With clearCache, empties the static text-processing, pronunciation and dictionary caches so
     * the next use starts empty. The engine and audio are always released.
     */
    fun resetPlayer(clearCache: Boolean) {
        if (clearCache) {
            TextPreprocessor.initialized = false
            DictCache.charMap.clear()
            DictCache.entries.clear()
            DictCache.wordMap.clear()
            DictCache.phoneticMap.clear()
            DictCache.unicodeMap.clear()
            DictCache.idiomMap.clear()
            DictCache.ruleMap.clear()
            DictCache.oovMap.clear()
            DictCache.dictMap.clear()
            DictCache.preModelMap.clear()
            DictCache.otherLangMap.clear()

            // These fields are reassigned rather than cleared.
            DictCache.pendingList = emptyList<Any?>()
            DictCache.cachedMap.clear()
            DictCache.cachedText = ""
            DictCache.cachedList = emptyList<Any?>()

            DictCache.instance?.loaded = false
            System.gc()
            PhonemeRules.regexCache.clear()
            KoreanG2p.replacementCache.clear()
            KoreanG2p.ruleCache.clear()
            PronunciationCache.entries.clear()
            TextNormalizer.cache.clear()
        }
        // Uses the same monitor as loadSession, so a session is never closed while another thread
        // is building it.
        synchronized(this) {
            // 1. 엔진 세션 닫기
            ortSession?.close()

            // 2. 오디오 트랙 해제
            releaseAudioTrack()

            ortSession = null
        }
    }

    private fun prepareVoice() {
        if (isDestroyed) {
            return
        }
        // After onDestroy cancels the scope, no new work is launched.
        if (!serviceScope.isActive) {
            return
        }
        var text = player?.currentText()

        // Text is prepared only when a player exists; otherwise it stays null.
        text = if (player != null) {
            BookChapters.prepareText(text)
        } else null

        if (text != null && isPlaying) {
            serviceScope.launch(Dispatchers.IO) {
                try {
                    // 문장을 발음 기호로 바꾼다 (PronunciationCache에 남는다)
                    TextPreprocessor.toPhonemes(this@TTSService, text)
                    // 합성에 쓸 세션을 준비한다
                    loadSession()
                } catch (e: Exception) {
                    // The failure is reported on the main thread through an ErrorReporter block.
                    serviceScope.launch(Dispatchers.Main, block = ErrorReporter(this@TTSService, e, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        } else if (isPlaying && player?.advance() == true) {
            prepareVoice()
        } else if (isPlaying && player != null) {
            // While playing, reaching here means there is no text and advance() reported false, so
            // state 1004 is sent.
            playbackCallback?.onStateChanged(1004, null)
        }
    }

    fun startSpeaking() {
        // An unsupported device gets error 2000. A missing player or a chapter with no sentences
        // reports 1004 instead of starting.
        if (AppPreferences.isAiTtsSupported()) {
            player?.let { chapters ->
                if (chapters.sentences.size > 0) {
                    isPlaying = true
                    playbackCallback?.onStateChanged(3000, "AI TTS 서비스 환경을 준비 중 입니다..")
                    prepareVoice()
                } else {
                    playbackCallback?.onStateChanged(1004, null)
                }
            } ?: playbackCallback?.onStateChanged(1004, null)
        } else {
            playbackCallback?.onError(2000, "이 기기에서는 AI TTS를 지원하지 않습니다")
        }
    }

    fun play(callback: TtsListener?) {
        // Without a callback the existing playbackCallback is kept; with no current item nothing
        // happens.
        if (callback != null && currentItem != null) {
            setItemAndPlay(currentItem!!, true, callback)
        } else if (currentItem != null) {
            setItemAndPlay(currentItem!!, true)
        }
    }

    fun showNotification() {
        // Explicit component names route each button back to this service's onStartCommand.
        val toggleIntent = Intent(toggleAction).apply {
            component = ComponentName(packageName, "kr.co.belrolor.ebook.tts.TTSService")
        }
        val nextIntent = Intent(forwardAction).apply {
            component = ComponentName(packageName, "kr.co.belrolor.ebook.tts.TTSService")
        }
        val prevIntent = Intent(rewindAction).apply {
            component = ComponentName(packageName, "kr.co.belrolor.ebook.tts.TTSService")
        }
        val closeIntent = Intent(closeAction).apply {
            component = ComponentName(packageName, "kr.co.belrolor.ebook.tts.TTSService")
        }

        // FLAG_IMMUTABLE prevents the system or other apps from altering these intents' contents.
        val tpi = PendingIntent.getService(this, NO_FLAGS, toggleIntent, PendingIntent.FLAG_IMMUTABLE)
        val npi = PendingIntent.getService(this, NO_FLAGS, nextIntent, PendingIntent.FLAG_IMMUTABLE)
        val ppi = PendingIntent.getService(this, NO_FLAGS, prevIntent, PendingIntent.FLAG_IMMUTABLE)
        val cpi = PendingIntent.getService(this, NO_FLAGS, closeIntent, PendingIntent.FLAG_IMMUTABLE)

        // 알림 채널 설정
        val channelId = TapeSettings.notificationChannel[0]
        val channelName = TapeSettings.notificationChannel[1]

        notificationManager.deleteNotificationChannel(OLD_CH_ID)
        if (notificationManager.getNotificationChannel(channelId) == null) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            channel.enableVibration(false)
            channel.enableLights(false)
            channel.setSound(null, null)
            notificationManager.createNotificationChannel(channel)
        }

        notificationBuilder =
            NotificationCompat.Builder(this, channelId).apply {
                setOnlyAlertOnce(true)
                setContentTitle(currentItem?.title)
                setContentText(artistName ?: currentItem?.artist)
                // Button order is previous, toggle, next, close. The toggle icon reflects
                // isPlaying when the notification is built, so it needs a rebuild after each state
                // change.
                addAction(NotificationCompat.Action(getDrawableId("vic_pre_track"), "", ppi))
                addAction(NotificationCompat.Action(getDrawableId(if (isPlaying) "vic_pause" else "vic_play"), "", tpi))
                addAction(NotificationCompat.Action(getDrawableId("vic_next_track"), "", npi))
                addAction(NotificationCompat.Action(getDrawableId("vic_close"), "", cpi))
                setSmallIcon(getDrawableId("al_icon_noti"))
                // A recycled bitmap cannot be drawn, so it is dropped instead of being passed as
                // the large icon.
                setLargeIcon(if (coverBitmap == null || coverBitmap!!.isRecycled) null else coverBitmap)
                setVisibility(Notification.VISIBILITY_PUBLIC)

                val session = mediaSession
                // Without a session the MediaStyle carries no token, so system media controls
                // cannot attach.
                if (session == null) {
                    setStyle(MediaStyle())
                } else {
                    val style = MediaStyle()
                    style.setMediaSession(session.sessionToken)
                    setStyle(style)
                }
            }

        val notification = notificationBuilder?.build()

        // Only local items get a tap action that opens the reader activity in a new task.
        if (currentItem?.isLocal == true) {
            val notintent = Intent()
            notintent.setClassName(this, "kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity")
            notintent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            notification?.contentIntent = PendingIntent.getActivity(this, 0, notintent, PendingIntent.FLAG_IMMUTABLE)
        }

        // notify updates the visible notification, and startForeground keeps the service in the
        // foreground with it; any failure there is ignored.
        notificationManager.notify(NOTIFICATION_ID, notification)
        try {
            startForeground(NOTIFICATION_ID, notification)
        } catch (_: Exception) {
        }
    }

    fun handleMediaKey(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        val action = event.action

        // Reacts only to the first ACTION_DOWN. Key-up events and long-press repeats would
        // otherwise trigger the same command several times. Only a key-down without a command
        // here gives false.
        if (event.repeatCount == 0) {
            if (action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    // Separate MEDIA_PLAY and MEDIA_PAUSE keys are not handled here and fall into
                    // the else branch, returning false.
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> sendBroadcast(toggleIntent)
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> sendBroadcast(prevIntent)
                    KeyEvent.KEYCODE_MEDIA_NEXT -> sendBroadcast(nextIntent)
                    KeyEvent.KEYCODE_MEDIA_STOP -> sendBroadcast(endIntent)
                    else -> return false
                }
            }
        }
        return true
    }

    fun updateMediaSession() {
        // Nothing is published until setItemAndPlay has created the session.
        val session = mediaSession ?: return

        val metadataBuilder = metadataBuilder

        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistName)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentItem?.title)
        metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, coverBitmap)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, currentItem?.coverUrl)

        val icon = getDrawableId("vic_close")
        val action = closeAction
        val customActionName = "종료"
        val customAction: PlaybackStateCompat.CustomAction
        // The action and name are constants, and getDrawableId never returns 0, so none of these
        // exceptions can be thrown.
        if (TextUtils.isEmpty(action)) {
            throw IllegalArgumentException("You must specify an action to build a CustomAction")
        } else if (TextUtils.isEmpty(customActionName)) {
            throw IllegalArgumentException("You must specify a name to build a CustomAction")
        } else if (icon == 0) {
            throw IllegalArgumentException("You must specify an icon resource id to build a CustomAction")
        } else {
            customAction = PlaybackStateCompat.CustomAction.Builder(action, customActionName, icon).build()
        }

        var state = 0
        if (isPlaying) {
            state = PlaybackStateCompat.STATE_PLAYING
        } else {
            state = PlaybackStateCompat.STATE_PAUSED
        }

        // The position is always reported as 0 ms at the current time with speed 1.0, so
        // controllers see no track progress.
        var telStartTime = SystemClock.elapsedRealtime()

        // 미디어 버튼과 트랜스포트 컨트롤을 모두 처리한다
        session.setFlags(3)

        val stateBuilder = PlaybackStateCompat.Builder()
            .setState(state, 0L, 1.0F, telStartTime)
            .setActions(
                PlaybackStateCompat.ACTION_PAUSE
                    or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                    or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    or PlaybackStateCompat.ACTION_PLAY_PAUSE
            )
            .addCustomAction(customAction)
            .build()
        session.setPlaybackState(stateBuilder)
        // A null handler makes the callback run on the calling thread's looper.
        session.setCallback(sessionCallback, null)
        session.setMetadata(metadataBuilder.build())
        // The session must be active for system controllers and media buttons to reach it.
        session.setActive(true)
    }

    private fun getDrawableId(drawableName: String): Int {
        return try {
            val packageName = applicationContext.packageName
            val resId = applicationContext.resources.getIdentifier(drawableName, "drawable", packageName)
            // An unknown name yields id 0, which is replaced by the system info icon, so callers
            // always get a usable resource.
            if (resId != 0) resId else android.R.drawable.ic_dialog_info
        } catch (e: Exception) {
            android.R.drawable.ic_dialog_info
        }
    }
}
