/*
 * Lists calendar days as rows, each showing the date with its festival or solar-term label and the
 * number of days from a fixed today string to that date. The adapter holds a list and a yyyyMMdd
 * today value passed in at construction. onCreateViewHolder builds the row binding by hand, and
 * onBindViewHolder fills its two text views from the day at that position.
 */
package com.evmenex.calendar.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.calendar.model.CalendarDay
import com.evmenex.calendar.R
import com.evmenex.calendar.databinding.ItemSolarTermsLayoutBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * today must be in yyyyMMdd form, because onBindViewHolder parses it with that pattern to count
 * days.
 */
class SolarTermsAdapter(context: Context, private val today:String, private val terms: List<CalendarDay>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return terms.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because the holders this adapter receives come from its own
        // onCreateViewHolder.
        val renderHolder=holder as SolarTermsAdapter.ViewHolder
        val term=terms[position]
        // The label puts festival first and joins it to otherFestival, or else to solarTerm,
        // with "、". When festival is empty, otherFestival wins and solarTerm shows only if
        // both are empty.
        if (term.festival!=""){
            if (term.otherFestival!=""){
                renderHolder.binding.dateText.text=term.year.toString()+"-"+term.month.toString()+"-"+term.day.toString()+" "+"${term.festival}、${term.otherFestival}"
            }else{
                if (term.solarTerm!=""){
                    renderHolder.binding.dateText.text=term.year.toString()+"-"+term.month.toString()+"-"+term.day.toString()+" "+ "${term.festival}、${term.solarTerm}"
                }else{
                    renderHolder.binding.dateText.text=term.year.toString()+"-"+term.month.toString()+"-"+term.day.toString()+" "+"${term.festival}"
                }
            }
        }else{
            if (term.otherFestival!=""){
                renderHolder.binding.dateText.text=term.year.toString()+"-"+term.month.toString()+"-"+term.day.toString()+" "+"${term.otherFestival}"
            }else{
                renderHolder.binding.dateText.text=term.year.toString()+"-"+term.month.toString()+"-"+term.day.toString()+" "+"${term.solarTerm}"
            }
        }
        // Month and day are zero-padded to build a yyyyMMdd key: year 2024, month 3, day 5 gives
        // 20240305, while the visible date above stays unpadded as 2024-3-5.
        val targetMonth= if (term.month<10) "0${term.month}" else term.month
        val targetDay= if (term.day<10) "0${term.day}" else term.day
        val target="${term.year}${targetMonth}${targetDay}"
        var dayCount = ""
        val sdf = SimpleDateFormat("yyyyMMdd")
        // Whole days in GMT: no daylight-saving hour shortens the gap.
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        try {
            val tempToday = sdf.parse(today)!!
            val tempTarget = sdf.parse(target)!!
            println(
                "aaaaa相差天数为：" + ((tempTarget.time - tempToday.time) / 24 / 60 / 60 / 1000)
            )
            // Integer division turns the millisecond gap into days: 20240301 to 20240305 is
            // 345600000 ms, giving 4, and a target before today gives a negative count.
            dayCount = ((tempTarget.time - tempToday.time) / 24 / 60 / 60 / 1000).toString()
        } catch (e: ParseException) {
        }
        // If either parse throws ParseException, dayCount stays empty and only the fixed suffix is
        // shown.
        renderHolder.binding.nameText.text = dayCount + "天后"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The views are looked up by hand. A missing name_text or date_text aborts with a
        // NullPointerException naming the resource, and the root must be a LinearLayoutCompat or
        // the cast fails.
        val rootView =inflater.inflate(R.layout.item_solar_terms_layout, parent, false)
        val id_name = rootView.findViewById<TextView?>(R.id.name_text)
        if (id_name == null) {
            val missingId = rootView.getResources().getResourceName(R.id.name_text)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            val id_date = rootView.findViewById<TextView?>(R.id.date_text)
            if (id_date == null) {
                val missingId = rootView.getResources().getResourceName(R.id.date_text)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            } else {
                val binding = ItemSolarTermsLayoutBinding(rootView as LinearLayoutCompat, id_name, id_date)
                return ViewHolder(binding)
            }
        }
    }

    inner class ViewHolder(val binding:ItemSolarTermsLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
