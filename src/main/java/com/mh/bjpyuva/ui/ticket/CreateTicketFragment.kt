package com.mh.bjpyuva.ui.ticket

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Returns null when no InputMethodManager is available; the zero flag hides the keyboard without
 * extra conditions.
 */
fun View.hideKeyBoard() =
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
