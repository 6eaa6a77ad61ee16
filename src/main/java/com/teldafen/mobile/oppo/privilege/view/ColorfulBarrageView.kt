/*
 * An ImageView that paints a filled disc with a coloured ring behind its image, with colours, ring
 * width and lock state read from XML attributes. draw paints the border circle, then a smaller
 * fill circle, then lets super.draw put the image (the lock icon when locked) on top. Both paint
 * getters reconfigure the one shared mPaint, so each result must be used before the next getter
 * runs.
 */
package com.teldafen.mobile.oppo.privilege.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ImageView

import com.teldafen.mobile.oppo.R

class ColorfulBarrageView : ImageView {

    companion object {
        const val DEFAULT_BORDER_WIDTH = 4
        const val DEFAULT_BORDER_COLOR = Color.WHITE
        const val DEFAULT_FILL_COLOR = Color.BLUE
    }

    private var mPaint: Paint = Paint()

    /**
     * Stays 0 when the one-argument constructor is used, because only the attribute constructors
     * call initParams; the fill circle then covers the ring completely.
     */
    private var mBorderWidth = 0

    private var mBorderColor = DEFAULT_BORDER_COLOR

    private var mFillColor = DEFAULT_FILL_COLOR

    private var isLocked = false

    private var isSelect = false

    private fun initParams(context: Context?, attrs: AttributeSet?) {
        if (context != null){
            // The default width 4 is used as a raw pixel value, not converted from dp.
            val attr = context.obtainStyledAttributes(attrs, R.styleable.ColorfulBarrageView)
            if (attr != null){
                mBorderWidth = attr.getDimensionPixelSize(
                    R.styleable.ColorfulBarrageView_stroke_width,
                    DEFAULT_BORDER_WIDTH
                )
                mBorderColor = attr.getColor(R.styleable.ColorfulBarrageView_border_color,
                    DEFAULT_BORDER_COLOR)
                mFillColor = attr.getColor(R.styleable.ColorfulBarrageView_fill_color, DEFAULT_FILL_COLOR)
                isLocked = attr.getBoolean(R.styleable.ColorfulBarrageView_lock,false)
                // Applies the XML lock value to the image immediately, so the icon appears without
                // a later setLock call.
                setLock(isLocked)
            }
            attr?.recycle()
        }
    }

    private fun getFillPaint(): Paint {
        mPaint.isAntiAlias = true
        mPaint.isFilterBitmap = true
        mPaint.style = Paint.Style.FILL
        mPaint.color = mFillColor
        return mPaint
    }

    private fun getBorderPaint(): Paint {
        mPaint.isAntiAlias = true
        mPaint.isFilterBitmap = true
        mPaint.style = Paint.Style.FILL
        mPaint.color = mBorderColor
        return mPaint
    }

    /**
     * Example: width 100, height 80, border 4 gives cx 50, cy 40, a border circle of radius 50 and
     * a fill circle of radius 46, leaving a 4-px ring. The radius comes from the width alone.
     */
    override fun draw(canvas: Canvas?) {
        val cy: Float = (height /2f)
        val cx: Float = (width /2f)
        canvas?.drawCircle(cx,cy, cx, getBorderPaint())
        canvas?.drawCircle(cx,cy, cx - mBorderWidth, getFillPaint())
        super.draw(canvas)
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        initParams(context,attrs)
    }
    /**
     * defStyle is dropped; attributes are read through the two-argument constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : this(
        context,
        attrs
    )

    /**
     * True shows ic_lock; false clears the image with Resources.ID_NULL.
     */
    fun setLock(lock: Boolean){
        isLocked = lock
        if (isLocked) {
            setImageResource(R.drawable.ic_lock)
        } else {
            setImageResource(Resources.ID_NULL)
        }
        // Forces a redraw so the circles and image repaint with the new state.
        invalidate()
    }

    /**
     * Only records the flag for isSelect(); it does not call invalidate.
     */
    fun setSelect(select: Boolean){
        isSelect = select
    }

    fun isLock(): Boolean{
        return isLocked
    }

    fun isSelect(): Boolean{
        return isSelect
    }
}
