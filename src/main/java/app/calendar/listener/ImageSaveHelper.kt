/*
 * Holds the file path and the save flag that the background-style screen uses while it is open.
 */
package app.calendar.listener

import com.evmenex.calendar.activity.common.BackStyleActivity
import java.io.File

/**
 * Names the file the cropped custom background photo is written to, and remembers whether a new
 * one was saved while the screen was open.
 */
class ImageSaveHelper(val activity: BackStyleActivity) {
    /**
     * Falls back to internal storage when getExternalFilesDir returns null. The file name is
     * fixed, so every instance points at the same file.
     */
    val imagePath: String = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "back_style.jpg").path
    var saved = false
}
