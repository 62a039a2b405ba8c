/*
 * Shows a web page in a WebView, taking the address and heading from the "url" and "title" intent
 * extras. JavaScript is on, pinch zoom works without on-screen controls, pages are laid out in a
 * single column and start zoomed out to fit, and the back button closes the screen.
 */
package com.evmenex.calendar.activity.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import app.calendar.image.printLog
import common.util.ActivityHelper
import com.evmenex.calendar.R
import com.evmenex.calendar.databinding.ActivityWebviewBinding

class WebViewActivity : AppCompatActivity() {
    private val binding by lazy {
        ActivityWebviewBinding.inflate(layoutInflater)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ActivityHelper.setLightStatusBar(this)
        ActivityHelper.setStatusBarColor(this, resources.getColor(R.color.white))
        // With no extras both values are null; the heading then shows no text.
        val url = intent.extras?.getString("url")
        val pageTitle = intent.extras?.getString("title")
        printLog("aaa", "$pageTitle---$url")
        binding.includeTop.rightText.text = pageTitle
        binding.webView.loadUrl(url)
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Zoom comes from builtInZoomControls below, which enables pinch gestures, while
        // displayZoomControls false hides the buttons.
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.webView.settings.loadWithOverviewMode = true
        binding.includeTop.backButton.setOnClickListener { finish() }
    }
}
