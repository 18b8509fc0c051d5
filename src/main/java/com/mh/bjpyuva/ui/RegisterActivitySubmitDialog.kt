/*
 * Shows a confirmation alert that back presses and outside taps cannot dismiss. Its button opens
 * DashBoard and finishes the given activity, so the user cannot return to it.
 */
package com.mh.bjpyuva.ui

import android.content.Intent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mh.bjpyuva.R

fun showSubmitDialog(activity: RegisterActivity) {
    MaterialAlertDialogBuilder(activity)
        .setTitle(R.string.app_name)
        .setMessage("आपली नोंदणी झाली आहे.!!पुढील जनसेवा युवा मेळाव्याची तारीख आपणास लवकरच कळविण्यात येईल.")
        .setPositiveButton("Okay") { dialog, which ->
            activity.startActivity(Intent(activity, DashBoard::class.java))
            activity.finish()
        }
        .setCancelable(false)
        .show()
}
