/*
 * Binds each YearInfo to a small day cell in a month view. A cell with a non-zero maxDay shows
 * that number, and the one matching today gets the year_today_background drawable and white text.
 * A maxDay of 0 marks a cell with no day and hides its title. Each holder attaches its click
 * listener to dayContainer once, when it is created, built from this adapter and the holder.
 */
package com.evmenex.calendar.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.calendar.listener2.MonthClickListener
import app.listener.ItemClickCallback
import app.calendar.image.ClickUtils
import com.evmenex.calendar.R
import com.evmenex.calendar.bean.home.YearInfo
import com.evmenex.calendar.databinding.ItemMonthLayoutBinding

class MonthAdapter(
    private val context: Context,
    private val today: String,
    private val days: List<YearInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField var listener: ItemClickCallback? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(ItemMonthLayoutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as ViewHolder
        val todayYear = today.substring(0, 4)
        val todayMonth = today.substring(4, 6)
        val todayDay = today.substring(6, 8)
        val yearInfo = days[position]
        if (yearInfo.maxDay != 0) {
            ClickUtils.show(item.binding.tvTitle)
            item.binding.tvTitle.text = "${yearInfo.maxDay}"
            // year is compared as text with the first four characters of today, while month and
            // day go through toInt. So a month field of "03" matches month 3, but the year must
            // match character for character.
            if (yearInfo.year == todayYear && yearInfo.month == todayMonth.toInt() && todayDay.toInt() == yearInfo.maxDay) {
                item.binding.tvTitle.setBackgroundResource(R.drawable.year_today_background)
                item.binding.tvTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
            } else {
                // Resets both background and colour so that a recycled holder which last showed
                // today does not keep its highlight.
                item.binding.tvTitle.setBackgroundResource(0)
                item.binding.tvTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.month_day_text)
                )
            }
        } else {
            ClickUtils.hide(item.binding.tvTitle)
        }
    }

    override fun getItemCount() = days.size


    inner class ViewHolder(val binding: ItemMonthLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.dayContainer.setOnClickListener(MonthClickListener(this@MonthAdapter,this))
        }
    }
}
