/*
 * Shows a list of colour swatches, each a rounded rectangle filled with its BackInfo colour, with
 * a check mark on the item flagged isCheck while the saved back style index is 1. Each holder gets
 * its click listener once, when it is created, built from this adapter and the holder itself.
 */
package com.evmenex.calendar.adapter.home

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.listener2.BackStyleClickListener
import app.listener.ItemClickCallback
import app.calendar.image.ClickUtils
import com.evmenex.calendar.bean.home.BackInfo
import com.evmenex.calendar.databinding.ItemBackStyleLayoutBinding
import com.noober.background.drawable.DrawableCreator
import common.util.ActivityHelper

class BackStyleAdapter(private val context: Context, private val data: List<BackInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField var listener: ItemClickCallback? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(ItemBackStyleLayoutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder; any other holder
        // type would throw ClassCastException.
        val item = holder as ViewHolder
        val radius = ActivityHelper.dpToPx(context, 6.0)
        val backInfo = data[position]
        // A new drawable is built on every bind. Color.parseColor throws IllegalArgumentException
        // if backInfo.color is not a colour string it accepts.
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(radius.toFloat())
            .setSolidColor(Color.parseColor(backInfo.color))
            .build()
        item.binding.tvTitle.background = drawable
        val backStyle = ActivityHelper.getBackStyleIndex(context)
        // Every path sets the check mark, so a recycled holder never keeps the previous item's
        // mark. With style 2 saved, even an item whose isCheck is true shows no mark.
        if (backStyle == 1) {
            if (backInfo.isCheck) {
                ClickUtils.show(item.binding.ivCheck)
            } else {
                ClickUtils.hide(item.binding.ivCheck)
            }
        } else {
            ClickUtils.hide(item.binding.ivCheck)
        }
    }

    override fun getItemCount() = data.size

    inner class ViewHolder(val binding: ItemBackStyleLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener(BackStyleClickListener(this@BackStyleAdapter, this))
        }
    }
}
