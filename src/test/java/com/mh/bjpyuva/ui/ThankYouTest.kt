/*
 * Checks under Robolectric that pressing the ThankYou screen's button starts RegisterActivity and
 * finishes the ThankYou screen.
 */
package com.mh.bjpyuva.ui

import android.view.View
import com.mh.bjpyuva.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThankYouTest {
    @Test
    fun buttonOpensRegistrationAndCloses() {
        val thankYou = Robolectric.setupActivity(ThankYou::class.java)

        thankYou.findViewById<View>(R.id.button).performClick()

        // nextStartedActivity takes the latest intent the shadow recorded, so its component name
        // shows which screen the click launched.
        assertEquals(RegisterActivity::class.java.name, shadowOf(thankYou).nextStartedActivity.component!!.className)
        assertTrue(thankYou.isFinishing)
    }
}
