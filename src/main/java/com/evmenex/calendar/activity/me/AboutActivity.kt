/*
 * Shows the about screen. It paints the content background from a saved style choice and titles
 * the top bar. It prints a version line built from the app version name and a channel read from
 * manifest meta-data. It wires the back button and two rows to listeners that receive this
 * activity, and openWebPage packs a URL and title into extras and starts WebViewActivity.
 */
package com.evmenex.calendar.activity.me

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import app.settings.listener.AboutAgreementListener
import app.settings.listener.AboutCloseListener
import app.settings.listener.AboutPrivacyListener
import com.evmenex.calendar.CalendarApplication
import com.evmenex.calendar.activity.common.WebViewActivity
import com.evmenex.calendar.base.BaseActivity
import com.evmenex.calendar.bean.DataBean
import com.evmenex.calendar.databinding.ActivityAboutBinding
import com.noober.background.drawable.DrawableCreator
import common.util.ActivityHelper

class AboutActivity : BaseActivity() {

    /**
     * Inflated on first access, so initLayout and bindView share the same binding instance
     * whichever of them runs first.
     */
    private val binding:ActivityAboutBinding by lazy {
        ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun bindView() {
        // Style 1 uses a colour string from DataBean.color1 and style 2 a drawable resource from
        // DataBean.colorBack, both indexed by getBackStyleCheck; any other value falls back to one
        // fixed colour.
        when(ActivityHelper.getBackStyleIndex(this)){
            1->{
                val indexColor = ActivityHelper.getBackStyleCheck(this)
                val background = DrawableCreator.Builder().setSolidColor(Color.parseColor(DataBean.color1[indexColor])).build()
                binding.contentLayout.background = background
            }
            2->{
                val indexColor = ActivityHelper.getBackStyleCheck(this)
                binding.contentLayout.setBackgroundResource(DataBean.colorBack[indexColor])
            }
            else->{
                val background = DrawableCreator.Builder().setSolidColor(Color.parseColor("#BE4B46")).build()
                binding.contentLayout.background = background
            }
        }

        binding.includeTop.rightText.text = "关于我们"
        binding.includeTop.backButton.setOnClickListener(AboutCloseListener(this))

        // Distribution channel comes from the manifest meta-data
        var channel: String? = null
        if (!TextUtils.isEmpty("UMENG_CHANNEL")) {
            try {
                val manager = packageManager
                if (manager != null) {
                    // If the package lookup throws NameNotFoundException, channel stays null.
                    val applicationInfo = manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        if (metaData != null) {
                            channel = metaData.getString("UMENG_CHANNEL")
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        // For example, version name 1.2 and channel abc give V1.2.abc; with no channel meta-data,
        // the null channel is appended as the text null.
        binding.versionText.text = StringBuilder().append("V").append(CalendarApplication.versionName).append(".").append(channel).toString()
        binding.supportLayout.setOnClickListener(AboutAgreementListener(this))
        binding.topicLayout.setOnClickListener(AboutPrivacyListener(this))
    }

    override fun initWindow() {

    }

    override fun initExtras() {
        ActivityHelper.setTransparentStatusBar(this)
    }

    override fun initLayout() {
        setContentView(binding.root)
    }

    override fun shouldCheckUpdate(): Boolean {
        return false
    }


    /**
     * Both values may be null; they travel as the url and title extras that WebViewActivity is
     * started with.
     */
    fun openWebPage(url:String?,title:String?){
        val bundle = Bundle()
        bundle.putString("url",url)
        bundle.putString("title",title)
        val intent =  Intent(this, WebViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

}
