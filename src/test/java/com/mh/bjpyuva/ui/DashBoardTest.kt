/*
 * Drives the dashboard against the shared test Backend: a user is seeded, its id stored in the
 * preferences, the activity started, and the main looper run until the profile text, photo and
 * cached user appear. A second test checks that an unknown id toasts the backend's message, stores
 * no user, and that a refresh adds exactly one more toast. A third checks that logout empties the
 * preferences and sends the user back to a splash screen offering registration.
 */
package com.mh.bjpyuva.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.mh.bjpyuva.AppTestBase
import com.mh.bjpyuva.R
import com.mh.bjpyuva.SplashScreen
import com.mh.bjpyuva.cache.Cache
import com.mh.bjpyuva.model.User
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashBoardTest : AppTestBase() {

    /**
     * Stored before setup, so the activity starts with this id.
     */
    private fun openAs(userId: String): DashBoard {
        prefs.edit().putString("userID", userId).commit()
        return Robolectric.buildActivity(DashBoard::class.java).setup().get()
    }

    /**
     * Reads SwipeRefreshLayout's private listener field by reflection and calls the callback a
     * pull gesture ends in, without simulating the drag.
     */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun profileShowsThePaddedIdAndDetailsCachesTheUserAndRefreshes() {
        val id = seedUser("9876543210")
        // A solid red 12x12 PNG served as the user's photo, so the loaded image can be checked by
        // its centre pixel.
        backend.files["ram.jpg"] = ByteArrayOutputStream().also {
            Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val dashBoard = openAs("$id")
        val details = dashBoard.findViewById<TextView>(R.id.userName)
        val photo = dashBoard.findViewById<ImageView>(R.id.profilePic)

        waitUntil { details.text.contains("Ram Kumar Patil") }
        // seedUser gives the first user id 1, shown zero-padded to six digits as 000001.
        assertTrue(dashBoard.findViewById<TextView>(R.id.message).text.contains("000001"))
        waitUntil { photo.drawable is BitmapDrawable }
        (photo.drawable as BitmapDrawable).bitmap.let { assertEquals(Color.RED, it.getPixel(it.width / 2, it.height / 2)) }
        // Each part of the slash-joined villagename and designation, the date part of dob and the
        // mobile number must all appear in the details text.
        listOf("Mulshi", "Paud", "Sachiv", "Yuva", "1995-03-05", "9876543210").forEach {
            assertTrue(it, details.text.contains(it))
        }
        // Loading the profile fills both the process-wide Cache and the stored user JSON.
        assertEquals("Ram Kumar Patil", Cache.user!!.name)
        assertEquals("Ram Kumar Patil", Gson().fromJson(prefs.getString("user", ""), User::class.java).name)

        // Changing the backend after the first load shows that a refresh fetches again instead of
        // reusing the cache.
        backend.users.getValue(id)["name"] = "Ram K Patil"
        pullToRefresh(dashBoard.findViewById(R.id.swipeRefresh))
        waitUntil { details.text.contains("Ram K Patil") }
    }

    @Test
    fun unknownUserToastsTheBackendMessageOnceAfterEachLoad() {
        prefs.edit().putString("userID", "42").commit()
        val controller = Robolectric.buildActivity(DashBoard::class.java).setup()

        waitUntil { ShadowToast.getTextOfLatestToast() == "No user with this registration number" }
        // A failed load stores no user JSON.
        assertEquals(null, prefs.getString("user", null))
        // Sends the activity to the background and back before the toasts are counted.
        controller.pause().stop().restart().start().resume()
        val shown = ShadowToast.shownToastCount()
        pullToRefresh(controller.get().findViewById(R.id.swipeRefresh))
        waitUntil { ShadowToast.shownToastCount() > shown }
        // One more idle lets any extra toast surface, so the count checks for exactly one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun logoutClearsThePrefsAndTheSplashScreenOffersRegistrationAgain() {
        val dashBoard = openAs("${seedUser("9876543210")}")
        // Waits until the loaded user is stored, so logout has something to clear.
        waitUntil { prefs.contains("user") }

        shadowOf(dashBoard).clickMenuItem(R.id.logout)

        // Logout removes every key, userID included, which is why the fresh splash screen shows
        // the registration button again.
        assertTrue(prefs.all.isEmpty())
        assertTrue(dashBoard.isFinishing)
        assertEquals(SplashScreen::class.java.name, shadowOf(dashBoard).nextStartedActivity.component!!.className)
        val splash = Robolectric.setupActivity(SplashScreen::class.java)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.btn).visibility)
    }
}
