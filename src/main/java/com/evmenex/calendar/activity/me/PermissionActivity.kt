/*
 * Shows the privacy permissions screen, with a back listener and a button that opens the system
 * settings page for this app, where the user can change its permissions.
 */
package com.evmenex.calendar.activity.me

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.settings.listener.PermissionCloseListener
import app.calendar.image.clickNoRepeat
import com.evmenex.calendar.R
import com.evmenex.calendar.base.BaseActivity
import com.evmenex.calendar.databinding.ActivityPermissionBinding
import common.util.ActivityHelper

class PermissionActivity : BaseActivity() {

    private val binding:ActivityPermissionBinding by lazy {
        ActivityPermissionBinding.inflate(layoutInflater)
    }

    override fun bindView() {
        binding.incTop.rightText.text = "隐私权限"
        binding.incTop.backButton.setOnClickListener(PermissionCloseListener(this))
        binding.tvSetting.clickNoRepeat {
            // The package-scheme URI built from packageName tells the app-details settings action
            // which app to show, and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
        }
    }

    override fun initWindow() {
    }

    override fun initExtras() {
        ActivityHelper.setLightStatusBar(this)
        ActivityHelper.setStatusBarColor(this, resources.getColor(R.color.white))
    }

    override fun initLayout() {
        setContentView(binding.root)
    }

    /**
     * Answers false to the base update-check query.
     */
    override fun shouldCheckUpdate(): Boolean {
        return false
    }


}
