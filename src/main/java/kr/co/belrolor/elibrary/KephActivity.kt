/*
 * Runs the intro screen, with every step inside onCreate, which subclasses cannot override. It
 * inflates a layout holding one message text view and sets night mode from the e-ink setting. It
 * keeps a qualifying sample-books deep link in ErrorHolder.error, probes once for a stylus and
 * stores the result. It writes back stored logons that are not flagged as encrypted. Finally it
 * starts a PageMap loader fed by a TaskQueue and runs a DismissTask on its own thread.
 */
package kr.co.belrolor.elibrary

import android.content.Context
import android.hardware.input.InputManager
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.p_2
import android.text.TextUtils
import android.view.InputDevice
import android.widget.FrameLayout
import android.widget.TextView
import app.intro.TaskQueue
import errors.ErrorHolder
import app.logon.LogonPresenter
import app.reader.PageMap
import tracking.Tracker
import app.task.DismissTask
import app.ui.binding.FrameTextBinding
import app.util.AppPreferences
import app.util.DeviceFlags
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBindings
import dispatch.LibraryDatabase
import kr.co.belrolor.ebook.ui.module.BaseActivity
import kr.co.belrolor.library.common.R

open class KephActivity : BaseActivity() {
    lateinit var binding: FrameTextBinding
    lateinit var pendingLoader: PageMap

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        val root = inflater.inflate(R.layout.activity_intro, null, false)
        val messageId = R.id.message
        // A layout without R.id.message fails here at launch, with an exception naming that
        // resource.
        val message = ViewBindings.findChildViewById<android.view.View>(root, messageId) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(messageId)
            )
        binding = FrameTextBinding(root as FrameLayout, message)
        setContentView(binding.root)

        // 1 and -1 are AppCompatDelegate's MODE_NIGHT_NO and MODE_NIGHT_FOLLOW_SYSTEM, so e-ink
        // mode forces the light theme and otherwise the system decides.
        AppCompatDelegate.setDefaultNightMode(if (Tracker.isEinkMode()) 1 else -1)

        // check deep link
        ErrorHolder.error = null
        // The error was cleared just above, so a link from an earlier launch never lingers. A URI
        // containing samplebooks with host view and both site_code and user_id is stored, e.g.
        // ?site_code=a&user_id=b. One lacking user_id leaves null.
        var intent = getIntent()
        var data = intent.getDataString()

        if ((data != null) && data.contains("samplebooks") &&
            (intent.getData() != null)
        ) {
            var uri = intent.getData()!!
            if (uri.getHost() == "view") {
                var site_code = uri.getQueryParameter("site_code")
                var user_id = uri.getQueryParameter("user_id")
                var user_pw = uri.getQueryParameter("user_pw")
                var goods_id = uri.getQueryParameter("goods_id")
                ErrorHolder.error =
                    if (site_code != null && user_id != null) uri else null
            } else {
                ErrorHolder.error = null
            }
        }

        val penDeviceCheckFlag =
            AppPreferences.getInt("KEY_PENDEVICE_CHECK")
        // The scan runs only while the stored flag reads 0. Storing 2 (stylus) or 1 (none) below
        // makes later launches skip it.
        if (penDeviceCheckFlag == 0) {
            var connectStylus: Boolean
            val inputManager =
                getSystemService(Context.INPUT_SERVICE) as InputManager
            val devices: IntArray = inputManager.inputDeviceIds

            // Starts from DeviceFlags.hasInputDevice and turns true if any device name contains
            // the lowercase text pen, matched case-sensitively.
            connectStylus = DeviceFlags.hasInputDevice
            for (id in devices) {
                val device: InputDevice = inputManager.getInputDevice(id)!!
                val name = device.getName()
                if (name.contains("pen")) {
                    connectStylus = true
                }
            }
            // Value comes first here, key second.
            AppPreferences.setInt(
                if (connectStylus) 2 else 1,
                "KEY_PENDEVICE_CHECK"
            )
        }

        // 변환되지 않은 로그인 정보를 다시 저장
        val handler = Handler();
        // A logon is reprocessed only if it has a user id and a password and is not flagged as
        // encrypted. Its password goes through AppPreferences.decrypt; on success the result
        // replaces the password and the flag is set. An exception leaves it as loaded, and either
        // way it is written back through a database opened and closed for that logon alone.
        val logons = (p_2.P().u0 as LogonPresenter).loadLogons(this)
        for (logon in logons) {
            val encrypt = logon.isEncrypted
            val name = logon.userId
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(logon.password) && !logon.isEncrypted) {
                var password = logon.password
                try {
                    password = AppPreferences.decrypt(password)
                    logon.password = password
                    logon.isEncrypted = true
                } catch (_: Exception) {
                }
                val db = LibraryDatabase(24, this)
                db.open()
                db.insert(logon)
                db.close()
            }
        }

        // The Handler was built during onCreate on the main thread, so work the TaskQueue posts
        // through it runs on the main looper.
        pendingLoader = PageMap(this, TaskQueue(this, handler))
        pendingLoader.start()
        Thread(DismissTask(12, this)).start()
    }
}
