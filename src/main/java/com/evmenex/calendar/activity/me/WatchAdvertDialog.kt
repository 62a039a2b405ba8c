/*
 * Shows a prompt activity that tells how many ad videos to watch for a photo reward, and sends
 * confirm and close taps to listeners given this activity.
 */
package com.evmenex.calendar.activity.me

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.settings.listener.WatchAdvertCloseListener
import app.settings.listener.WatchAdvertRewardListener
import com.evmenex.calendar.databinding.DialogWatchAdvertBinding

class WatchAdvertDialog : AppCompatActivity() {
    private val binding:DialogWatchAdvertBinding by lazy {
        DialogWatchAdvertBinding.inflate(layoutInflater)
    }

    private var adCount = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val type = intent.getIntExtra("type", 1)
        adCount = intent.getIntExtra("count",5)
        // Counts above 5 always get the free-photo text; otherwise type 1 gets the free text and
        // any other type the half-price text, so count 3 with type 2 shows the half-price text.
        if(adCount>5){
            binding.messageText.text = "浏览完成${adCount}个视频即可免费获得照片，大约耗时6分钟."
        }else{
            if(type==1){
                binding.messageText.text = "浏览完成${adCount}个视频即可免费获得照片，大约耗时6分钟."
            }else{
                binding.messageText.text = "浏览完成${adCount}个视频即可半价获得照片，大约耗时3分钟."
            }
        }

        binding.confirmText.setOnClickListener(WatchAdvertRewardListener(this))
        binding.titleText.setOnClickListener(WatchAdvertCloseListener(this))
    }

}
