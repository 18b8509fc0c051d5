/*
 * Drives the phone-login flow under Robolectric, using the backend and shared preferences
 * inherited from AppTestBase. Every test starts with sendNumber. It types the number, checks when
 * the send button is enabled, and waits until the backend holds a code and the OTP view exists.
 * verify then types a code and presses verify. The tests check where the flow ends: the dashboard
 * with a stored userID, registration with the verified number, a toast for a wrong code, a resend
 * after the countdown, or a restart through changeNo.
 */
package com.mh.bjpyuva.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.mh.bjpyuva.AppTestBase
import com.mh.bjpyuva.R
import com.mh.bjpyuva.ui.DashBoard
import com.mh.bjpyuva.ui.RegisterActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTestBase() {
    private val mobile = "9876543210"

    /** Enters the number on MobileNumberFragment and sends it, landing on OTPFragment. */
    private fun sendNumber(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val number = login.findViewById<TextInputLayout>(R.id.mobileNo).editText!!
        val send = login.findViewById<View>(R.id.sendOTP)
        // Nine digits and eleven digits must both keep sending disabled, and only the ten-digit
        // number enables it.
        number.setText(mobile.dropLast(1))
        assertFalse(send.isEnabled)
        number.setText(mobile + "1")
        assertFalse(send.isEnabled)
        number.setText(mobile)
        assertTrue(send.isEnabled)
        send.performClick()
        // Both conditions are needed. The code reaching backend.otps shows the request went out,
        // and otpView shows the OTP screen has replaced the number screen.
        waitUntil { backend.otps.containsKey(mobile) && login.findViewById<View>(R.id.otpView) != null }
        return login
    }

    private fun verify(login: LoginActivity, otp: String) {
        login.findViewById<EditText>(R.id.otpView).setText(otp)
        login.findViewById<View>(R.id.verifyOtp).performClick()
    }

    @Test
    fun registeredNumberStoresItsUserIdAndOpensTheDashBoard() {
        val id = seedUser(mobile)
        val login = sendNumber()
        assertEquals("+91$mobile", login.findViewById<TextView>(R.id.mobileNo).text.toString())
        assertFalse(login.findViewById<View>(R.id.verifyOtp).isEnabled)
        val otp = backend.otps.getValue(mobile)

        verify(login, otp)

        waitUntil { login.isFinishing }
        // The real code must never appear in quotes in any log message.
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("\"$otp\"") })
        assertEquals("$id", prefs.getString("userID", null))
        assertEquals(DashBoard::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun newNumberGoesOnToRegistrationWithTheNumber() {
        val login = sendNumber()

        verify(login, backend.otps.getValue(mobile))

        waitUntil { login.isFinishing }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, next.component!!.className)
        assertEquals(mobile, next.getStringExtra("mobileNo"))
        // An unknown number is still saved as verified, but no userID is written.
        assertEquals(mobile, prefs.getString("mobileNoVerified", null))
        assertEquals(null, prefs.getString("userID", null))
    }

    @Test
    fun wrongCodeIsToldAndNothingIsStored() {
        seedUser(mobile)
        val login = sendNumber()
        // Picks a code that must differ from the real one: if the real code is "0000" the test
        // sends "1111", otherwise it sends "0000".
        val wrong = if (backend.otps.getValue(mobile) == "0000") "1111" else "0000"

        verify(login, wrong)

        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        assertFalse(login.isFinishing)
        assertEquals(null, prefs.getString("userID", null))
    }

    @Test
    fun countdownEndsInResendWhichSendsANewCode() {
        val login = sendNumber()
        val timeOut = login.findViewById<TextView>(R.id.timeOut)
        assertTrue(timeOut.text.matches(Regex("00:[0-5][0-9]")))
        // Advancing the main looper by 60 seconds runs the countdown out and turns the label into
        // the resend link.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertEquals("Resend OTP", timeOut.text.toString())
        // Removing the old code means the wait below can only pass once a new code is sent.
        backend.otps.remove(mobile)

        timeOut.performClick()

        waitUntil { backend.otps.containsKey(mobile) }
    }

    @Test
    fun changeNoGoesBackToTheNumber() {
        val login = sendNumber()

        login.findViewById<View>(R.id.changeNo).performClick()

        val next = shadowOf(login).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(login.isFinishing)
    }
}
