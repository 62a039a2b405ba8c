/*
 * Checks at launch whether consent is stored. If it is, the launcher goes straight to
 * startNextScreen; otherwise the privacy dialog's listener takes over. startNextScreen sends a
 * device-serial request only while no sid is stored, and a config request every time. However the
 * config request ends, ConfigFetchCallback handles it first, and then openScreens runs on the main
 * thread, reads the drainage keys from the same app prefs and finishes the launcher.
 */
package com.evmenex.calendar.activity

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.calendar.model.ConfigFetchCallback
import app.calendar.model.PrivacyDialogListener
import com.evmenex.calendar.CalendarApplication
import com.evmenex.calendar.R
import com.evmenex.calendar.base.BaseActivity
import com.evmenex.calendar.bean.DeviceRequestBean
import com.evmenex.calendar.net.MyHttpHelper
import com.evmenex.calendar.net.presenter.AllAbPresenter
import com.evmenex.calendar.weight.PrivateDialog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The launcher: asks for consent to the privacy terms on the first start, then fetches the config
 * (and a device sid when none is stored) and opens the main calendar, with the drainage prompt
 * over it when the stored config asks for it.
 */
class StartActivity : BaseActivity() {

    override fun initLayout() {
        setContentView(R.layout.activity_welcome)
    }

    override fun initWindow() {
    }

    override fun initData() {
        // Same prefs file and key that CalendarApplication checks before starting its SDKs.
        if (getSharedPreferences("app", MODE_PRIVATE).getBoolean("private_agree", false)) {
            startNextScreen()
        } else {
            val dialog = PrivateDialog(this)
            dialog.setOnClickBottomListener(PrivacyDialogListener(this, dialog))
            dialog.show()
        }
    }

    override fun shouldCheckUpdate(): Boolean = false

    fun startNextScreen() {
        val prefs = getSharedPreferences("app", MODE_PRIVATE)
        // Only sent when no sid is stored, and its result does not hold back the screens opened
        // below.
        if (prefs.getString("sid", null) == null) {
            // A presenter of its own, so that the request outlives this screen.
            AllAbPresenter(applicationContext, this).getDeviceSerial(DeviceRequestBean().apply {
                // ANDROID_ID is read from the system settings. The other fields come from the
                // build, the app version and the channel, which may be null.
                androidid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                brand = Build.BRAND
                model = Build.MODEL
                osversion = Build.VERSION.RELEASE
                version = CalendarApplication.versionName
                channel = channel()
            })
        }
        // The next screens open once the config has been stored, or has failed to come.
        val config = ConfigFetchCallback(this)
        // !! throws at once if the base URL cannot resolve config.
        val request = Request.Builder().url(MyHttpHelper.getInstance().retrofit.baseUrl().resolve("config")!!).build()
        CalendarApplication.createHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Runs on an OkHttp worker thread. The screens are posted to the main thread only
                // after config has handled the outcome.
                config.onFailure(call, e)
                runOnUiThread { openScreens(prefs) }
            }

            override fun onResponse(call: Call, response: Response) {
                // Both outcomes open the screens, so a failed fetch still takes the user past the
                // launcher.
                config.onResponse(call, response)
                runOnUiThread { openScreens(prefs) }
            }
        })
    }

    private fun openScreens(prefs: SharedPreferences) {
        startActivity(Intent(this, CalendarMainActivity::class.java))
        if (shouldShowDrainage(prefs)) {
            // The count goes up before the prompt opens. With drainage_open_times 3, the prompt
            // shows on three launches, and the fourth sees 3 < 3 as false.
            prefs.edit().putLong("drainage_shown_times", prefs.getLong("drainage_shown_times", 0) + 1).apply()
            startActivity(Intent(this, DrainageActivity::class.java))
        }
        // Finishing removes the launcher, so pressing back in the main calendar does not return
        // here.
        finish()
    }

    /**
     * The config opens the prompt, it has been shown fewer than its number of times, the user has
     * not cancelled it, and this app's channel and version are not the hidden pair.
     */
    private fun shouldShowDrainage(prefs: SharedPreferences): Boolean {
        // Both parts must hold: hidden_channel is a comma list that must contain this channel, and
        // hidden_version must equal versionCode. A null channel or a missing list never hides the
        // prompt.
        val hidden = prefs.getString("hidden_channel", null)?.split(",")?.contains(channel()) == true &&
                prefs.getInt("hidden_version", -1) == CalendarApplication.versionCode
        // All four conditions must hold. show_drainage set to true blocks the prompt, and so does
        // a missing drainage_open, which defaults to false.
        return prefs.getBoolean("drainage_open", false) && !prefs.getBoolean("show_drainage", false) && !hidden &&
                prefs.getLong("drainage_shown_times", 0) < prefs.getLong("drainage_open_times", 0)
    }

    /**
     * Reads UMENG_CHANNEL from the manifest meta-data; null when the app has no meta-data or no
     * such key.
     */
    private fun channel(): String? =
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString("UMENG_CHANNEL")
}
