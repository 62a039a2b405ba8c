/*
 * Subclasses set up in a fixed order on creation: init, then initViews, then initData, all after
 * the superclass onCreate.
 */
package com.evmenex.calendar.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BasevActivity : AppCompatActivity() {
    abstract fun initViews()
    abstract fun initData()
    abstract fun init();
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initViews()
        initData()
    }
}
