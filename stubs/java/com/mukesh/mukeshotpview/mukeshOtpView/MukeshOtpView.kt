// Stand-in for the MukeshOtpView widget, which no registry serves: a numeric field for the 4-digit
// code that tells its listener once all 4 digits are in; its text is the code.
package com.mukesh.mukeshotpview.mukeshOtpView

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.mukesh.mukeshotpview.completeListener.MukeshOtpCompleteListener

class MukeshOtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var listener: MukeshOtpCompleteListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.length == OTP_LENGTH) listener?.otpCompleteListener(s.toString())
            }
        })
    }

    fun setOtpCompletionListener(listener: MukeshOtpCompleteListener) {
        this.listener = listener
    }

    private companion object {
        const val OTP_LENGTH = 4
    }
}
