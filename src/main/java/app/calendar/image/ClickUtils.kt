/*
 * Gives screens one place to attach throttled click listeners, switch view visibility and write
 * debug logs. The extension functions at the bottom forward to the object, so Kotlin and Java
 * callers get the same behaviour.
 */
package app.calendar.image

import android.util.Log
import android.view.View

/**
 * Click throttling, visibility and debug logging shared by the screens.
 */
object ClickUtils {
    /** Time of the last accepted throttled click; one window for every throttled listener. */
    @JvmField
    var lastClickTime = 0L

    /**
     * Uses the default 500 ms interval of clickNoRepeat.
     */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = view.clickNoRepeat(action = action)

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Ticks a check image. */
    @JvmStatic
    fun select(view: View) {
        // Same effect as show.
        view.visibility = View.VISIBLE
    }

    /** Clears a check image, keeping its place in the row. */
    @JvmStatic
    fun reset(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun log(tag: String, value: Any?) {
        // A null value logs the text null, since Kotlin's toString on a null Any? returns it.
        Log.d(tag, value.toString())
    }

    @JvmStatic
    fun debugLog(tag: String, value: Any?) = log(tag, value)
}

/** Ignores a click that follows the last accepted one within interval ms. */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) =
    setOnClickListener(ThrottledClickListener(interval, action))

/**
 * Same as clickNoRepeat with the same default interval.
 */
fun View.clickWithInterval(interval: Long = 500, action: (View) -> Unit) = clickNoRepeat(interval, action)

fun View.show() = ClickUtils.show(this)

fun View.hide() = ClickUtils.hide(this)

/**
 * Same as show.
 */
fun View.visible() = ClickUtils.show(this)

fun printLog(tag: String, message: String) = ClickUtils.log(tag, message)
