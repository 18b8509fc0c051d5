/*
 * Small Context and View helpers: a network check, showing or removing a view, and a short toast.
 */
package com.mh.bjpyuva

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast

/**
 * Whether the ConnectivityManager reports a connected network.
 */
fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network gives null here, which the comparison turns into false.
    return manager.activeNetworkInfo?.isConnected == true
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun Context.toastMe(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
