/*
 * Shows one week-day label for each entry in weekDays by looking it up in DataBean.day_week.
 * onCreateViewHolder inflates and binds the row by hand, and onBindViewHolder sets its single text
 * view.
 */
package com.evmenex.calendar.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.evmenex.calendar.R
import com.evmenex.calendar.bean.DataBean
import com.evmenex.calendar.databinding.ItemWeekLayoutBinding

class WeekAdapter(context: Context, private val weekDays:List<Int>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return weekDays.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val renderHolder=holder as WeekAdapter.ViewHolder
        val number=weekDays[position]
        // Entries are 1-based, so 1 selects day_week[0]. A 0, or a value past the table's size,
        // throws IndexOutOfBoundsException.
        renderHolder.binding.dateText.text=DataBean.day_week[number-1]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A missing date_text view aborts with a NullPointerException naming the resource.
        val rootView =inflater.inflate(R.layout.item_week_layout, parent, false)
        val id_weekText = rootView.findViewById<TextView?>(R.id.date_text)
        if (id_weekText == null) {
            val missingId = rootView.getResources().getResourceName(R.id.date_text)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            val binding = ItemWeekLayoutBinding(rootView as LinearLayoutCompat, id_weekText)
            return ViewHolder(binding)
        }
    }

    /**
     * Holds the binding so onBindViewHolder reaches the text view without another lookup.
     */
    inner class ViewHolder(val binding: ItemWeekLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
