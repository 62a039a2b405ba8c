/*
 * Shows a list of image thumbnails, each from the drawable resource held in BackInfo.id, with a
 * check mark on the item flagged isCheck while the saved back style index is 2. This is the
 * counterpart of the colour list's index 1. Click listeners are attached once per holder, when it
 * is created.
 */
package com.evmenex.calendar.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.listener2.BackStyleImageClickListener
import app.listener.ItemClickCallback
import app.calendar.image.ClickUtils
import com.evmenex.calendar.bean.home.BackInfo
import com.evmenex.calendar.databinding.ItemBackStyleImageLayoutBinding
import common.util.ActivityHelper

class BackStyleImageAdapter(private val context: Context, private val data: List<BackInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField var listener: ItemClickCallback? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(ItemBackStyleImageLayoutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as ViewHolder
        val backInfo = data[position]
        // BackInfo.id is passed straight to setImageResource, so here it is a drawable resource
        // id.
        item.binding.tvTitle.setImageResource(backInfo.id)
        val backStyle = ActivityHelper.getBackStyleIndex(context)
        // Each branch sets the check mark, so a recycled holder carries no stale mark. Under style
        // 1 or 3, every image shows unchecked.
        if (backStyle == 2) {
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

    inner class ViewHolder(val binding: ItemBackStyleImageLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener(BackStyleImageClickListener(this@BackStyleImageAdapter, this))
        }
    }
}
