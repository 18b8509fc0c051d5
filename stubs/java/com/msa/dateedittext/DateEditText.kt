// Stand-in for the DateEditText widget, which no registry serves: a text field that masks typed
// digits as dd/MM/yyyy and refuses a date later than the one given to setMaxDate.
package com.msa.dateedittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Masking runs only after listen() is called: the field keeps at most 8 digits, adds slashes after
 * the second and fourth, and clears itself when a complete, valid date falls after maxDate.
 */
class DateEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs) {

    private var maxDate: Date? = null

    fun setMaxDate(date: Date) {
        maxDate = date
    }

    fun listen() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val masked = mask(s.toString())
                if (masked != s.toString()) s.replace(0, s.length, masked)
            }
        })
    }

    private fun mask(text: String): String {
        val masked = StringBuilder()
        text.filter { it.isDigit() }.take(8).forEachIndexed { index, digit ->
            if (index == 2 || index == 4) masked.append('/')
            masked.append(digit)
        }
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { isLenient = false }
        val date = if (masked.length == 10) runCatching { format.parse(masked.toString()) }.getOrNull() else null
        return if (date != null && maxDate?.let { date.after(it) } == true) "" else masked.toString()
    }
}
