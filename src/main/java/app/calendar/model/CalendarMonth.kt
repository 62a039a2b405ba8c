/*
 * Builds and shows one month of a calendar screen for a CalendarMainActivity. changeMonth moves
 * the selected year and month and calls loadMonth. loadMonth fills displayDays with one
 * CalendarDay per day, computing lunar date, stem-branch pairs, solar terms, festivals and holiday
 * flags on the first visit and caching them in monthCache. It then calls refreshDayGrid, which
 * pads the list with leading blanks by the week-start setting, installs a new DayAdapter and posts
 * the selected day to the activity's handler. updateBackground, buildWeekHeaders and
 * buildYearInfos separately apply the saved background style and fill the week header and
 * twelve-month lists.
 */
package app.calendar.model

import android.graphics.drawable.BitmapDrawable
import android.os.Message
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.evmenex.calendar.CalendarApplication
import com.evmenex.calendar.R
import com.evmenex.calendar.activity.CalendarMainActivity
import com.evmenex.calendar.activity.DateUtil
import com.evmenex.calendar.adapter.home.DayAdapter
import com.evmenex.calendar.bean.DataBean
import com.evmenex.calendar.bean.home.YearInfo
import app.calendar.image.ClickUtils
import common.util.ActivityHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CalendarMonth(calendarMainActivity: CalendarMainActivity) {
   /**
    * Number of blank cells at the front of displayDays; loadMonth zeroes it and refreshDayGrid
    * adds or removes blanks in step with it, so displayDays[blankCount] is the month's first real
    * day.
    */
   var blankCount = 0                // 空白格子数
   var mainActivity: CalendarMainActivity
   /**
    * The CalendarDay objects here are shared with monthCache, so flags set on them such as
    * isSelected persist across reloads.
    */
   var displayDays: MutableList<CalendarDay>     // 当前显示的日历格子（含空格+该月所有天）
   var currentMonthDays: MutableList<CalendarDay> // 今天所在月份的日期列表
   /**
    * Keyed by selectedYear + selectedMonth, i.e. "yyyy" + "MM"; values hold only real days,
    * because loadMonth copies them into displayDays before any blanks are inserted.
    */
   var monthCache: MutableMap<String, MutableList<CalendarDay>> // 月缓存
   @JvmField var todayDate: String           // 今天日期 "yyyyMMdd"
   var todayYear: String           // 今天年份 "yyyy"
   var todayMonth: String          // 今天月份 "MM"
   var selectedYear: String        // 当前选中年份 "yyyy"
   var selectedMonth: String       // 当前选中月份 "MM"
   var selectedDay = 0               // 当前选中日
   /**
    * Compared against values 1 to 7 in buildWeekHeaders and refreshDayGrid.
    */
   var firstDayOfWeek = 0            // 每周首日设置
   var dayCells: MutableList<CalendarDay>
   @JvmField var yearInfos: MutableList<YearInfo>         // 年度信息列表
   var weekHeaders: MutableList<Int>           // 星期头数据

   init {
      mainActivity = calendarMainActivity
      displayDays = ArrayList()
      currentMonthDays = ArrayList()
      monthCache = LinkedHashMap()
      todayDate = SimpleDateFormat("yyyyMMdd").format(Date())
      todayYear = "2022"
      todayMonth = "04"
      selectedYear = "2022"
      selectedMonth = "04"
      selectedDay = 1
      firstDayOfWeek = ActivityHelper.getWeekCheck(mainActivity)
      CalendarApplication.getNoCacheHttpClient()
      // The selected and today's year, month and day are all cut from todayDate's fixed "yyyyMMdd"
      // positions, so the selection starts on today.
      selectedYear = todayDate.substring(0, 4)
      selectedMonth = todayDate.substring(4, 6)
      selectedDay = todayDate.substring(6, 8).toInt()
      todayYear = todayDate.substring(0, 4)
      todayMonth = todayDate.substring(4, 6)
      dayCells = ArrayList()
      yearInfos = ArrayList()
      weekHeaders = ArrayList()
   }

   /* 背景方法，刷新背景数据 */
    fun updateBackground() {
        // Checked before branching so that style 3 does not go on to load an image file that is
        // absent; the fallback is saved, so later calls also start from style 1.
        var bgType = ActivityHelper.getBackStyleIndex(mainActivity)
        if (bgType == 3 &&
            !File(ActivityHelper.getBackImagePath(mainActivity)).exists()
        ) {
            bgType = 1
            ActivityHelper.setBackStyleIndex(mainActivity, 1)
        }
        // Style 1 hides the image layer and paints the content with one of eight colours by index;
        // an index outside 0 to 7 leaves the current colour unchanged.
        if (bgType == 1) {
            ClickUtils.hide(mainActivity.binding.backImage)
            val backgroundColorIndex = ActivityHelper.getBackStyleCheck(mainActivity)
            ClickUtils.log("back", backgroundColorIndex)
            if (backgroundColorIndex == 0) {
                mainActivity.binding.contentLayout
                    .setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.bg0xB6E2F7))
            } else if (backgroundColorIndex == 1) {
                mainActivity.binding.contentLayout
                    .setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.bg0xFFE9CE))
            } else if (backgroundColorIndex == 2) {
                mainActivity.binding.contentLayout
                    .setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.bg0xFCE1EC))
            } else if (backgroundColorIndex == 3) {
                mainActivity.binding.contentLayout
                    .setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.bg1x3e4644))
            } else if (backgroundColorIndex == 4) {
                mainActivity.binding.contentLayout
                    .setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.bg0xF7F2D1))
            } else if (backgroundColorIndex == 5) {
                mainActivity.binding.contentLayout
                    .setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.bg0xDEF0C6))
            } else if (backgroundColorIndex == 6) {
                mainActivity.binding.contentLayout
                    .setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.bg0xCDF3DF))
            } else if (backgroundColorIndex == 7) {
                mainActivity.binding.contentLayout
                    .setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.bg0xDFF3ED))
            }
        } else if (bgType == 2) {
            // Style 2 turns the content white and shows the image layer with a background resource
            // picked from DataBean.colorBack by the same style index.
            mainActivity.binding.contentLayout.setBackgroundColor(
                ContextCompat.getColor(mainActivity, R.color.white)
            )
            val backgroundColorIndex = ActivityHelper.getBackStyleCheck(mainActivity)
            val relativeLayout = mainActivity.binding.backImage
            val colorBack: List<Int> = DataBean.colorBack
            relativeLayout.setBackgroundResource(colorBack[backgroundColorIndex])
            ClickUtils.show(mainActivity.binding.backImage)
        } else {
            // Any other style loads the saved image path as a bitmap through the content resolver
            // and shows it on the image layer.
            val backgroundPath = ActivityHelper.getBackImagePath(mainActivity)
            // 从字符串路径构造 URI
            val uri = ActivityHelper.uriFromPath(backgroundPath)
            val photo = MediaStore.Images.Media.getBitmap(
                mainActivity.contentResolver, uri
            )
            mainActivity.binding.backImage.background =
                BitmapDrawable(photo) // background 需要 Drawable，这里用 Bitmap 构造
            ClickUtils.show(mainActivity.binding.backImage)
        }
    }
   /** 刷新日格视图 */
   fun refreshDayGrid() {
      // Relies on loadMonth having just reset blankCount to 0 and refilled displayDays with real
      // days only; blankCount is not reset here.
      var offset: Int
      var count: Int
      // Runs before any blanks are inserted, so displayDays[selectedDay - 1] below is still the
      // real day with that number.
      for (day in displayDays) {
         day.isSelected = false
      }
      // Selection rule: after a year change keep selectedDay, in another month select day 1, and
      // in today's month put selectedDay back to today.
      if (mainActivity.yearChanged
      ) {
         displayDays[selectedDay - 1].isSelected = true
      } else if (selectedYear != todayYear || selectedMonth != todayMonth) {
         displayDays[0].isSelected = true
         selectedDay = 1
      } else {
         selectedDay = todayDate.substring(6, 8).toInt()
      }
      // weekIndex is Calendar.DAY_OF_WEEK minus one, so 0 to 6 with Sunday as 0.
      val weekIndex = displayDays[0].weekIndex
      // One blank object, marked by lunarYear -1, is inserted at every blank position.
      val blankDay = CalendarDay()
      blankDay.lunarYear = -1
      // First pass pads weekIndex − 1 blanks; each loop below inserts exactly blanksToAdd items,
      // and this one inserts nothing when weekIndex is 0 or 1.
      var blanksToAdd = weekIndex - 1
      if (blanksToAdd > 0) {
         offset = 0
         count = 0
         while (true) {
            val next = count + 1
            blankCount++
            displayDays.add(offset, blankDay)
            if (next >= blanksToAdd) {
               break
            }
            count = next
         }
      }
      ClickUtils.log("nullCount", blankCount)
      // 按每周首日调整前置空白格数量
      if (blankCount == 0) {
         // The blankCount chain then corrects the count by firstDayOfWeek. With none yet:
         // weekIndex 0 and firstDayOfWeek 1 gives (0 − 1 + 7) % 7 = 6 blanks. A month starting at
         // weekIndex 3 gets 2 first; firstDayOfWeek 1 keeps them, 2 drops one, 3 drops both, 7
         // adds a third, and 4 adds 3 − 4 + 5 = 4 more for six.
         blanksToAdd = (weekIndex - firstDayOfWeek + 7) % 7
         if (blanksToAdd > 0) {
            offset = 0
            count = 0
            while (true) {
               val next = count + 1
               blankCount++
               displayDays.add(offset, blankDay)
               if (next >= blanksToAdd) {
                  break
               }
               count = next
            }
         }
      } else if (blankCount == 1) {
         // Month starting at weekIndex 2: firstDayOfWeek 2 drops the blank, 7 adds one, and others
         // add (2 − weekStart + 6) % 7, e.g. 3 adds 5 for six in all while 1 adds 0.
         val weekStart = firstDayOfWeek
         if (weekStart == weekIndex) {
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart == 7) {
            blankCount += 1
            displayDays.add(0, blankDay)
         } else {
            blanksToAdd = (weekIndex - weekStart + 6) % 7
            if (blanksToAdd > 0) {
               offset = 0
               count = 0
               while (true) {
                  val next = count + 1
                  blankCount++
                  displayDays.add(offset, blankDay)
                  if (next >= blanksToAdd) {
                     break
                  }
                  count = next
               }
            }
            ClickUtils.log("aaanullCountN2", blankCount)
         }
      } else if (blankCount == 2) {
         val weekStart = firstDayOfWeek
         if (weekStart == weekIndex) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart != 1) {
            if (weekStart == 2) {
               blankCount--
               displayDays.removeAt(0)
            } else if (weekStart == 7) {
               blankCount += 1
               displayDays.add(0, blankDay)
            } else {
               blanksToAdd = weekIndex - weekStart + 5
               if (blanksToAdd > 0) {
                  offset = 0
                  count = 0
                  while (true) {
                     val next = count + 1
                     blankCount++
                     displayDays.add(offset, blankDay)
                     if (next >= blanksToAdd) {
                        break
                     }
                     count = next
                  }
               }
            }
         }
      } else if (blankCount == 3) {
         val weekStart = firstDayOfWeek
         if (weekStart == weekIndex) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart != 1) {
            if (weekStart == 2) {
               blankCount--
               displayDays.removeAt(0)
            } else if (weekStart == 3) {
               blankCount--
               displayDays.removeAt(0)
               blankCount--
               displayDays.removeAt(0)
            } else if (weekStart == 7) {
               blankCount += 1
               displayDays.add(0, blankDay)
            } else {
               blanksToAdd = weekIndex - weekStart + 4
               if (blanksToAdd > 0) {
                  offset = 0
                  count = 0
                  while (true) {
                     val next = count + 1
                     blankCount++
                     displayDays.add(offset, blankDay)
                     if (next >= blanksToAdd) {
                        break
                     }
                     count = next
                  }
               }
            }
         }
      } else if (blankCount == 4) {
         val weekStart = firstDayOfWeek
         if (weekStart == weekIndex) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart == 4) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart != 1) {
            if (weekStart == 2) {
               blankCount--
               displayDays.removeAt(0)
            } else if (weekStart == 3) {
               blankCount--
               displayDays.removeAt(0)
               blankCount--
               displayDays.removeAt(0)
            } else if (weekStart == 7) {
               blankCount += 1
               displayDays.add(0, blankDay)
            } else {
               // Reached for a weekIndex 5 start when firstDayOfWeek is not 1 to 5 or 7; two more
               // blanks make six.
               offset = 0
               count = 0
               while (true) {
                  val next = count + 1
                  blankCount++
                  displayDays.add(offset, blankDay)
                  if (next >= 2) {
                     break
                  }
                  count = next
               }
            }
         }
      } else if (blankCount == 5) {
         // weekIndex 6 start: firstDayOfWeek k from 2 to 6 removes k − 1 of the five blanks, 1
         // keeps all five, 7 adds a sixth.
         val weekStart = firstDayOfWeek
         if (weekStart == weekIndex) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart == 5) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart == 4) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart == 3) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart == 2) {
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart != 1 && weekStart == 7) {
            blankCount += 1
            displayDays.add(0, blankDay)
         }
      } else if (blankCount == 6) {
         val weekStart = firstDayOfWeek
         if (weekStart == weekIndex) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart == 6) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart == 5) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart == 4) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart == 3) {
            blankCount--
            displayDays.removeAt(0)
            blankCount--
            displayDays.removeAt(0)
         } else if (weekStart == 2) {
            blankCount--
            displayDays.removeAt(0)
         }
      }
      val calendarMainActivity = mainActivity
      // A new adapter over the activity's calendarData lists is built on every refresh and gets a
      // fresh ItemClickListener.
      calendarMainActivity.dayAdapter = DayAdapter(calendarMainActivity,
         calendarMainActivity.calendarData!!.todayDate,
         calendarMainActivity.calendarData!!.displayDays
      )
      calendarMainActivity.binding.rlDay.adapter = calendarMainActivity.dayAdapter

      if (calendarMainActivity.dayAdapter != null) {
         calendarMainActivity.dayAdapter!!.listener = ItemClickListener(calendarMainActivity)
      }
      calendarMainActivity.switchViewMode(1)

      // Message 1 carries the cell to mark as selected: selectedDay + blankCount − 1 skips the
      // blanks (day 5 after 3 blanks is index 7), and displayDays[blankCount] is day 1; the first
      // two cases clear yearChanged.
      val message = Message()
      message.what = 1
      if (selectedYear == todayYear && selectedMonth == todayMonth) {
         mainActivity.yearChanged = false
         message.obj = displayDays[selectedDay + blankCount - 1]
      } else if (mainActivity.yearChanged
      ) {
         mainActivity.yearChanged = false
         message.obj =
            displayDays[selectedDay + blankCount - 1]
      } else {
         message.obj = displayDays[blankCount]
      }
      mainActivity.handler.sendMessage(message)
   }

   /** 构造周头数据 */
   fun buildWeekHeaders() {
      var startDay: Int
      // Appends firstDayOfWeek through 7, then 1 up to firstDayOfWeek − 1, so 3 gives
      // 3,4,5,6,7,1,2; it appends to whatever the list already holds.
      var day = firstDayOfWeek
      if (day <= 7) {
         while (true) {
            val next = day + 1
            weekHeaders.add(day)
            if (next > 7) {
               break
            }
            day = next
         }
      }
      val weekStart = firstDayOfWeek
      if (weekStart > 1) {
         startDay = 1
         while (true) {
            val next = startDay + 1
            weekHeaders.add(startDay)
            if (next >= weekStart) {
               break
            }
            startDay = next
         }
      }
   }

   /** 构造年度信息 */
   fun buildYearInfos() {
      // Rebuilds twelve YearInfo entries for selectedYear, months 1 to 12, each with its length
      // from ActivityHelper.getDaysInMonth.
      yearInfos.clear()
      var month = 1
      while (month < 13) {
         val next = month + 1
         val maxDay = ActivityHelper.getDaysInMonth(selectedYear.toInt(), month)
         val yearInfo = YearInfo()
         yearInfo.year = selectedYear
         yearInfo.month = month
         yearInfo.maxDay = maxDay
         yearInfos.add(yearInfo)
         month = next
      }
   }

   /**
    * Clears blankCount and displayDays, fills displayDays from monthCache or by building the month
    * day by day, and always ends in refreshDayGrid.
    */
   fun loadMonth() {
      ClickUtils.log("year-month", selectedYear + selectedMonth)
      blankCount = 0
      displayDays.clear()
      // A cached month is copied in, so blank insertions later change displayDays only and the
      // cached list keeps just real days.
      if (monthCache[selectedYear + selectedMonth] != null) {
         val cached = monthCache[selectedYear + selectedMonth]
         displayDays.addAll(cached!!)
      } else {
         val days: MutableList<CalendarDay> = ArrayList()
         val daysInMonth = ActivityHelper.getDaysInMonth(selectedYear.toInt(), selectedMonth.toInt())
         var dayOfMonth = 1
         while (dayOfMonth <= daysInMonth) {
            val next = dayOfMonth + 1
            val year = selectedYear.toInt()
            val month = selectedMonth.toInt()
            val lunarInfo = DateUtil.lunarInfo
            val dayInfo = CalendarDay()
            // 仅计算 1900-01-31 至 2100 年之间的日期
            if (year >= 1900 && year <= 2100 && (year != 1900 || month != 1 || dayOfMonth >= 31)) {
               val format = SimpleDateFormat("yyyy-MM-dd")
               // Both dates are parsed in the same fixed-offset zone, so their difference divides
               // into whole 86400000 ms days; 1900-01-31 itself gives remaining 0.
               format.timeZone = TimeZone.getTimeZone("GMT+8:00")
               val baseDate = format.parse("1900-01-31")
               val date = format.parse("$year-$month-$dayOfMonth")
               val calendar = Calendar.getInstance(format.timeZone)
               calendar.time = date
               // 距 1900-01-31 的天数
               var remaining = ("" + (date.time - baseDate.time) / 86400000L).toInt()
               // Each pass subtracts one lunar year: 348 plus one for each set bit from 32768 down
               // to 16 in lunarInfo, plus DateUtil.leapMonthDays. Ending at exactly 0 means the
               // date opens lunarYear (already incremented); ending below 0 steps back a year and
               // restores the remainder. For 1900-01-31 the loop never runs, leaving lunarYear
               // 1900.
               var yearDays = 0
               var lunarYear = 1900
               // 逐年扣除农历年天数，得到农历年
               while (lunarYear < 2101 && remaining > 0) {
                  var sum = 348
                  var bit = 32768
                  while (bit > 8) {
                     if ((lunarInfo[lunarYear - 1900] and bit) != 0) {
                        sum++
                     }
                     bit = bit shr 1
                  }
                  yearDays = sum + DateUtil.leapMonthDays(lunarYear)
                  remaining -= yearDays
                  lunarYear++
               }
               if (remaining < 0) {
                  remaining += yearDays
                  lunarYear--
               }
               // The low four bits of lunarInfo give leapMonth, with 0 meaning the year has none.
               val weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1
               val leapMonth = lunarInfo[lunarYear - 1900] and 0xf
               var lunarMonth = 1
               var isLeap = false
               // In the month loop, the first arrival at leapMonth + 1 steps lunarMonth back and
               // counts the leap month with isLeap set; the next pass counts regular month
               // leapMonth + 1 and clears isLeap, so months run regular leapMonth, leap leapMonth,
               // then leapMonth + 1.
               var monthDays = 0
               // 逐月扣除农历月天数（含闰月），得到农历月
               while (lunarMonth < 13 && remaining > 0) {
                  if (leapMonth > 0 && lunarMonth == leapMonth + 1 && !isLeap) {
                     lunarMonth--
                     monthDays = DateUtil.leapMonthDays(lunarYear)
                     isLeap = true
                  } else {
                     monthDays = DateUtil.lunarMonthDays(lunarYear, lunarMonth)
                  }
                  if (isLeap && lunarMonth == leapMonth + 1) {
                     isLeap = false
                  }
                  remaining -= monthDays
                  lunarMonth++
               }
               // Landing exactly on the boundary after leapMonth: if the leap month just ended the
               // date starts month leapMonth + 1, otherwise the regular month ended and the date
               // starts the leap month. A negative remainder undoes the last month; lunarDay =
               // remaining + 1, so 1900-01-31 gives month 1, day 1.
               if (remaining == 0 && leapMonth > 0 && lunarMonth == leapMonth + 1) {
                  if (isLeap) {
                     isLeap = false
                  } else {
                     lunarMonth--
                     isLeap = true
                  }
               }
               if (remaining < 0) {
                  remaining += monthDays
                  lunarMonth--
               }
               val lunarDay = remaining + 1
               // 年干支
               val cycle = lunarYear - 3
               var stemIndex = cycle % 10
               var branchIndex = cycle % 12
               if (stemIndex == 0) {
                  stemIndex = 10
               }
               if (branchIndex == 0) {
                  branchIndex = 12
               }
               val yearGanZhi = DateUtil.heavenlyStems[stemIndex - 1] + DateUtil.earthlyBranches[branchIndex - 1]
               // 月干支与节气
               val secondTerm = month * 2
               val firstTerm = secondTerm - 1
               val firstTermDay = DateUtil.solarTermDay(year, firstTerm)
               val secondTermDay = DateUtil.solarTermDay(year, secondTerm)
               var monthIndex = (year - 1900) * 12 + month
               var monthGanZhi = DateUtil.ganZhi(monthIndex + 11)
               if (dayOfMonth >= firstTermDay) {
                  monthIndex += 12
                  monthGanZhi = DateUtil.ganZhi(monthIndex)
               }
               var solarTerm = if (firstTermDay == dayOfMonth) DateUtil.solarTerms[secondTerm - 2] else ""
               if (secondTermDay == dayOfMonth) {
                  solarTerm = DateUtil.solarTerms[firstTerm]
               }
               // 日干支
               val base: Int
               val extra: Int
               // Starts from the two-digit year, reduces below 60, adds the lengths of earlier
               // months of a non-leap year, the day of month and one more after February in a leap
               // year, then reduces again. With year % 100 = 0 in the second branch, base 50 and
               // extra 4 give 54, so January 1 gives 55, stem 5, branch 7. Kotlin division
               // truncates, so (0 − 1) / 4 is 0.
               if (year < 2000) {
                  val shortYear = year % 100
                  base = (shortYear + 3) * 5 + 55
                  extra = (shortYear - 1) / 4
               } else {
                  val shortYear = year % 100
                  base = (shortYear + 7) * 5 + 15
                  extra = (shortYear + 19) / 4
               }
               var dayCycle = extra + base
               while (dayCycle >= 60) {
                  dayCycle -= 60
               }
               if (month > 1) {
                  dayCycle += 31
               }
               if (month > 2) {
                  dayCycle += 28
               }
               if (month > 3) {
                  dayCycle += 31
               }
               if (month > 4) {
                  dayCycle += 30
               }
               if (month > 5) {
                  dayCycle += 31
               }
               if (month > 6) {
                  dayCycle += 30
               }
               if (month > 7) {
                  dayCycle += 31
               }
               if (month > 8) {
                  dayCycle += 31
               }
               if (month > 9) {
                  dayCycle += 30
               }
               if (month > 10) {
                  dayCycle += 31
               }
               if (month > 11) {
                  dayCycle += 30
               }
               var dayNumber = dayCycle + dayOfMonth
               if (month > 2 && (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)) {
                  dayNumber++
               }
               while (dayNumber >= 60) {
                  dayNumber -= 60
               }
               var dayStem = dayNumber % 10
               var dayBranch = dayNumber % 12
               // A zero remainder selects the last entry of the stem or branch array rather than
               // index 0.
               if (dayStem == 0) {
                  dayStem = DateUtil.dayStems.size - 1
               }
               if (dayBranch == 0) {
                  dayBranch = DateUtil.dayBranches.size - 1
               }
               val dayGanZhi = DateUtil.dayStems[dayStem] + DateUtil.dayBranches[dayBranch]
               // solarDate (zero-padded) keys the holiday table and solarKey the solar festivals;
               // lunarKey is unpadded, so lunar month 1 day 5 is "1-5".
               val solarDate = String.format("%4d-%02d-%02d", year, month, dayOfMonth)
               val solarKey = String.format("%02d-%02d", month, dayOfMonth)
               var lunarKey = String.format("%d-%d", lunarMonth, lunarDay)
               // In a 29-day twelfth lunar month the last day is keyed "12-30", so it finds the
               // same festival entry as day 30 of a 30-day one.
               if (lunarMonth == 12 && lunarDay == 29 && DateUtil.lunarMonthDays(lunarYear, lunarMonth) == 29) {
                  lunarKey = "12-30"
               }
               // 公历节日
               val solarFestivals = DateUtil.solarFestivals
               if (solarFestivals[solarKey] != null) {
                  dayInfo.solarFestival = solarFestivals[solarKey]
               }
               // Weekday rules: March on a weekIndex 1 day from the 25th, May Sunday 8 to 14
               // (second Sunday), June Sunday 15 to 21 (third Sunday), and April 15 from 2016 on;
               // a later match replaces an earlier one, and the result is appended after a space
               // to any fixed solar festival.
               var specialDay = if (month == 3 && weekIndex == 1 && dayOfMonth >= 25) {
                  "\u5b89\u5168\u6559\u80b2\u65e5"
               } else {
                  ""
               }
               if (month == 5 && weekIndex == 0 && dayOfMonth >= 8 && dayOfMonth <= 14) {
                  specialDay = "\u6bcd\u4eb2\u8282"
               }
               if (month == 6 && weekIndex == 0 && dayOfMonth >= 15 && dayOfMonth <= 21) {
                  specialDay = "\u7236\u4eb2\u8282"
               }
               if (year >= 2016 && month == 4 && dayOfMonth == 15) {
                  specialDay = "\u56fd\u5bb6\u5b89\u5168\u6559\u80b2\u65e5"
               }
               if (specialDay.isNotEmpty()) {
                  val festival = dayInfo.solarFestival
                  if (festival != null && festival.isNotEmpty()) {
                     dayInfo.solarFestival = dayInfo.solarFestival + " " + specialDay
                  } else {
                     dayInfo.solarFestival = specialDay
                  }
               }
               // 农历节日（闰月不计）
               if (!isLeap) {
                  // Leap months reuse the regular month number in lunarKey, so skipping them keeps
                  // a festival from matching twice in one year.
                  val lunarFestivals = DateUtil.lunarFestivals
                  if (lunarFestivals[lunarKey] != null) {
                     dayInfo.lunarFestival = lunarFestivals[lunarKey]
                  }
               }
               val monthName = if (lunarMonth <= 12 && lunarMonth >= 1) {
                  DateUtil.lunarMonthNames[lunarMonth - 1] + "\u6708"
               } else {
                  ""
               }
               val lunarMonthName = (if (isLeap) "\u95f0" else "") + monthName
               val holidays = DateUtil.holidays
               dayInfo.holidayType = holidays[solarDate]?.type ?: 0
               dayInfo.holidayStatus = holidays[solarDate]?.status ?: 0
               dayInfo.lunarYear = lunarYear
               dayInfo.lunarMonth = lunarMonthName
               // 10, 20 and 30 have fixed names; other days join dayPrefixes[lunarDay / 10] and
               // chineseNumbers[lunarDay % 10], so 15 uses indices 1 and 5.
               dayInfo.lunarDay = when (lunarDay) {
                  10 -> "\u521d\u5341"
                  20 -> "\u4e8c\u5341"
                  30 -> "\u4e09\u5341"
                  else -> DateUtil.dayPrefixes[lunarDay / 10] + DateUtil.chineseNumbers[lunarDay % 10]
               }
               // Example: lunarYear 1900 gives 1896 % 12 = 0, the first entry of animals.
               dayInfo.animal = DateUtil.animals[(lunarYear - 4) % 12]
               dayInfo.solarTerm = solarTerm
               dayInfo.yearGanZhi = yearGanZhi
               dayInfo.monthGanZhi = monthGanZhi
               dayInfo.dayGanZhi = dayGanZhi
               dayInfo.weekIndex = weekIndex
               dayInfo.year = year
               dayInfo.month = month
               dayInfo.day = dayOfMonth
            }
            days.add(dayInfo)
            dayOfMonth = next
         }
         // Filled only when today's month is built, which happens once per instance since later
         // visits come from monthCache.
         if (selectedYear == todayYear && selectedMonth == todayMonth) {
            currentMonthDays.addAll(days)
         }
         monthCache[selectedYear + selectedMonth] = days
         displayDays.addAll(days)
      }
      ClickUtils.log("mapsize", monthCache.size)
      refreshDayGrid()
   }

   /**
    * direction 1 steps back a month and any other value steps forward; selectedMonth is rebuilt
    * zero-padded so the cache key and the comparison with todayMonth still match. Example: "01"
    * with 1 becomes "12" of the previous year, and "12" with 2 becomes "01" of the next.
    */
   fun changeMonth(direction: Int) {
      val year = selectedYear.toInt()
      val month = selectedMonth.toInt()
      // Years at or below 1900 or at or above 2099 dismiss the loading indicator and show a toast.
      if (year <= 1900 || year >= 2099) {
         mainActivity.dismissLoading()
         ActivityHelper.showToast(mainActivity, "该年份暂无数据")
      }
      if (month != 1) {
         if (month != 12) {
            if (direction == 1) {
               selectedYear = year.toString()
               val previous = month - 1
               selectedMonth = if (previous < 10) "0$previous" else previous.toString()
            } else {
               selectedYear = year.toString()
               val following = month + 1
               selectedMonth = if (following < 10) "0$following" else following.toString()
            }
         } else if (direction == 1) {
            selectedYear = year.toString()
            val previous = month - 1
            selectedMonth = if (previous < 10) "0$previous" else previous.toString()
         } else {
            selectedYear = (year + 1).toString()
            selectedMonth = "01"
         }
      } else if (direction == 1) {
         selectedYear = (year - 1).toString()
         selectedMonth = "12"
      } else {
         selectedYear = year.toString()
         selectedMonth = "02"
      }
      loadMonth()
   }
}
