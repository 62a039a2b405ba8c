/*
 * Collects small stateless helpers in one object. Most join strings, either by concatenation or by
 * appending to a StringBuilder passed in. The rest build drawables and Ref holders, read colours,
 * fill maps, and create or post week events from a WeekDialog. No helper keeps state between
 * calls, so they can be called in any order.
 */
package app.calendar.style

import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evmenex.calendar.activity.common.WeekDialog
import com.evmenex.calendar.bean.event.WeekEvent
import com.noober.background.drawable.DrawableCreator
import com.tencent.bugly.proguard.k
import com.umeng.commonsdk.debug.UMLogUtils
import common.util.ActivityHelper
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

object CommonHelper {

    /**
     * The concatObject and concat helpers use Kotlin string concatenation, so a null value becomes
     * the text "null", as in concatObject("a", null) giving "anull".
     */
    fun concatObject(prefix: String, value: Any?): String {
        return prefix + value
    }

    /**
     * Maps value linearly: with value 5, origin 2, factor 3 and offset 1 the result is (5 - 2) * 3
     * + 1 = 10.
     */
    fun interpolate(value: Float, origin: Float, factor: Float, offset: Float): Float {
        return (value - origin) * factor + offset
    }

    fun buildColorDrawable(color: String, builder: DrawableCreator.Builder): Drawable {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // "red1", so the builder is never built.
        return builder.setSolidColor(Color.parseColor(color)).build()
    }

    fun concat(first: String, second: String): String {
        return first + second
    }

    fun concatThree(first: String, second: String, third: String): String {
        return first + second + third
    }

    /**
     * Each append helper changes the caller's builder and returns all of its content, not only the
     * part just added.
     */
    fun appendUrl(url: String, builder: StringBuilder): String {
        builder.append(UMLogUtils.makeUrl(url))
        return builder.toString()
    }

    fun appendIntChar(builder: StringBuilder, number: Int, suffix: Char): String {
        builder.append(number)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendIntString(builder: StringBuilder, number: Int, suffix: String): String {
        builder.append(number)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilder(text: String): StringBuilder {
        return StringBuilder().append(text)
    }

    fun newBuilderWithInt(prefix: String, number: Int, suffix: String): StringBuilder {
        return StringBuilder().append(prefix).append(number).append(suffix)
    }

    fun newBuilderPair(first: String, second: String): StringBuilder {
        return StringBuilder().append(first).append(second)
    }

    /**
     * checkValue receives the value, but the returned IntRef holds its default element of 0.
     * newObjectRef does the same with a null element.
     */
    fun newIntRef(value: Any?): Ref.IntRef {
        ActivityHelper.checkValue(value)
        return Ref.IntRef()
    }

    @JvmStatic
    fun createWeekEvent(dialog: WeekDialog, code: Int, value: Int, count: Int, label: String): WeekEvent {
        // A null dialog throws on entry, before any colour is applied.
        ActivityHelper.setWeekCheck(dialog.context, code)
        return WeekEvent(value, count, label)
    }

    fun newObjectRef(value: Any?): Ref.ObjectRef<Any?> {
        ActivityHelper.checkValue(value)
        return Ref.ObjectRef()
    }

    fun putFourEntries(key1: Int, map: MutableMap<Int, Int?>, value1: Int?, key2: Int, value2: Int?, key3: Int, value3: Int?, key4: Int, value4: Int?) {
        // Puts run in argument order, so a repeated key keeps its last value: if key1 equals key3,
        // value3 wins.
        map.put(key1, value1)
        map.put(key2, value2)
        map.put(key3, value3)
        map.put(key4, value4)
    }

    fun addColor(array: TypedArray, index: Int, defaultColor: Int, list: ArrayList<Int>) {
        // getColor returns defaultColor when the attribute at index is not defined.
        list.add(array.getColor(index, defaultColor))
    }

    fun setTextColorFromRes(dialog: WeekDialog, colorRes: Int, view: TextView) {
        view.setTextColor(ContextCompat.getColor(dialog.requireContext(), colorRes))
    }

    @JvmStatic
    fun postAndDismiss(event: WeekEvent, dialog: WeekDialog) {
        // The event goes out on the default EventBus before the dialog is dismissed.
        EventBus.getDefault().post(event)
        dialog.dismiss()
    }

    fun logException(message: String, e: Exception) {
        val text = message + e
    }

    fun logThrowable(message: String, e: Throwable) {
        val text = message + e
    }

    fun createBuglyOptions(config: k): k.a {
        val builder = k.a()
        config.a(builder)
        return builder
    }

    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
        // A null adapter or layoutManager appears as "null", and the text starts with a space so
        // it joins cleanly onto earlier content.
        builder.append(" " + view + ", adapter:" + view.adapter + ", layout:" + view.layoutManager + ", context:" + view.context)
        return builder.toString()
    }

    fun concatInt(prefix: String, number: Int): String {
        return prefix + number
    }

    fun concatIntString(prefix: String, number: Int, suffix: String): String {
        return prefix + number + suffix
    }

    fun concatLong(prefix: String, value: Long): String {
        return prefix + value
    }

    fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
        return prefix + fragment + suffix
    }
}
