/*
 * Runs the settings screen: two switches save their state to the "app" shared preferences at each
 * toggle, a week-start picker reports back through a WeekEvent on EventBus, and a background-style
 * screen is launched for a result. The activity registers with EventBus in initWindow and
 * unregisters in onDestroy, so onWeekEvent only fires while it exists. Calendar refreshes are
 * posted as DayEvent codes, from onPause for the switches and from onWeekEvent for the week start.
 * The background is rebuilt from the stored style at load and on every activity result.
 */
package com.evmenex.calendar.activity.common

import android.content.Intent
import android.graphics.Color
import app.calendar.image.clickNoRepeat
import common.util.ActivityHelper
import com.evmenex.calendar.activity.me.AboutActivity
import com.evmenex.calendar.base.BaseActivity
import com.evmenex.calendar.bean.DataBean
import com.evmenex.calendar.bean.event.DayEvent
import com.evmenex.calendar.bean.event.WeekEvent
import com.evmenex.calendar.databinding.ActivitySettingBinding
import com.noober.background.drawable.DrawableCreator
import com.tencent.bugly.beta.Beta
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseActivity() {
    /**
     * Inflated lazily on first use, which is setContentView in initLayout; every later view access
     * goes through this same instance.
     */
    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }

    private var vacation = true
    private var lunar = true
    /**
     * Holds 7 only until loadData reads the stored value; 1 to 7 map to the weekday labels below.
     */
    private var weekIndex = 7

    override fun initWindow() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initWindow from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // These are snapshots taken at open time and again at each pause; onPause compares the
        // switches against them to decide whether to notify the calendar.
        vacation = ActivityHelper.getVacationCheck(this)
        lunar = ActivityHelper.getLunarCalendarCheck(this)
    }

    override fun initExtras() {
        ActivityHelper.setTransparentStatusBar(this)
    }

    override fun initLayout() {
        setContentView(binding.root)
    }

    override fun loadData() {
        updateBackground()
        binding.includeTop.rightText.text = "设置"
        binding.includeTop.backButton.setOnClickListener { finish() }
        // Initial states are set before the listeners are attached, so loading the screen writes
        // nothing back to preferences.
        binding.firstSwitch.isChecked = vacation
        binding.secondSwitch.isChecked = lunar
        binding.firstSwitch.setOnCheckedChangeListener { _, isChecked ->
            val sharedPreferences = getSharedPreferences("app", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            // Saved with apply at each toggle, independent of the DayEvent that onPause posts
            // later.
            editor.putBoolean("VacationCheck", isChecked)
            editor.apply()
        }
        binding.secondSwitch.setOnCheckedChangeListener { _, isChecked ->
            val sharedPreferences = getSharedPreferences("app", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean("LunarCalendarCheck", isChecked)
            editor.apply()
        }
        weekIndex = ActivityHelper.getWeekCheck(this)
        // A stored value outside 1 to 7 matches no branch and leaves the label as the layout
        // defines it.
        when (weekIndex) {
            1 -> {
                binding.versionText.text = "周一"
            }
            2 -> {
                binding.versionText.text = "周二"
            }
            3 -> {
                binding.versionText.text = "周三"
            }
            4 -> {
                binding.versionText.text = "周四"
            }
            5 -> {
                binding.versionText.text = "周五"
            }
            6 -> {
                binding.versionText.text = "周六"
            }
            7 -> {
                binding.versionText.text = "周日"
            }
        }
    }

    override fun initData() {
        binding.llWeek.clickNoRepeat {
            WeekDialog().show(supportFragmentManager, "week")
        }

        binding.llBack.clickNoRepeat {
            // The "index" extra is sent as the string "1", not an int; request code 1 is not
            // checked when the result returns.
            val pairs = arrayOf("index" to "1")
            val intent = Intent(this, BackStyleActivity::class.java)
            for (pair in pairs) {
                intent.putExtra(pair.first, pair.second)
            }
            startActivityForResult(intent, 1)
        }

        binding.llAbout.clickNoRepeat {
            startActivity(Intent(this, AboutActivity::class.java))
        }

        binding.llUpdate.clickNoRepeat {
            Beta.checkUpgrade()
        }
    }

    // Background depends on the chosen style: 1 = solid colour, 2 = image resource, otherwise the default colour
    fun updateBackground() {
        val type = ActivityHelper.getBackStyleIndex(this)
        when (type) {
            1 -> {
                // The stored index selects the entry in DataBean.color1; for example index 0
                // parses color1[0] into a solid fill.
                val indexColor = ActivityHelper.getBackStyleCheck(this)
                val drawable = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor(DataBean.color1[indexColor]))
                    .build()
                binding.itemLayout.background = drawable
            }
            2 -> {
                val indexColor = ActivityHelper.getBackStyleCheck(this)
                // Here the same stored index selects a drawable resource from DataBean.colorBack
                // instead of a colour string.
                binding.itemLayout.setBackgroundResource(DataBean.colorBack[indexColor])
            }
            else -> {
                val drawable = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#BE4B46"))
                    .build()
                binding.itemLayout.background = drawable
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for any request or result code, including a cancelled return, so the background
        // always reflects the stored style afterwards.
        updateBackground()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // Tell the calendar to refresh when one of the display switches changed
    override fun onPause() {
        super.onPause()
        // At most one event is posted per pause. If both switches changed, only the vacation event
        // (3, 3) goes out. The snapshots are then taken again, so the next pause compares the
        // switches against what the calendar was last told.
        if (binding.firstSwitch.isChecked != vacation) {
            val event = DayEvent(3, 3)
            EventBus.getDefault().post(event)
        } else if (binding.secondSwitch.isChecked != lunar) {
            val event = DayEvent(4, 4)
            EventBus.getDefault().post(event)
        }
        vacation = binding.firstSwitch.isChecked
        lunar = binding.secondSwitch.isChecked
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeekEvent(weekEvent: WeekEvent) {
        binding.versionText.text = weekEvent.week
        // weekIndex keeps the day the calendar was last padded for, so choosing that day again posts
        // nothing.
        if (weekEvent.index != weekIndex) {
            weekIndex = weekEvent.index
            // Code (1, 1) is the week-start change, distinct from (3, 3) and (4, 4) posted in
            // onPause.
            val event = DayEvent(1, 1)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Returns false for this screen, whose own update check runs only when llUpdate is tapped.
     */
    override fun shouldCheckUpdate(): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
