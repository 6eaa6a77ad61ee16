/*
 * Groups five ColorfulBarrageView children from op_layout_colorful_barrage into a single-choice
 * set. Each constructor inflates the layout into this RelativeLayout and then runs initView, so
 * the child lookups happen only after inflation. setCurSelect then marks one child selected and
 * clears the flag on every other listed child.
 */
package com.teldafen.mobile.oppo.privilege.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.teldafen.mobile.oppo.R

class ColorfulBarrageLayout : RelativeLayout {

    /**
     * Each slot is filled by its id in initView and stays null if the inflated layout lacks that
     * id.
     */
    private var barrageView1to9: ColorfulBarrageView? = null
    private var barrageView10to19: ColorfulBarrageView? = null
    private var barrageView20to29: ColorfulBarrageView? = null
    private var barrageView30to39: ColorfulBarrageView? = null
    private var barrageView40above: ColorfulBarrageView? = null
    var curSelectBarrageView: ColorfulBarrageView? = null
    /**
     * Holds only the children found non-null, in the order initView adds them. setCurSelect walks
     * this list, so a view missing from it is never deselected.
     */
    private val barrageViewList = mutableListOf<ColorfulBarrageView>()

    /**
     * Must run after inflation, because findViewById only searches children already added to this
     * layout.
     */
    private fun initView(){
        barrageView1to9 = findViewById(R.id.barrage1_9)
        barrageView10to19 = findViewById(R.id.barrage10_19)
        barrageView20to29 = findViewById(R.id.barrage20_29)
        barrageView30to39 = findViewById(R.id.barrage30_39)
        barrageView40above = findViewById(R.id.barrage40)

        addViewToList(barrageView1to9)
        addViewToList(barrageView10to19)
        addViewToList(barrageView20to29)
        addViewToList(barrageView30to39)
        addViewToList(barrageView40above)
    }

    private fun addViewToList(barrageView:ColorfulBarrageView?){
        if (barrageView != null) {
            barrageViewList.add(barrageView)
        }
    }

    /**
     * Example: with five listed views, passing the third sets its flag true and the other four
     * false. The inequality check uses View equality, which is reference identity unless
     * overridden.
     */
    fun setCurSelect(barrageView: ColorfulBarrageView){
        curSelectBarrageView = barrageView
        curSelectBarrageView?.setSelect(true)
        // Deselect every other barrage view
        for (view in barrageViewList) {
            if (view != curSelectBarrageView) {
                view.setSelect(false)
            }
        }
    }

    constructor(context: Context?) : super(context) {
        View.inflate(context, R.layout.op_layout_colorful_barrage, this)
        initView()
        curSelectBarrageView?.let { setCurSelect(it) }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.op_layout_colorful_barrage, this)
        initView()
        curSelectBarrageView?.let { setCurSelect(it) }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.op_layout_colorful_barrage, this)
        initView()
        curSelectBarrageView?.let { setCurSelect(it) }
    }
}
