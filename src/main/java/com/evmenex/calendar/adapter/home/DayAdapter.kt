/*
 * Binds each CalendarDay to a month grid cell: the day number, one short sub-label, a rest or work
 * marker, and a background for today or for a selected day. Every bind reads the display switches
 * and back style from ActivityHelper afresh, so a change to them shows only on cells rebound after
 * it. Padding cells stop early. Every other path resets the text, visibility and background it may
 * have changed, since holders are recycled between days. Clicks go through a DayClickListener that
 * each holder builds once from this adapter and itself.
 */
package com.evmenex.calendar.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.calendar.listener2.DayClickListener
import app.listener.ItemClickCallback
import app.calendar.image.ClickUtils
import app.calendar.model.CalendarDay
import app.calendar.style.CommonHelper
import com.evmenex.calendar.R
import com.evmenex.calendar.bean.DataBean
import com.evmenex.calendar.databinding.ItemDayLayoutBinding
import com.noober.background.drawable.DrawableCreator
import common.util.ActivityHelper

/**
 * Month day grid. today must be in "yyyyMMdd" form. Entries whose lunarYear is -1 are blank
 * padding cells.
 */
class DayAdapter(
    private val context: Context,
    private val today: String,
    private val days: List<CalendarDay>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField var listener: ItemClickCallback? = null
    /**
     * Type 2 marks days whose lunar festival is non-empty and under four characters, but only when
     * festivals are shown without lunar names. Every other day is type 1. Both types inflate the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        // Both switches are read on every call, so item types follow the current settings only for
        // positions RecyclerView asks about again.
        return if (ActivityHelper.getVacationCheck(context) && !ActivityHelper.getLunarCalendarCheck(context)) {
            val calendarDay = days[position]
            if (calendarDay.festival != "" && calendarDay.festival.length < 4) {
                2
            } else {
                1
            }
        } else {
            1
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is not read here, yet RecyclerView still pools holders by it, so a type 1
        // holder is never rebound to a type 2 position.
        return ViewHolder(ItemDayLayoutBinding.inflate(inflater, parent, false))

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder; any other holder
        // type would throw ClassCastException.
        val item = holder as ViewHolder
        // today is split by character position on every bind: 0–3 year, 4–5 month, 6–7 day. toInt
        // drops leading zeros, so a month field of "03" becomes 3. A shorter or non-numeric string
        // throws.
        val todayYear = today.substring(0, 4).toInt()
        val todayMonth = today.substring(4, 6).toInt()
        val todayDay = today.substring(6, 8).toInt()
        val day = days[position]
        // Padding cells hide the whole cell container and return, leaving the rest of the holder
        // as the last bind left it. The next real day rebinds it and shows the container again.
        if (day.lunarYear == -1) {
            ClickUtils.hide(item.binding.rlModel)
            return
        } else {
            ClickUtils.show(item.binding.rlModel)
        }
        item.binding.tvTitle.text = "${day.day}"
        // Shown first because the branches below may hide it or make it INVISIBLE, and a recycled
        // holder would otherwise keep that state.
        ClickUtils.show(item.binding.tvContent)
        if (ActivityHelper.getVacationCheck(context)) {
            if (ActivityHelper.getLunarCalendarCheck(context)) {
                // With both switches on, the first of lunar festival, solar festival and solar term
                // that is non-empty and under four characters is used. The lunar day is the
                // fallback.
                when {
                    day.festival != "" && day.festival.length < 4 -> {
                        item.binding.tvContent.text = day.festival
                    }
                    // Example: with an empty lunar festival, a five-character solar festival and a
                    // three-character solar term, this test fails on length and the solar term is
                    // shown.
                    day.otherFestival != "" && day.otherFestival.length < 4 -> {
                        item.binding.tvContent.text = day.otherFestival
                    }
                    day.solarTerm != "" && day.solarTerm.length < 4 -> {
                        item.binding.tvContent.text = day.solarTerm
                    }
                    else -> {
                        item.binding.tvContent.text = day.lunarDay
                    }
                }
            } else {
                if (day.festival != "" && day.festival.length < 4) {
                    item.binding.tvContent.text = day.festival
                } else {
                    // INVISIBLE keeps the label's layout space in the cell.
                    item.binding.tvContent.visibility = View.INVISIBLE

                }
            }
        } else {
            if (ActivityHelper.getLunarCalendarCheck(context)) {
                when {
                    // Without festivals, the solar term is tried before the solar festival, the
                    // reverse of the order above, and the lunar festival is never used.
                    day.solarTerm != "" && day.solarTerm.length < 4 -> {
                        item.binding.tvContent.text = day.solarTerm
                    }
                    day.otherFestival != "" && day.otherFestival.length < 4 -> {
                        item.binding.tvContent.text = day.otherFestival
                    }
                    else -> {
                        item.binding.tvContent.text = day.lunarDay
                    }
                }
            } else {
                ClickUtils.hide(item.binding.tvContent)
            }
        }
        // Rest and work markers show only with festivals on. If both flags are 1, the work label is
        // applied second and wins.
        if (ActivityHelper.getVacationCheck(context)) {
            // Hidden first so that a day with neither flag set does not keep the marker left on a
            // recycled holder.
            ClickUtils.hide(item.binding.tvBun)
            if (day.holidayType == 1) {
                item.binding.tvBun.text = "休"
                item.binding.tvBun.setTextColor(ContextCompat.getColor(context, R.color.holiday_rest))
                ClickUtils.show(item.binding.tvBun)
            }

            if (day.holidayStatus == 1) {
                item.binding.tvBun.text = "班"
                item.binding.tvBun.setTextColor(ContextCompat.getColor(context, R.color.holiday_work))
                ClickUtils.show(item.binding.tvBun)
            }

        } else{
            ClickUtils.hide(item.binding.tvBun)
        }
        // Today wins over selection: a selected cell that is also today gets the today background,
        // not the Tran one.
        if (day.year == todayYear && day.month == todayMonth && day.day == todayDay) {
            val todayRadius = ActivityHelper.dpToPx(context, 8.0)
            val backStyle = ActivityHelper.getBackStyleIndex(context)
            // Style index 1 takes the colour from DataBean.color1, index 3 a fixed colour, and any
            // other value, 2 included, takes it from DataBean.backImageColor, each at the
            // getBackStyleCheck index.
            when {
                backStyle==1 -> {
                    // getBackStyleCheck must fall within the bounds of the DataBean colour array it
                    // indexes, or the lookup throws.
                    val index = ActivityHelper.getBackStyleCheck(context)
                    val todayBack = DrawableCreator.Builder().setCornersRadius(todayRadius.toFloat())
                    val buildColorDrawable = CommonHelper.buildColorDrawable(DataBean.color1[index], todayBack)
                    item.binding.rlModel.background = buildColorDrawable

                }
                backStyle==3 -> {
                    val todayBack = DrawableCreator.Builder().setCornersRadius(todayRadius.toFloat())
                    val buildColorDrawable = CommonHelper.buildColorDrawable("#BE4B46", todayBack)
                    item.binding.rlModel.background = buildColorDrawable

                }
                else -> {
                    val index = ActivityHelper.getBackStyleCheck(context)
                    val todayBack = DrawableCreator.Builder().setCornersRadius(todayRadius.toFloat())
                    val buildColorDrawable = CommonHelper.buildColorDrawable(DataBean.backImageColor[index], todayBack)
                    item.binding.rlModel.background = buildColorDrawable

                }
            }

            // White text on today's background. tvBun turns white too, overriding the rest or work
            // colour set above.
            item.binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
            item.binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.white))
            item.binding.tvBun.setTextColor(ContextCompat.getColor(context, R.color.white))

        } else {
            // A recycled holder may carry today's text colour: back to the layout's colours.
            item.binding.tvTitle.setTextColor(0xFF333333.toInt())
            item.binding.tvContent.setTextColor(0xFF666666.toInt())
            val todayRadius = ActivityHelper.dpToPx(context, 8.0)
            // Selected days use the same index into the matching Tran arrays, and style 3 uses a
            // fixed colour of its own.
            if (day.isSelected) {
                val backStyle = ActivityHelper.getBackStyleIndex(context)
                when {
                    backStyle==1 -> {
                        val index = ActivityHelper.getBackStyleCheck(context)
                        val todayBack =
                            DrawableCreator.Builder().setCornersRadius(todayRadius.toFloat())
                        val buildColorDrawable = CommonHelper.buildColorDrawable(DataBean.color1Tran[index], todayBack)
                        item.binding.rlModel.background = buildColorDrawable

                    }
                    backStyle==3 -> {
                        val todayBack =
                            DrawableCreator.Builder().setCornersRadius(todayRadius.toFloat())
                        val buildColorDrawable = CommonHelper.buildColorDrawable("#33BE4B46", todayBack)
                        item.binding.rlModel.background = buildColorDrawable

                    }
                    else -> {
                        val index = ActivityHelper.getBackStyleCheck(context)
                        val todayBack =
                            DrawableCreator.Builder().setCornersRadius(todayRadius.toFloat())
                        val buildColorDrawable = CommonHelper.buildColorDrawable(DataBean.backImageColorTran[index], todayBack)
                        item.binding.rlModel.background = buildColorDrawable

                    }
                }

            } else {
                // Resource id 0 removes the background, clearing a today or selected drawable left
                // on a recycled holder.
                item.binding.rlModel.setBackgroundResource(0)

            }
        }
    }


    override fun getItemCount(): Int = days.size


    inner class ViewHolder(val binding: ItemDayLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Attached once at creation, so the listener gets the adapter and holder rather than a
            // position fixed at bind time.
            itemView.setOnClickListener(DayClickListener(this@DayAdapter,this))
        }



    }
}
