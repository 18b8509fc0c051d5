/*
 * Shows a thank-you screen whose button opens RegisterActivity and finishes this activity, so
 * pressing Back from registration does not return here.
 */
package com.mh.bjpyuva.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mh.bjpyuva.R

class ThankYou : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thank_you)

        findViewById<View>(R.id.button).setOnClickListener {
            startActivity(Intent(this@ThankYou, RegisterActivity::class.java))
            finish()
        }
    }
}
