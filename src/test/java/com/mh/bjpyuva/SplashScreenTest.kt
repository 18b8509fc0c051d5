/*
 * Checks the launcher's two states: with no stored userID only the registration button shows and
 * opens the login, and with one stored the profile and complaint buttons open the dashboard on
 * pages 0 and 1.
 */
package com.mh.bjpyuva

import android.content.Context
import android.view.View
import com.mh.bjpyuva.ui.DashBoard
import com.mh.bjpyuva.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withoutStoredUserTheButtonStartsLogin() {
        val splash = Robolectric.setupActivity(SplashScreen::class.java)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.profileBtn).visibility)

        // performClick runs the listener at once, so the started Intent is recorded before the
        // next line reads it.
        splash.findViewById<View>(R.id.btn).performClick()

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun withStoredUserTheButtonsOpenProfileAndComplaintPages() {
        // commit writes synchronously, so the id is in place before onCreate reads it.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putString("userID", "7").commit()
        val splash = Robolectric.setupActivity(SplashScreen::class.java)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.btn).visibility)

        splash.findViewById<View>(R.id.profileBtn).performClick()
        // nextStartedActivity consumes the recorded Intent, so each read after a click returns
        // that click's launch.
        val profile = shadowOf(splash).nextStartedActivity
        splash.findViewById<View>(R.id.complaintBtn).performClick()
        val complaints = shadowOf(splash).nextStartedActivity

        assertEquals(DashBoard::class.java.name, profile.component!!.className)
        assertEquals(0, profile.getIntExtra("page", -1))
        assertEquals(1, complaints.getIntExtra("page", -1))
    }
}
