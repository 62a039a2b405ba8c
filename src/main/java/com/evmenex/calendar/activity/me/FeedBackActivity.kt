/*
 * Collects feedback text and contact details, shows a live character count and submits them
 * through the base class presenter. Input is checked when the top bar's submit button is tapped,
 * and then a FeedBackParam carrying the saved sid is sent. onSuccess ends the loading state, shows
 * the returned message and finishes the screen.
 */
package com.evmenex.calendar.activity.me

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.settings.listener.FeedBackCallListener
import app.settings.listener.FeedBackCloseListener
import app.settings.listener.FeedBackQqListener
import app.calendar.image.clickNoRepeat
import app.calendar.image.visible
import com.evmenex.calendar.R
import com.evmenex.calendar.base.BaseActivity
import com.evmenex.calendar.bean.request.FeedBackParam
import com.evmenex.calendar.databinding.ActivityFeedbackBinding
import common.util.ActivityHelper

class FeedBackActivity : BaseActivity() {

    private val binding:ActivityFeedbackBinding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }

    override fun bindView() {
        binding.contentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Counts String length in UTF-16 units; typing 15 characters shows 15 of 200.
                val inputLength = editable.toString().length
                binding.tipText.text = "已输入${inputLength}/200字"
            }
        })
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

    override fun bindEvent() {
        binding.incTop.rightText.text = "意见反馈"
        binding.incTop.backButton.setOnClickListener(FeedBackCloseListener(this))
        binding.incTop.tvSubmit.visible()

        binding.titleText.setOnClickListener(FeedBackQqListener(this))
        binding.submitText.setOnClickListener(FeedBackCallListener(this))

        // clickNoRepeat wraps the tap handler; content is checked before contact, so when both are
        // empty only the content prompt appears.
        binding.incTop.tvSubmit.clickNoRepeat {
            if (TextUtils.isEmpty(binding.contentInput.text.toString())){
                ActivityHelper.showToast(this, "请输入要反馈的意见")
                return@clickNoRepeat
            }
            if (TextUtils.isEmpty(binding.contactInput.text.toString())){
                ActivityHelper.showToast(this, "请输入您的联系方式")
                return@clickNoRepeat
            }
            showLoading("提交中")
            val param = FeedBackParam(binding.contentInput.text.toString(), binding.contactInput.text.toString())
            // sid comes from the private app preferences and is an empty string when no sid was
            // stored.
            param.sid = getSharedPreferences("app", MODE_PRIVATE).getString("sid", "")!!
            presenter.feedBack(param)
        }
    }

    /**
     * Runs the same steps whether isSuccess is true or false, so the screen closes after the
     * message in both cases.
     */
    override fun onSuccess(isSuccess:Boolean,msg:String) {
        dismissLoading()
        ActivityHelper.showToast(this, msg)
        finish()
    }

    /**
     * Unlike the other screens here, this one answers true to the base update-check query.
     */
    override fun shouldCheckUpdate(): Boolean {
        return true
    }


}
