/*
 * Lets the user pick the app's background theme: one of a grid of colours, one of a grid of preset
 * images, or a custom picture they choose and crop. The choice is kept through ActivityHelper as a
 * style index (1 colour, 2 preset image, 3 custom) plus a position in the chosen list. Each tap
 * writes the new choice at once and repaints the buttons through refreshBackground. The values
 * found on entry are kept, and onPause writes them back unless the user confirmed. The custom
 * picture goes from permission request to gallery pick, then to crop, and back to
 * onActivityResult, where it is saved and shown.
 */
package com.evmenex.calendar.activity.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.listener.ItemClickCallback
import app.calendar.listener.BackKeyListener
import app.calendar.listener.FinishActivityClickListener
import app.calendar.listener.ImageSaveHelper
import app.calendar.core.screen.style.PermissionDialogListener
import app.calendar.listener.StoragePermissionClickListener
import app.calendar.image.clickWithInterval
import app.calendar.image.hide
import app.calendar.image.show
import com.evmenex.calendar.CalendarApplication
import com.evmenex.calendar.R
import com.evmenex.calendar.adapter.home.BackStyleAdapter
import com.evmenex.calendar.adapter.home.BackStyleImageAdapter
import com.evmenex.calendar.base.BaseActivity
import com.evmenex.calendar.bean.DataBean
import com.evmenex.calendar.bean.event.DayEvent
import com.evmenex.calendar.bean.home.BackInfo
import com.evmenex.calendar.databinding.ActivityBackstyleLayoutBinding
import com.evmenex.calendar.weight.CheckDialog
import com.noober.background.drawable.DrawableCreator
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import common.util.ActivityHelper
import java.io.File

class BackStyleActivity : BaseActivity() {

    /*定义变量*/
    private var backStyleIndex = 0
    /**
     * Style index and list position read at start-up; onPause compares against them and restores
     * them if the user leaves without confirming.
     */
    private var backStyleCheck = 0
    /**
     * Holds the crop target path and the saved flag that onPause reads; created in initWindow, so
     * the `!!` uses later on depend on that having run.
     */
    private var imageHelper: ImageSaveHelper? = null
    /**
     * Set only by the confirm button or by deleting an active custom theme; it decides whether
     * onPause announces the change or rolls it back.
     */
    private var exitRequested = false

    //初始化界面
    private val binding by lazy {
        // Inflated with no parent, so the root's layout params come from setContentView in
        // initLayout.
        ActivityBackstyleLayoutBinding.bind(
            layoutInflater.inflate(R.layout.activity_backstyle_layout, null)
        )
    }

    private var colorAdapter: BackStyleAdapter? = null
    private var imageAdapter: BackStyleImageAdapter? = null
    /**
     * Both lists are shared with their adapters, so changing an item's isCheck and calling
     * notifyDataSetChanged is how the grids redraw.
     */
    private val colorInfos = ArrayList<BackInfo>()
    private val imageInfos = ArrayList<BackInfo>()

    /**********************************************************************
    加载数据**
     */
    override fun loadData() {
        refreshBackground()
        binding.inTop.tvTitle.text = "个性化主题"
        val tvRight = binding.inTop.tvRight
        // The right-hand title button opens the custom-picture flow through
        // StoragePermissionClickListener.
        tvRight.show()

        //步骤（1）
        //为返回按钮添加监听事件
        binding.inTop.backButton.setOnClickListener(FinishActivityClickListener(this))
        //为自定义背景按钮添加监听事件
        binding.inTop.tvRight.setOnClickListener(StoragePermissionClickListener(this))

        //步骤（2）
        //为颜色和图片设置显示布局，用Grid显示
        binding.styleList.layoutManager = GridLayoutManager(this@BackStyleActivity, 4)
        // Both grids use four columns; styleList shows the colours and colorList the preset
        // images.
        binding.colorList.layoutManager = GridLayoutManager((this@BackStyleActivity), 4)

        //如果用户自定义过图片，显示出来
        loadCustomImage()
    }

    /********************************************************************
     *初始化布局
     */
    override fun initLayout() {
        setContentView(binding.root)
    }

    /**********************************************************************
     *初始化窗口内容
     */
    override fun initWindow() {
        // Colour items take their list position as the second argument; image items take it, as a
        // string, as the first.
        imageHelper = ImageSaveHelper(this)
        var index = 0
        for (item in DataBean.color1) {
            val info = BackInfo(item, index, false)
            colorInfos.add(info)
            index++
        }
        var imageIndex = 0
        for (item in DataBean.color2) {
            val info = BackInfo(imageIndex.toString(), item, false)
            imageInfos.add(info)
            imageIndex++
        }
        backStyleIndex = ActivityHelper.getBackStyleIndex(this)
        backStyleCheck = ActivityHelper.getBackStyleCheck(this)
        // Marks the saved choice so the grid opens with it ticked; the stored position must lie
        // inside that list or the lookup throws. Index 3 or 0 ticks nothing here. For example, a
        // stored index of 1 and position 3 ticks colorInfos[3].
        if (backStyleIndex == 1) colorInfos[backStyleCheck].isCheck = true
        else if (backStyleIndex == 2) imageInfos[backStyleCheck].isCheck = true
    }

    override fun initExtras() {
        ActivityHelper.setTransparentStatusBar(this)
    }

    /***********************************************************************
     *初始化数据
     */
    override fun initData() {
        //步骤（3）
        //为确认键添加监听
        binding.tvZend.clickWithInterval {
            // Marks the change as confirmed before finish, so onPause posts the event instead of
            // restoring the old values.
            exitRequested = true
            finish()
        }
        //为自定义主题添加监听
        binding.rlCheckZend.clickWithInterval {
            // Choosing the custom tile clears every tick in both grids and stores style 3; the
            // stored position is left as it was.
            for (info in colorInfos) info.isCheck = false
            for (info in imageInfos) info.isCheck = false
            colorAdapter?.notifyDataSetChanged()
            imageAdapter?.notifyDataSetChanged()
            binding.ivCheck.show()
            ActivityHelper.setBackStyleIndex(this, 3)
            var drawable: Drawable =
                DrawableCreator.Builder().setSolidColor(Color.parseColor("#BE4B46")).build()
            binding.confirmLayout.background = drawable
            val radius = ActivityHelper.dpToPx(this, 6.0)
            drawable =
                DrawableCreator.Builder().setCornersRadius(radius.toFloat()).setSolidColor(Color.parseColor("#BE4B46")).build()
            binding.tvZend.background = drawable
        }
        //为删除按钮添加监听，确认删除自定义主题
        binding.ivClose.clickWithInterval {
            val dialog = CheckDialog(this, false, "确定删除自定义主题", "取消", "确认", false)
            dialog.setOnClickBottomListener(object: CheckDialog.OnClickBottomListener{
                override fun onAgreeClick(dialog: Dialog) { dialog.dismiss() }
                // Removes the custom picture. If it was the active theme, the style falls back to
                // colour position 0 and the exit counts as a change to report. loadCustomImage
                // then finds no file and hides the custom row.
                override fun onRefuseClick(dialog: Dialog) {
                    val index = ActivityHelper.getBackStyleIndex(this@BackStyleActivity)
                    if (index == 3) {
                        ActivityHelper.setBackStyleIndex(this@BackStyleActivity, 1)
                        ActivityHelper.setBackStyleCheck(this@BackStyleActivity, 0)
                        exitRequested = true
                    }
                    val file = File(ActivityHelper.getBackImagePath(this@BackStyleActivity))
                    if (file.exists()) file.delete()
                    loadCustomImage()
                    dialog.dismiss()
                }
            })
            dialog.show()
        }

        //步骤（4）
        //颜色选择的界面 和
        //图片选择的界面绑定适配器
        colorAdapter = BackStyleAdapter(this@BackStyleActivity, colorInfos)
        binding.styleList.adapter = colorAdapter
        imageAdapter = BackStyleImageAdapter(this@BackStyleActivity, imageInfos)
        binding.colorList.adapter = imageAdapter

        //步骤（5）
        //当选择了颜色选择项 对其添加监听
        colorAdapter?.listener = object : ItemClickCallback {
            override fun onItemClick(view: View, position: Int) {
                MobclickAgent.onEvent(CalendarApplication.instance, "back_style1")
                val info = colorInfos[position]
                // Tapping the item that is already ticked does nothing; otherwise the new choice
                // is written and both grids redraw.
                if (!info.isCheck) {
                    ActivityHelper.setBackStyleIndex(this@BackStyleActivity, 1)
                    ActivityHelper.setBackStyleCheck(this@BackStyleActivity, position)
                    for (other in colorInfos)other.isCheck = false
                    info.isCheck = true
                    // Passing 2 clears the image grid, so only one tick remains across both lists.
                    clearChecks(this@BackStyleActivity, 2)
                    colorAdapter?.notifyDataSetChanged()
                    imageAdapter?.notifyDataSetChanged()
                    refreshBackground()
                }
            }
        }
        //当选择了图片选择项 对其添加监听
        imageAdapter?.listener = object : ItemClickCallback {
            override fun onItemClick(view: View, position: Int) {
                MobclickAgent.onEvent(CalendarApplication.instance, "back_style2")
                val info = imageInfos[position]
                if (!info.isCheck) {
                    ActivityHelper.setBackStyleIndex(this@BackStyleActivity, 2)
                    ActivityHelper.setBackStyleCheck(this@BackStyleActivity, position)
                    for (other in imageInfos) other.isCheck = false
                    info.isCheck = true
                    // Passing 1 clears the colour grid, the reverse of the colour handler.
                    clearChecks(this@BackStyleActivity, 1)
                    imageAdapter?.notifyDataSetChanged()
                    colorAdapter?.notifyDataSetChanged()
                    refreshBackground()
                }
            }
        }
    }

    /**
     * Shows the saved custom picture if its file exists, together with its label, tile and tick;
     * otherwise the whole custom row is hidden.
     */
    fun loadCustomImage() {
        val backImagePath = ActivityHelper.getBackImagePath(this)
        val file = File(backImagePath)
        if (file.exists()) {
            // The bitmap is decoded here, on the calling thread; only the handing to the ImageView
            // goes through the handler.
            val bitmap = MediaStore.Images.Media.getBitmap(
                contentResolver,
                ActivityHelper.uriFromPath(backImagePath)
            )
            val msg = Message()
            msg.obj = bitmap
            imageHandler.sendMessage(msg)
            binding.tvJoin3.show()
            binding.tv3.show()
            binding.rlCheckZend.show()
            // The tick follows the style read at start-up, not the current stored one.
            if (backStyleIndex == 3) binding.ivCheck.show() else binding.ivCheck.hide()
        } else {
            binding.tvJoin3.hide()
            binding.tv3.hide()
            binding.rlCheckZend.hide()
            binding.ivCheck.hide()
        }
    }

    @SuppressLint("HandlerLeak")
    private val imageHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                val imageView = binding.styleImage
                val bitmap = msg.obj as Bitmap
                imageView.setImageBitmap(bitmap)
            } catch (e: Exception) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 3 is the crop started below. Once the crop succeeds, the custom picture becomes
        // the active theme.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            try {
                ActivityHelper.setBackStyleIndex(this@BackStyleActivity, 3)
                var path = imageHelper!!.imagePath
                // Tells onPause that a new picture was saved, so the change is reported even when
                // the stored index and position did not change.
                imageHelper!!.saved = true
                val prefs = getSharedPreferences("app", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                // The crop target path is also written under "BackStoreImageUrl" in the private
                // "app" preferences.
                editor.putString("BackStoreImageUrl", path)
                editor.apply()
                path = imageHelper!!.imagePath
                val file = File(path)
                // Only when the cropped file really exists are the preview, tick and custom row
                // shown and both grids cleared; the red button paint below is applied either way.
                if (file.exists()) {
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        ActivityHelper.uriFromPath(imageHelper!!.imagePath)
                    )
                    val msg = Message()
                    msg.obj = bitmap
                    imageHandler.sendMessage(msg)
                    binding.tv3.show()
                    binding.tvJoin3.show()
                    binding.rlCheckZend.show()
                    binding.ivCheck.show()
                    for (info in colorInfos) info.isCheck = false
                    for (info in imageInfos) info.isCheck = false
                    colorAdapter?.notifyDataSetChanged()
                    imageAdapter?.notifyDataSetChanged()
                }
                var drawable =
                    DrawableCreator.Builder().setSolidColor(Color.parseColor("#BE4B46")).build()
                binding.confirmLayout.background = drawable
                val radius = ActivityHelper.dpToPx(this, 6.0)
                drawable = DrawableCreator.Builder().setCornersRadius(radius.toFloat())
                    .setSolidColor(Color.parseColor("#BE4B46")).build()
                binding.tvZend.background = drawable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (resultCode == Activity.RESULT_OK) {
            val sourceUri = data!!.data!!
            val helper = imageHelper!!
            try {
                val imagePath = helper.imagePath
                val file = File(imagePath)
                val intent = Intent("com.android.camera.action.CROP")
                intent.setDataAndType(sourceUri, "image/*")
                intent.putExtra("crop", "true")
                // Asks for a 2:1 crop scaled to 720×360. Because return-data is false, the picture
                // is written to the output Uri and not returned in the result Intent.
                intent.putExtra("aspectX", 2)
                intent.putExtra("aspectY", 1)
                intent.putExtra("outputX", 720)
                intent.putExtra("outputY", 360)
                intent.putExtra("return-data", false)
                // A file: URI is refused from Android 7 on; the crop app writes through the provider.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.evmenex.calendar.fileProvider", file))
                // Lets the crop app read the picked image and write into the provider Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                val activity = helper.activity
                activity.startActivityForResult(intent, 3)
            } catch (e: Exception) {
                // No crop app, or the file can't be handed to one: the user is told.
                ActivityHelper.showToast(this, "无法裁剪图片")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // 根据保存的主题刷新按钮背景；自定义图片已不存在时改回第一个颜色
    fun refreshBackground() {
        val index = ActivityHelper.getBackStyleIndex(this)
        ActivityHelper.dpToPx(this, 2.0)
        if (index == 3) {
            if (!File(ActivityHelper.getBackImagePath(this)).exists()) {
                ActivityHelper.setBackStyleIndex(this, 1)
                ActivityHelper.setBackStyleCheck(this, 0)
            }
        }
        if (index == 1) {
            val check = ActivityHelper.getBackStyleCheck(this)
            val builder = DrawableCreator.Builder()
            // The stored position indexes DataBean.color1 directly and must be in range. The bar
            // and button share the colour; only the button is rounded with 6dp.
            var drawable: Drawable = builder.setSolidColor(Color.parseColor(DataBean.color1[check])).build()
            binding.confirmLayout.background = drawable
            val radius = ActivityHelper.dpToPx(this, 6.0)
            val builder1 = DrawableCreator.Builder().setCornersRadius(radius.toFloat())
            drawable = builder1.setSolidColor(Color.parseColor(DataBean.color1[check])).build()
            binding.tvZend.background = drawable
            binding.ivCheck.hide()
        } else if (index == 2) {
            val check = ActivityHelper.getBackStyleCheck(this)
            // Preset images use a drawable resource for the bar and a matching colour from
            // backImageColor for the button, both indexed by the same position.
            binding.confirmLayout.setBackgroundResource(DataBean.colorBack[check])
            val radius = ActivityHelper.dpToPx(this, 6.0)
            val builder = DrawableCreator.Builder().setCornersRadius(radius.toFloat())
            val drawable: Drawable = builder.setSolidColor(Color.parseColor(DataBean.backImageColor[check])).build()
            binding.tvZend.background = drawable
            binding.ivCheck.hide()
        } else {
            var drawable: Drawable =
                DrawableCreator.Builder().setSolidColor(Color.parseColor("#BE4B46")).build()
            binding.confirmLayout.background = drawable
            val radius = ActivityHelper.dpToPx(this, 6.0)
            drawable =
                DrawableCreator.Builder().setCornersRadius(radius.toFloat()).setSolidColor(Color.parseColor("#BE4B46")).build()
            binding.tvZend.background = drawable
        }
    }

    override fun onPause() {
        super.onPause()
        // On a confirmed exit nothing is posted if index, position and saved flag all match the
        // start values. Otherwise DayEvent(2, 2) goes out on EventBus and the result code is set
        // to 2. Unconfirmed exits write the start values back, so tapped styles act only as a
        // preview.
        if (exitRequested) {
            val index = ActivityHelper.getBackStyleIndex(this)
            if (index == backStyleIndex) {
                val check = ActivityHelper.getBackStyleCheck(this)
                if (check == backStyleCheck && !imageHelper!!.saved) return
            }
            val event = DayEvent(2, 2)
            EventBus.getDefault().post(event)
            setResult(2)
        } else {
            ActivityHelper.setBackStyleIndex(this, backStyleIndex)
            ActivityHelper.setBackStyleCheck(this, backStyleCheck)
        }
    }

    /**
     * 业务实现：申请权限回调
     * @param requestCode 申请权限的请求码
     * @param permissions  申请的权限数组
     * @param grantResults 包含每个权限的授权结果的数组。它与权限数组的大小相同。
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // requestCode与申请时一致并且请求结果不为空，其中的结果集resultCode==PackageManager.PERMISSION_GRANTED才证明用户点击了同意权限
        if (requestCode == 1) {
            // Only the first grant result is checked. A grant goes straight to the gallery; a
            // refusal shows a dialog whose buttons are handled by PermissionDialogListener and
            // whose back key is handled by BackKeyListener.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 说明用户同意了请求
                pickImage()
            } else {
                // 说明用户拒绝了请求
                val msg = getString(R.string.permission_all)
                val dialog = CheckDialog(this, 3, false, msg, "拒绝", "前往", false)
                dialog.setOnKeyListener(BackKeyListener.instance)
                // Dialog button listener
                dialog.setOnClickBottomListener(PermissionDialogListener(this))
                dialog.show()
            }
        }
    }

    /**
     * 业务实现：选择更换图片
     */
    fun pickImage() {
        // Request code 1 here falls into the non-crop branch of onActivityResult.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, 1)
    }

    override fun shouldCheckUpdate(): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Type 1 clears the colour list and every other value clears the image list. The adapters
         * are not notified here, so callers must refresh the grids.
         */
        fun clearChecks(activity: BackStyleActivity, type: Int) {
            if (type == 1) {
                for (info in activity.colorInfos) info.isCheck = false
            } else {
                for (info in activity.imageInfos) info.isCheck = false
            }
        }
    }
}
