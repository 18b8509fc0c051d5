package com.mh.bjpyuva.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.mh.bjpyuva.R
import java.util.Calendar

/**
 * The default function lets the framework recreate the dialog after a restart; a recreated dialog
 * no longer reaches its caller.
 */
class MaterialStyledDatePickerDialog(val function: (date: String) -> Unit = {}) : DialogFragment(),
    DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

// Create a new instance of DatePickerDialog and return it
        val c = Calendar.getInstance()
        // The calendar opens fifty years back, which is also the earliest date allowed.
        c.set(Calendar.YEAR, c[Calendar.YEAR] - 50)
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        val maximum = Calendar.getInstance()
        // The latest date allowed is sixteen years before today.
        maximum.set(Calendar.YEAR, maximum[Calendar.YEAR] - 16)

        return DatePickerDialog(requireActivity(), R.style.DatePickerTheme, this, year, month, day)
            .apply {
                datePicker.minDate = c.timeInMillis
                datePicker.maxDate = maximum.timeInMillis
            }
    }


    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Only the month is zero-padded and shifted from zero-based; the day is not padded, so the
        // fifth of March 1990 gives "1990-03-5".
        val formatted = String.format("%02d", month + 1)
        function("$year-$formatted-$dayOfMonth")
    }


}
