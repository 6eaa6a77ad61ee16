/*
 * Checks the five colour discs inside the chat input's ColorfulBarrageLayout: the lock icon from
 * XML or setLock, how a disc paints itself, and single selection through the layout. Each disc is
 * found by id in a MainActivity built for the test.
 */
package com.teldafen.mobile.oppo

import android.graphics.Bitmap
import android.graphics.Canvas
import com.teldafen.mobile.oppo.privilege.view.ColorfulBarrageLayout
import com.teldafen.mobile.oppo.privilege.view.ColorfulBarrageView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ColorfulBarrageTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, and lock or
     * selection changes never carry over.
     */
    private val discs = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .findViewById<ColorfulBarrageLayout>(R.id.colorfulBarrageLayout)

    private fun disc(id: Int): ColorfulBarrageView = discs.findViewById(id)

    private val ids = listOf(R.id.barrage1_9, R.id.barrage10_19, R.id.barrage20_29, R.id.barrage30_39, R.id.barrage40)

    @Test
    fun lockShowsLockIconFromXmlAndSetLock() {
        assertEquals(R.drawable.ic_lock, shadowOf(disc(R.id.barrage40).drawable).createdFromResId)
        assertNull(disc(R.id.barrage1_9).drawable)
        disc(R.id.barrage1_9).setLock(true)
        assertEquals(R.drawable.ic_lock, shadowOf(disc(R.id.barrage1_9).drawable).createdFromResId)
        disc(R.id.barrage40).setLock(false)
        assertNull(disc(R.id.barrage40).drawable)
    }

    /**
     * NATIVE graphics makes the canvas really paint pixels. Laid out at 40 by 40, pixel (2, 20) is
     * two pixels in from the left edge, inside the ring, and (20, 20) is the centre, inside the
     * fill.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawPaintsBorderRingThenFillDisc() {
        val view = disc(R.id.barrage1_9)
        view.layout(0, 0, 40, 40)
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        assertEquals(0xFF424242.toInt(), bitmap.getPixel(2, 20))
        assertEquals(0xFFE53935.toInt(), bitmap.getPixel(20, 20))
    }

    @Test
    fun setCurSelectLeavesOnlyTheGivenViewSelected() {
        // Selecting barrage40 after barrage1_9 leaves only the last disc selected. A view outside
        // the layout still gets selected, and every disc inside is cleared.
        discs.setCurSelect(disc(R.id.barrage1_9))
        discs.setCurSelect(disc(R.id.barrage40))
        assertEquals(listOf(false, false, false, false, true), ids.map { disc(it).isSelect() })
        val outside = ColorfulBarrageView(discs.context)
        discs.setCurSelect(outside)
        assertTrue(outside.isSelect())
        assertTrue(ids.none { disc(it).isSelect() })
    }
}
