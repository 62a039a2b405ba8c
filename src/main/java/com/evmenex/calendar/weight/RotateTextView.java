/*
 * Draws a text string along a fixed arc, reading its text, colour and size from the
 * VerticalTextView attributes. onMeasure swaps the measured width and height, and onDraw places
 * the arc at fixed coordinates whatever the view's size.
 */
package com.evmenex.calendar.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmenex.calendar.R;

public class RotateTextView extends View {
    private int mWidth;
    private int mHeight;
    private String mText;
    private float mTextSize=DEFAULT_TEXT_SIZE;
    private int mTextColor;
    private final static float DEFAULT_TEXT_SIZE = 12;

    private final static int DEFAULT_TEXT_COLOR = 0xFF212121;


    public RotateTextView(Context context) {
        this(context, null);
    }



    public RotateTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextView);

        // Without the text attribute the text is empty, as drawing null throws.
        mText = typedArray.getString(R.styleable.VerticalTextView_v_text);
        if (mText == null) {
            mText = "";
        }
        mTextColor = typedArray.getColor(R.styleable.VerticalTextView_v_textColor, DEFAULT_TEXT_COLOR);
        // getDimension returns pixels, so the default of 12 means 12 pixels, not 12 sp.
        mTextSize = typedArray.getDimension(R.styleable.VerticalTextView_v_textSize, DEFAULT_TEXT_SIZE);
        typedArray.recycle();

    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();

        mHeight = getMeasuredHeight();
        // Width and height are exchanged: a parent measure of 100 by 40 leaves the view 40 wide
        // and 100 tall.
        setMeasuredDimension(mHeight,mWidth);
    }



    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(mTextColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(mTextSize);
        Path path = new Path();
        // The arc lies in a fixed 100-pixel square from (200,200) to (300,300). It starts at the
        // right-hand point of that oval and sweeps 120 degrees clockwise.
        RectF rectF = new RectF(200,200,300,300);
        path.addArc(rectF,0,120);
        // With FILL style the open arc is painted as the area between the arc and its chord, and
        // the text then runs along the same arc from its start.
        canvas.drawPath(path,textPaint);
        canvas.drawTextOnPath(mText,path,0,0,textPaint);





    }
}
