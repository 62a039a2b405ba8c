/*
 * A Drawable that tiles a tilted, semi-transparent text watermark across its bounds. Every tile
 * stacks all labels vertically, 50 px apart. Rows alternate a horizontal shift of one label width,
 * which staggers the pattern. Alpha and color-filter requests are ignored.
 */
package com.evmenex.calendar.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class WaterMarkBg extends Drawable {
    private List<String> labels;
    private Paint paint;
    private Context context;
    private int degrees;
    private int fontSize;

    public WaterMarkBg(Context context, List<String> labels, int degrees, int fontSize) {
        this.paint = new Paint();
        this.labels = labels;
        this.context = context;
        this.degrees = degrees;
        this.fontSize = fontSize;
    }

    /**
     * For example, 14 sp at a scaledDensity of 3 gives 42.5, which becomes 42 after the +0.5 and
     * truncation.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int height = getBounds().bottom;//获取当前控件的高度
        // The pattern uses the bounds' diagonal so it still reaches the corners after rotation.
        // For example, 300x400 bounds give a diagonal of 500 and an interval of 25.
        int diagonal = (int) Math.sqrt(Math.pow(height, 2) + Math.pow(getBounds().right, 2));
        int interval = diagonal / 20;//获取绘制文字起始位置的间隔
        int x = getBounds().right;
        int rownum = 0;//控制行数，使当前行挪动固定距离
        paint.setColor(Color.parseColor("#66939393"));//设置画笔颜色及透明度
        paint.setAntiAlias(true);//反锯齿
        paint.setTextSize(sp2px(context, fontSize));//适配sp
        canvas.save();//保存画布（保存先前状态）
        canvas.rotate(degrees, x / 2, diagonal / 2);//倾斜画布
        // Horizontal spacing comes from the widest label, and an empty label list throws here.
        float labelWidth = paint.measureText(labels.get(0));
        for (String name : labels) {
            labelWidth = Math.max(labelWidth, paint.measureText(name));
        }
        int firsty = diagonal / 20;
        // With a diagonal of 500, rows fall at 25, 130, 235, 340 and 445, which makes five rows.
        for (int dy = firsty; dy <= diagonal; dy += interval + 80) {
            // Each row starts one full width to the left so the rotated pattern leaves no gap on
            // that side.
            float offsetX = -1 * (x);//初始x坐标
            if (rownum % 2 != 0) {
                offsetX += labelWidth;
            }
            // Labels that are all empty have no width and nothing to draw.
            for (float dx = offsetX; labelWidth > 0 && dx < x; dx += 2 * labelWidth) {
                int tempY = 0;
                for (String name : labels) {
                    canvas.drawText(name, dx, dy + tempY, paint);
                    // The 50 px line spacing is fixed and does not scale with fontSize.
                    tempY += 50;
                }
            }
            rownum++;
        }
        canvas.restore();//恢复画布
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
