package com.mh.bjpyuva

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.mh.bjpyuva.backend.Backend
import com.mh.bjpyuva.cache.Cache
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the app against the backend stand-in: one per test run, emptied before each test, with
 * the process-wide Cache emptied too.
 */
abstract class AppTestBase {
    protected val app get() = RuntimeEnvironment.getApplication()
    /**
     * One shared instance for the run, so its data must be emptied before every test.
     */
    protected val backend = Backend.shared
    protected val prefs: SharedPreferences get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    @Before
    fun emptyBackendAndCache() {
        // Runs before each test so no users, files or cached lists carry over from an earlier one.
        backend.reset()
        Cache.user = null
        Cache.complaintCategory = arrayListOf()
        Cache.ticketList = arrayListOf()
        Cache.taluka.clear()
        Cache.villages.clear()
        // FileProvider keeps its roots in a static cache, and each test has a new cache dir.
        val roots = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (roots.get(null) as MutableMap<*, *>).clear()
    }

    /** The dialog shown last. */
    protected fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Runs the main looper until the condition holds, while calls are in flight. */
    protected fun waitUntil(condition: () -> Boolean) {
        // 1000 tries of 10 ms give background calls about ten seconds before the test fails.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met in time")
    }

    /** A user as registration stores it in the stand-in. */
    protected fun seedUser(mobile: String, name: String = "Ram Kumar Patil"): Int {
        // Ids continue after the highest key, starting at 1 on an empty backend.
        val id = (backend.users.keys.maxOrNull() ?: 0) + 1
        // Stored formats: "village/taluka", "current/designation", "||"-joined social links and a
        // "yyyy-MM-dd HH:mm:ss" birth date.
        backend.users[id] = mutableMapOf(
            "id" to id, "name" to name, "mobileno" to mobile, "whatsappno" to mobile,
            "dob" to "1995-03-05 00:00:00", "category" to "OBC", "qualification" to "B.Com",
            "bloodgroup" to "B+", "villagename" to "Paud/Mulshi", "villageid" to "3",
            "grampanchayatwardno" to "Ward 4", "boothno" to "12", "emailid" to "ram@example.com",
            "socialmediaaccounts" to "||", "designation" to "Sachiv/Yuva", "photo" to "ram.jpg",
            "createddate" to "2024-01-01"
        )
        return id
    }

    /** Stores the user as the app does once the profile has loaded. */
    protected fun logIn(id: Int) {
        // commit, not apply, so the prefs are written before any activity reads them.
        prefs.edit().putString("userID", "$id").putString("user", Gson().toJson(backend.users[id])).commit()
    }
}
