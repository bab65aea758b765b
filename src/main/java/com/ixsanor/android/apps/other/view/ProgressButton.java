/*
 * Draws a button whose background turns into a progress track that fills from the left as progress
 * rises. initialize reads the colors, corner radius, inner margin and range from the
 * ProgressButton attributes into three GradientDrawables, then shows the plain button drawable.
 * setProgress stores a value, switches to the track drawable and redraws. onDraw paints the fill
 * under the text; at the maximum it restores the button drawable and sets a finished flag that
 * blocks setProgress until reset.
 */
package com.ixsanor.android.apps.other.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.LogUtils;
import com.ixsanor.android.apps.R;

/**
 * 自定义带进度显示的按钮Button
 */

public class ProgressButton extends AppCompatButton {
    //进度按钮进度背景Drawable
    private GradientDrawable mDrawableProgressBackground;
    //进度Drawable
    private GradientDrawable mDrawableProgress;
    //进度按钮背景Drawable
    private GradientDrawable mDrawableButton;
    //进度当前进度
    private int mProgress;
    private float mCornerRadius = 0;
    /**
     * Inset in pixels between the track edge and the fill, applied on all four sides of the fill.
     */
    private float mProgressMargin = 0;
    private int mMaxProgress = 100;
    private int mMinProgress = 0;

    private boolean mFinish; //完成flag

    /**
     * 初始化
     */
    private void initialize(Context context, AttributeSet attrs) {
        mDrawableProgressBackground = new GradientDrawable();
        mDrawableProgress = new GradientDrawable();
        mDrawableButton = new GradientDrawable();
        // Defaults used when the layout sets no color; the button and the track share the same
        // default color.
        int defaultButtonColor = getResources().getColor(R.color.color_949293, null);
        int defaultProgressColor = getResources().getColor(R.color.color_btn, null);
        int defaultProgressBackgroundColor = getResources().getColor(R.color.color_949293, null);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        try {
            mProgressMargin = a.getDimension(R.styleable.ProgressButton_progressMargin, mProgressMargin);
            mCornerRadius = a.getDimension(R.styleable.ProgressButton_cornerRadius, mCornerRadius);

            int buttonColor = a.getColor(R.styleable.ProgressButton_buttonColor, defaultButtonColor);
            mDrawableButton.setColor(buttonColor);

            int progressBackgroundColor = a.getColor(R.styleable.ProgressButton_progressBackColor, defaultProgressBackgroundColor);
            mDrawableProgressBackground.setColor(progressBackgroundColor);

            int progressColor = a.getColor(R.styleable.ProgressButton_progressColor, defaultProgressColor);
            mDrawableProgress.setColor(progressColor);

            mProgress = a.getInteger(R.styleable.ProgressButton_progress, mProgress);
            mMinProgress = a.getInteger(R.styleable.ProgressButton_minProgress, mMinProgress);
            mMaxProgress = a.getInteger(R.styleable.ProgressButton_maxProgress, mMaxProgress);
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            a.recycle();
        }

        mDrawableButton.setCornerRadius(mCornerRadius);

        mDrawableProgressBackground.setCornerRadius(mCornerRadius);

        // The fill sits inside the track by mProgressMargin, so its radius shrinks by the same
        // amount to keep its curve parallel to the track's.
        mDrawableProgress.setCornerRadius(mCornerRadius - mProgressMargin);

        setBackgroundDrawable(mDrawableButton);
        mFinish = false;
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The fill is drawn only for progress strictly above the minimum and at most the maximum.
        // At the minimum, or outside the range, only the background and text show.
        if (mProgress > mMinProgress && mProgress <= mMaxProgress && !mFinish) {
            // The fill width is the view width times the fraction of the range reached. With width
            // 300, range 0..100 and progress 40, 300*40/100f gives 120 pixels.
            float progressWidth = getMeasuredWidth() * (mProgress - mMinProgress) / (float) (mMaxProgress - mMinProgress);
            LogUtils.e("======="+progressWidth);
            // With corner radius 10, any width under 20 is raised to 20 so both rounded ends still
            // fit.
            if (progressWidth < mCornerRadius * 2) progressWidth = mCornerRadius * 2;
            // The right edge subtracts the margin from the computed width, so at full progress the
            // fill stops mProgressMargin short of the right side, like its other edges.
            mDrawableProgress.setBounds((int) (mProgressMargin), (int) (mProgressMargin), (int) (progressWidth - mProgressMargin), getMeasuredHeight() - (int) (mProgressMargin));
            mDrawableProgress.draw(canvas);
            // Reaching the maximum swaps back to the button drawable and marks the button
            // finished. The fill drawn in this pass stays until the next redraw.
            if (mProgress == mMaxProgress) {
                setBackgroundDrawable(mDrawableButton);
                mFinish = true;
            }
        }

        // Calling super last draws the button text over the fill.
        super.onDraw(canvas);
    }

    /**
     * 设置进度方法
     */
    public void setProgress(int progress) {
        // Ignored once finished; reset must run first before progress shows again.
        if (!mFinish) {
            this.mProgress = progress;
            setBackgroundDrawable(mDrawableProgressBackground);
            invalidate();
        }
    }

    public int getProgress() {
        return mProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.mMinProgress = minProgress;
    }

    /**
     * Clears the finished flag and returns progress to the minimum. It neither redraws nor changes
     * the background, so the next setProgress does both.
     */
    public void reset() {
        mFinish = false;
        mProgress = mMinProgress;
    }
}
