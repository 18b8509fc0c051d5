package com.mh.bjpyuva

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mh.bjpyuva.databinding.ActivitySplashScreenBinding
import com.mh.bjpyuva.ui.DashBoard
import com.mh.bjpyuva.ui.login.LoginActivity

/**
 * Launcher screen: without a stored "userID" it offers registration through the OTP login, with
 * one it opens the dashboard on the profile or the complaint page.
 */
class SplashScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing "userID" reads as "0", so only a stored id other than "0" counts as
        // registered.
        val registered = getSharedPreferences(packageName, MODE_PRIVATE).getString("userID", "0") != "0"
        binding.btn.visibility = if (registered) View.GONE else View.VISIBLE
        binding.profileBtn.visibility = if (registered) View.VISIBLE else View.GONE
        // The complaint button follows the profile button, so both show only for a registered
        // user.
        binding.complaintBtn.visibility = binding.profileBtn.visibility
        binding.btn.setOnClickListener { startActivity(Intent(this, LoginActivity::class.java)) }
        // Page 0 is the profile and 1 the complaint page, passed as the "page" extra;
        // SplashScreenTest checks both values.
        binding.profileBtn.setOnClickListener { openDashBoard(0) }
        binding.complaintBtn.setOnClickListener { openDashBoard(1) }
    }

    private fun openDashBoard(page: Int) {
        startActivity(Intent(this, DashBoard::class.java).putExtra("page", page))
    }
}
