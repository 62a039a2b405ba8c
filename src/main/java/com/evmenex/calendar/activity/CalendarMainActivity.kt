/*
 * Shows a calendar screen that switches between a month view (week header, day grid and a list of
 * coming festivals) and a year grid. The "YmdIndex" preference holds the mode: 1 for month, 2 for
 * year. CalendarMonth holds the selected year and month as strings, the selected day and the day
 * lists. This activity writes those fields and then refreshes the matching adapter. Date picks
 * reach onDateEvent and settings changes reach onDaySettingEvent, both through EventBus on the
 * main thread. Message 1 on handler redraws the header, lunar text and festival list. initWindow
 * must build calendarData before loadData and the click handlers read it with !!.
 */
package com.evmenex.calendar.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.evmenex.calendar.CalendarApplication
import com.evmenex.calendar.R
import com.evmenex.calendar.adapter.home.DayAdapter
import com.evmenex.calendar.adapter.home.SolarTermsAdapter
import com.evmenex.calendar.adapter.home.WeekAdapter
import com.evmenex.calendar.adapter.home.YearAdapter
import com.evmenex.calendar.base.BaseActivity
import com.evmenex.calendar.bean.DataBean
import com.evmenex.calendar.bean.event.DateEvent
import com.evmenex.calendar.bean.event.DayEvent
import com.evmenex.calendar.databinding.ActivityCalendarMainBinding
import com.tencent.bugly.beta.Beta
import com.umeng.analytics.MobclickAgent

import app.calendar.model.CalendarDay
import app.calendar.model.CalendarMonth
import app.calendar.model.MainPopupActionTouchListener
import app.calendar.model.MainPopupBackStyleTouchListener
import app.calendar.model.MainPopupSelectOneClickListener
import app.calendar.model.MainPopupSelectTwoClickListener
import app.calendar.model.MainPopupSettingTouchListener
import app.calendar.model.MainPopupShareClickListener
import app.calendar.model.MainPopupToggleClickListener
import app.calendar.model.YearAdapterSetupTask
import app.calendar.listener.CalendarPickerDialog
import app.calendar.listener.CalendarPickerDialogAlt
import app.calendar.image.ClickUtils

import common.util.ActivityHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Screen lifecycle and the state shared between the pickers, popup menu, EventBus subscribers and
 * handler.
 */
class CalendarMainActivity : BaseActivity() {

    /**
     * Inflated on first access; initLayout makes its root the content view, so later binding reads
     * use the views on screen.
     */
    val binding by lazy {
        ActivityCalendarMainBinding.inflate(layoutInflater)
    }

    override fun initWindow() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initWindow call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 通过 CalendarMonth 负责加载数据、构建列表
        calendarData = CalendarMonth(this)
        calendarData!!.loadMonth()
        calendarData!!.buildWeekHeaders()
        calendarData!!.buildYearInfos()
        val connectivityManager= CalendarApplication.instance.getSystemService(
            Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.let {
            val activeInfo = connectivityManager.activeNetworkInfo
            activeInfo?.isConnected
        }
    }

    override fun initExtras() {
        ActivityHelper.setTransparentStatusBar(this)
    }

    override fun initLayout() {
        setContentView(binding.root)
    }

    override fun initData() {
        binding.ivMonthLeft.setOnClickListener(MainPopupSelectOneClickListener(this))
        binding.ivMonthRight.setOnClickListener(MainPopupSelectTwoClickListener(this))
        ClickUtils.setOnClick(binding.tvDate) {
            // The mode comes from the stored preference, not from viewMode; switchViewMode writes
            // 1 for month and 2 for year.
            val ymdIndex = ActivityHelper.getYmdIndex(this)
            val isMonthMode = ymdIndex == 1
            // In month mode a day picker opens; in any other mode the picker only needs to choose
            // a year.
            if (isMonthMode) {
                showDatePicker()
            } else {
                // The month picker is built once and reused, so a second tap while it is open
                // dismisses it instead of opening another.
                if (monthPickerDialog == null) {
                    monthPickerDialog = CalendarPickerDialog(this)
                }
                monthPickerDialog?.apply {
                    if (isShowing) {
                        dismiss()
                    } else {
                        setCancelable(true)
                        setCanceledOnTouchOutside(false)
                        show()
                        // When the selected year is this year, the picker opens on the current
                        // date. Otherwise it opens on January 1 of the selected year, because
                        // java.util.Calendar months start at 0.
                        if (calendarData!!.selectedYear == calendarData!!.todayYear) {
                            calendarView.apply {
                                setThemeColor(mThemeColorG)
                                setNormalColor(mNormalTextColor)
                                setConfigs(Calendar.getInstance(), true, false)
                            }
                        } else {
                            calendarView.apply {
                                setThemeColor(mThemeColorG)
                                setNormalColor(mNormalTextColor)
                                setConfigs(Calendar.getInstance().apply {
                                    set(
                                        this@CalendarMainActivity.calendarData!!.selectedYear.toInt(),
                                        0,
                                        1
                                    )
                                }, true, false)
                            }
                        }
                    }
                }
            }
        }

        ClickUtils.setOnClick(binding.ivToDay) {
            MobclickAgent.onEvent(CalendarApplication.instance, "main_click_today")
            yearChanged = false
            val cm = calendarData
            if (cm != null) {
                val y = cm.selectedYear
                val m = cm.selectedMonth
                // Both sides are compared as text: yyyyMMdd puts the year in characters 0 to 3 and
                // a zero-padded month in 4 to 5. selectedMonth must therefore be zero-padded too,
                // as onDateEvent does.
                val now = SimpleDateFormat("yyyyMMdd").format(Date())
                val isCurrentMonth = now.substring(0, 4) == y && now.substring(4, 6) == m
                if (!isCurrentMonth) {
                    // Another month is on screen, so the selection returns to today and the grid
                    // is rebuilt from the saved current-month days with no leading blanks.
                    val today = cm.todayDate
                    cm.selectedYear = today.substring(0, 4)
                    cm.selectedMonth = today.substring(4, 6)
                    cm.selectedDay = today.substring(6, 8).toInt()
                    cm.blankCount = 0
                    cm.displayDays.clear()
                    cm.displayDays.addAll(cm.currentMonthDays)
                    cm.refreshDayGrid()
                } else {
                    // A year picked in the year view: its month is built first, as 按月显示 does.
                    if (cm.displayDays[8].year != y.toInt()) {
                        cm.loadMonth()
                    }
                    val yearList = cm.mainActivity.binding.rlYearList
                    if (yearList.visibility == View.VISIBLE) {
                        cm.mainActivity.switchViewMode(1)
                    }
                    cm.selectedDay = cm.todayDate.substring(6, 8).toInt()
                    // Leading blank cells shift each day to the right. With blankCount 3, day 5
                    // sits at index 5 + 3 - 1 = 7.
                    val selectedDate = cm.displayDays[cm.selectedDay + cm.blankCount - 1]
                    cm.mainActivity.updateDateInfo(selectedDate)

                    // Exactly one cell stays selected: every flag is cleared before today's cell
                    // is marked.
                    for (day in cm.displayDays) {
                        day.isSelected = false
                    }
                    selectedDate.isSelected = true
                    cm.mainActivity.dayAdapter!!.notifyDataSetChanged()
                }
            }
            // The year grid is rebuilt only when the selected year no longer matches its first
            // entry.
            refreshYearInfos()
        }

        ClickUtils.setOnClick(binding.ivMore) {
            // popupWindow stays null until loadData creates it, so a tap before then does nothing.
            popupWindow?.showAsDropDown(binding.ivPopupAnchor, 5, 15, Gravity.BOTTOM)
        }
    }

    override fun shouldCheckUpdate(): Boolean = true

    override fun loadData() {
        // Week header and day grid use seven columns, one per weekday; the year grid below uses
        // three.
        binding.rlWeek.layoutManager = GridLayoutManager(this, 7)
        binding.rlDay.layoutManager = GridLayoutManager(this, 7)
        binding.rlSolarTerms.layoutManager = LinearLayoutManager(this)
        binding.rlYearList.layoutManager = GridLayoutManager(this, 3)

        val cm = calendarData!!
        weekAdapter = WeekAdapter(this, cm.weekHeaders)
        binding.rlWeek.adapter = weekAdapter

        calendarData!!.updateBackground()

        // 顶部弹出菜单
        val popupView = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.calendar_popwindow_layout, null)
        // The popup menu is built once here and reused by every tap on ivMore.
        popupWindow = PopupWindow(popupView)
        popupWindow?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Focusable plus outside-touchable lets a tap outside the popup close it.
            isFocusable = true
            isOutsideTouchable = true
            update()
            setBackgroundDrawable(ColorDrawable(getColor(R.color.popup_background)))
        }
        modeTextView = popupView.findViewById(R.id.month_btn_jump)
        // Each menu entry gets a listener object that receives this activity, so those listeners
        // can reach its public fields and methods.
        modeTextView?.setOnClickListener(MainPopupToggleClickListener(this))
        switchButton = popupView.findViewById(R.id.tv_action)
        switchButton?.setOnTouchListener(MainPopupActionTouchListener(this))
        popupView.findViewById<TextView>(R.id.setting).setOnTouchListener(MainPopupSettingTouchListener(this))
        popupView.findViewById<TextView>(R.id.tv_switch_style).setOnTouchListener(
            MainPopupBackStyleTouchListener(
                this
            ))
        popupView.findViewById<TextView>(R.id.free).setOnClickListener(MainPopupShareClickListener(this))

        // The year adapter is set up 2000 ms later on the main thread, because Handler() takes the
        // current thread's looper.
        Handler().postDelayed(YearAdapterSetupTask(this), 2000)
        // Bugly's update check runs once, after the screen is set up.
        Beta.checkUpgrade()
    }

    fun showDatePicker() {
        // Any earlier date picker is cancelled and a new one is built on each call, so the dialog
        // always starts from the current selection.
        datePickerDialog?.cancel()
        datePickerDialog = CalendarPickerDialogAlt(this)
        if (datePickerDialog!!.isShowing) {
            datePickerDialog?.dismiss()
        } else {
            datePickerDialog!!.setCancelable(true)
            datePickerDialog!!.setCanceledOnTouchOutside(false)
            datePickerDialog!!.show()
            // java.util.Calendar months start at 0, so a selectedMonth of "03" becomes 2.
            val calendar = Calendar.getInstance()
                .apply { set(calendarData!!.selectedYear.toInt(), calendarData!!.selectedMonth.toInt() - 1, calendarData!!.selectedDay) }
            datePickerDialog!!.calendarView.apply {
                setThemeColor(mThemeColorG)
                setNormalColor(mNormalTextColor)
                setConfigs(calendar, true, false)
            }
        }
    }

    fun updateDateInfo(info: CalendarDay) {
        // 农历年份逐位转换为中文数字
        var lunarYearValue = info.lunarYear
        var lunarYearText: String
        // Zero or a negative lunar year shows the single zero character instead of an empty
        // string.
        if (lunarYearValue <= 0) {
            lunarYearText = "零"
        } else {
            lunarYearText = ""
            while (lunarYearValue > 0) {
                lunarYearText = DataBean.dateNumber[lunarYearValue % 10].toString() + lunarYearText
                lunarYearValue /= 10
            }
        }
        val lunarDateText = "${lunarYearText}年 ${info.lunarMonth} ${info.lunarDay}"
        binding.tvLunarDate.text = lunarDateText

        // The stem-branch line is shown only when year, month, day and zodiac animal are all
        // present; otherwise the view is hidden.
        if (info.yearGanZhi != "" && info.monthGanZhi != "" && info.dayGanZhi != "" && info.animal != "") {
            val ganZhiText = "${info.yearGanZhi}(${info.animal}) ${info.monthGanZhi} ${info.dayGanZhi}日"
            binding.tvLunaCalendarContent.text = ganZhiText
            ClickUtils.show(binding.tvLunaCalendarContent)
        } else {
            ClickUtils.hide(binding.tvLunaCalendarContent)
        }
        // Festival text is built in priority order: lunar festival, then solar term, then other
        // festival. Empty parts still leave their separating spaces.
        val festivalText = if (info.lunarFestival != "") {
            ClickUtils.show(binding.tvLunaJoin)
            if (info.solarTerm != "") {
                "${info.lunarFestival} ${info.solarTerm} ${info.otherFestival}"
            } else {
                "${info.lunarFestival} ${info.otherFestival}"
            }
        } else if (info.solarTerm != "") {
            ClickUtils.show(binding.tvLunaJoin)
            "${info.solarTerm} ${info.otherFestival}"
        } else if (info.otherFestival != "") {
            ClickUtils.show(binding.tvLunaJoin)
            info.otherFestival
        } else {
            // Only reached when all three fields are empty, so the returned otherFestival is the
            // same empty text.
            binding.tvLunaJoin.text = ""
            ClickUtils.hide(binding.tvLunaJoin)
            info.otherFestival
        }
        binding.tvLunaJoin.text = festivalText
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onDateEvent(event: DateEvent) {
        ClickUtils.debugLog("onDateEvent", event)
        val ymdIndex = ActivityHelper.getYmdIndex(this)
        val isMonthMode = ymdIndex == 1
        // In month mode, a date inside the shown month only moves the selection; a date in another
        // month rebuilds the grid.
        if (isMonthMode) {
            if (event.year.toString() == calendarData!!.selectedYear && event.month == calendarData!!.selectedMonth.toInt()) {
                ClickUtils.debugLog("onDateEvent", "相同")
                // Each cell's flag is rewritten, so only the cell whose day matches is left
                // selected, and its lunar details fill the header.
                for (day in calendarData!!.displayDays) {
                    if (day.day == event.day) {
                        day.isSelected = true
                        updateDateInfo(day)
                    } else {
                        day.isSelected = false
                    }
                }
                calendarData!!.selectedDay = event.day
                dayAdapter!!.notifyDataSetChanged()
            } else {
                // Marks that the month was switched by a picked date; the today button clears it.
                yearChanged = true
                calendarData!!.selectedYear = event.year.toString()
                // The month is zero-padded so it matches the yyyyMMdd comparison in the today
                // button, for example 3 becomes "03" and 11 stays "11".
                calendarData!!.selectedMonth = if (event.month < 10) "0${event.month}" else event.month.toString()
                calendarData!!.selectedDay = event.day
                calendarData!!.loadMonth()
            }
        } else {
            // In year mode only the year matters, and the year grid and title are rebuilt only
            // when it differs.
            if (event.year.toString() != calendarData!!.selectedYear) {
                calendarData!!.selectedYear = event.year.toString()
                calendarData!!.buildYearInfos()
                yearAdapter?.notifyDataSetChanged()
                binding.tvDate.text = "${event.year}年"
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDaySettingEvent(event: DayEvent) {
        ClickUtils.debugLog("onDaySettingEvent", event)
        // 1 rebuilds the week header after a change of first weekday, 2 refreshes the background,
        // and 3 or 4 only redraw the day grid.
        when (event.type) {
            1 -> {
                val cm = calendarData!!
                cm.blankCount = 0
                // The first weekday is read again from settings before the header labels are
                // rebuilt from it.
                cm.firstDayOfWeek = ActivityHelper.getWeekCheck(cm.mainActivity)
                cm.weekHeaders.clear()
                cm.buildWeekHeaders()
                cm.mainActivity.weekAdapter?.notifyDataSetChanged()
                val emptyIndex = mutableListOf<Int>()
                // Cells with lunarYear -1 are the blank leading cells, and here they are only
                // counted.
                cm.displayDays.forEachIndexed { index, dateInfo ->
                    if (dateInfo.lunarYear == -1) {
                        emptyIndex.add(index)
                    }
                }
                // One cell is removed from the front for each blank counted, which relies on all
                // blanks sitting at the start of the list.
                emptyIndex.forEachIndexed { index, i ->
                    cm.displayDays.removeAt(0)
                }
                cm.refreshDayGrid()
                yearAdapter?.notifyDataSetChanged()
            }
            2 -> {
                // The date picker is dropped so the next showDatePicker builds one with the new
                // colours.
                datePickerDialog?.cancel()
                datePickerDialog = null
                calendarData!!.updateBackground()
                dayAdapter?.notifyDataSetChanged()
            }
            3, 4 -> {
                dayAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // While the screen is paused the stored mode reads as 1; onResume writes viewMode back.
        getSharedPreferences("app", Context.MODE_PRIVATE)
            .edit()
            .apply {
                putInt("YmdIndex", 1)
                apply()
            }
    }

    override fun onResume() {
        super.onResume()
        // The mode on screen is stored again on return, for the date title and date events.
        getSharedPreferences("app", Context.MODE_PRIVATE).edit().putInt("YmdIndex", viewMode).apply()
    }

    /**
     * The mode is stored before the views change, so getYmdIndex readers see the new value at
     * once. Any value other than 1 is treated as year mode.
     */
    fun switchViewMode(mode: Int) {
        getSharedPreferences("app", Context.MODE_PRIVATE)
            .edit()
            .apply {
                putInt("YmdIndex", mode)
                apply()
            }
        if (mode == 1) {
            viewMode = 1
            ClickUtils.show(binding.rlWeek)
            ClickUtils.show(binding.rlDay)
            ClickUtils.show(binding.rlMainContent)
            ClickUtils.hide(binding.rlYearList)
            modeTextView?.text = "按年显示"

            // headerTitle holds the last month title set by handler message 1, so returning to
            // month mode restores it.
            binding.tvDate.text = headerTitle
            ClickUtils.show(binding.ivMonthLeft)
            ClickUtils.show(binding.ivMonthRight)
        } else {
            viewMode = 2
            ClickUtils.hide(binding.rlWeek)
            ClickUtils.hide(binding.rlDay)
            ClickUtils.hide(binding.rlMainContent)
            ClickUtils.show(binding.rlYearList)
            modeTextView?.text = "按月显示"
            refreshYearInfos()
            // A four-digit year followed by 年 is five characters, so this keeps only the year part
            // of the month title.
            binding.tvDate.text = headerTitle.substring(0, 5)
            ClickUtils.hide(binding.ivMonthLeft)
            ClickUtils.hide(binding.ivMonthRight)
        }
    }

    private fun refreshYearInfos() {
        if (calendarData != null
            && calendarData!!.selectedYear != calendarData!!.yearInfos[0].year) {
            calendarData!!.buildYearInfos()
            calendarData!!.mainActivity.yearAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Created on the main thread, so its messages run there. Message 1 carries the CalendarDay to
     * show in obj.
     */
    val handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val dateInfo = msg.obj as CalendarDay
                    // Stored so switchViewMode can restore or shorten the title later.
                    headerTitle = "${dateInfo.year}年${dateInfo.month}月"
                    binding.tvDate.text = "${dateInfo.year}年${dateInfo.month}月"
                    ClickUtils.debugLog("dateInfo", dateInfo)
                    updateDateInfo(dateInfo)
                    // The festival list is rebuilt from scratch on each message from the days now
                    // shown.
                    calendarData!!.dayCells.clear()
                    var nowDate = calendarData!!.todayDate
                    val year = nowDate.substring(0, 4)
                    // todayDate is read as yyyyMMdd; month and day each drop a leading zero.
                    val todayDay = if (nowDate.substring(6, 8).substring(0, 1) == "0") {
                        nowDate.substring(6, 8).substring(1, 2)
                    } else {
                        nowDate.substring(6, 8)
                    }
                    val todayMonth = if (nowDate.substring(4, 6).substring(0, 1) == "0") {
                        nowDate.substring(4, 6).substring(1, 2)
                    } else {
                        nowDate.substring(4, 6)
                    }
                    // Only cells with a festival or solar term after today are kept. If today is
                    // month 3 day 15, a cell on month 3 day 20 is kept, month 3 day 10 is not, any
                    // later month of this year is kept, and any later year is kept.
                    for (dayCell in calendarData!!.displayDays) {
                        if (dayCell.lunarFestival != "" || dayCell.solarTerm != "" || dayCell.otherFestival != "") {
                            if (year.toInt() == dayCell.year && dayCell.month == todayMonth.toInt()) {
                                if (dayCell.day > todayDay.toInt()) {
                                    calendarData!!.dayCells.add(dayCell)
                                }
                            } else if (year.toInt() == dayCell.year && dayCell.month > todayMonth.toInt()) {
                                calendarData!!.dayCells.add(dayCell)
                            } else if (year.toInt() < dayCell.year) {
                                calendarData!!.dayCells.add(dayCell)
                            }
                        }
                    }
                    ClickUtils.debugLog("节日2", calendarData!!.dayCells)
                    // A new adapter is built on each message over the freshly filled dayCells
                    // list.
                    val solarTermsAdapter = SolarTermsAdapter(
                        this@CalendarMainActivity,
                        calendarData!!.todayDate,
                        calendarData!!.dayCells
                    )
                    if (firstLoad) {
                        firstLoad = true
                        binding.rlSolarTerms.adapter = solarTermsAdapter
                    } else {
                        solarTermsAdapter.notifyDataSetChanged()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Public so the popup listeners, CalendarMonth through mainActivity, and the setup task can
     * reach them.
     */
    var weekAdapter: WeekAdapter? = null
    var dayAdapter: DayAdapter? = null
    @JvmField var yearAdapter: YearAdapter? = null

    @JvmField var popupWindow: PopupWindow? = null
    private var modeTextView: TextView? = null
    private var switchButton: TextView? = null
    private var datePickerDialog: CalendarPickerDialogAlt? = null
    /**
     * Created on first use by the date title tap and kept for reuse.
     */
    var monthPickerDialog: CalendarPickerDialog? = null


    // 模型：持有当前月信息、日期列表，并负责刷新 displayDays
    @JvmField var calendarData: CalendarMonth? = null
    /**
     * Read by handler message 1 to decide whether to attach the new festival adapter to the list.
     */
    var firstLoad = true
    /**
     * Set when a picked date moves the month grid and cleared by the today button.
     */
    var yearChanged = false

    companion object {
        const val DEFAULT_MODE: Int = 0
    }

    /**
     * Month title such as a year followed by 年, the month and 月; it stays empty until handler
     * message 1 first runs.
     */
    var headerTitle = ""
    /**
     * Starts in month mode. onResume writes it back to the stored preference, so it must follow
     * the mode on screen.
     */
    @JvmField var viewMode = 1
}
