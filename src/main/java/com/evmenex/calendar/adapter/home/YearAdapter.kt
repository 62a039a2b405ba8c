/*
 * Renders a year as one cell per month, each holding a month title and a seven-column grid of that
 * month's days filled by a nested MonthAdapter. onBindViewHolder builds the day list and pads its
 * start with blank entries so the 1st lands under the right weekday column. It colours the title
 * red for the month that contains today. Clicks are wired in two places: the holder's init
 * attaches a YearClickListener to the month container, and each bind attaches a
 * YearItemClickListener to the new MonthAdapter.
 */
package com.evmenex.calendar.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickCallback
import app.calendar.listener2.YearClickListener
import app.calendar.listener2.YearItemClickListener
import com.evmenex.calendar.R
import com.evmenex.calendar.bean.home.YearInfo
import com.evmenex.calendar.databinding.ItemYearLayoutBinding
import common.util.ActivityHelper
import java.util.Calendar

class YearAdapter(private val context: Context, private val today: String, private val months:List<YearInfo>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    @JvmField var itemClickCallback: ItemClickCallback? = null

    override fun getItemCount(): Int {
        return months.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val renderHolder=holder as YearAdapter.ViewHolder
        // today is read as yyyyMMdd: characters 0-3 are the year and 4-5 the month.
        val todayYear=today.substring(0,4)
        val todayMonth=today.substring(4,6)
        val monthInfo=months[position]
        renderHolder.binding.dateText.text=monthInfo.month.toString()+"月"

        renderHolder.binding.dayList.layoutManager=GridLayoutManager(context,7)
        val dataList= ArrayList<YearInfo>()

        //本月1号之后的日期
        for (i in 1 .. monthInfo.maxDay) {
            val data = YearInfo()
            data.year = monthInfo.year
            data.month = monthInfo.month
            // maxDay is reused here to hold each entry's day number, from 1 through the month's
            // length.
            data.maxDay = i
            dataList.add(data)
        }
        //在列表开头插入空白日期占位：1号的星期，从每周首日数起（星期日为0）
        val firstDay=Calendar.getInstance()
        // Calendar months are zero-based, hence month-1.
        firstDay.set(monthInfo.year.toInt(),monthInfo.month-1,1)
        // Adding 7 keeps the operand non-negative before the modulo. If the 1st is a Wednesday
        // (DAY_OF_WEEK 4) and getWeekCheck returns 1, (4-1-1+7)%7 gives 2 blanks, and a Sunday 1st
        // gives (1-1-1+7)%7 = 6.
        val blanks=(firstDay.get(Calendar.DAY_OF_WEEK)-1-ActivityHelper.getWeekCheck(context)+7)%7
        for (i in 1..blanks){
            var info= YearInfo()
            info.year=monthInfo.year
            info.month=monthInfo.month
            // maxDay 0 marks a placeholder that has no date.
            info.maxDay=0
            dataList.add(0,info)
        }
        if (todayYear.equals(monthInfo.year) && todayMonth.toInt().equals(monthInfo.month)){
            renderHolder.binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.app_red))
        }else{
            renderHolder.binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.app_black))
        }
        // A new grid adapter and layout manager are built on every bind, so a recycled holder
        // never keeps the previous month's days.
        val monthAdapter= MonthAdapter(context,today,dataList)
        renderHolder.binding.dayList.adapter=monthAdapter
        monthAdapter.listener = YearItemClickListener(this,holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView =inflater.inflate(R.layout.item_year_layout, parent, false)
        val id_monthContainer = rootView as LinearLayoutCompat
        val id_dayList = rootView.findViewById<RecyclerView?>(R.id.day_list)
        if (id_dayList == null) {
            val missingId = rootView.getResources().getResourceName(R.id.day_list)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            val id_yearText = rootView.findViewById<TextView?>(R.id.date_text)
            if (id_yearText == null) {
                val missingId = rootView.getResources().getResourceName(R.id.date_text)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            } else {
                val binding = ItemYearLayoutBinding(
                    rootView as LinearLayoutCompat,
                    id_monthContainer,
                    id_dayList,
                    id_yearText
                )
                return ViewHolder(binding)
            }
        }
    }

    inner class ViewHolder(val binding:ItemYearLayoutBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * Attached once per holder, so the listener survives rebinding to other positions.
         */
        init {
            binding.monthContainer.setOnClickListener(YearClickListener(this@YearAdapter,this))
        }
    }
}
