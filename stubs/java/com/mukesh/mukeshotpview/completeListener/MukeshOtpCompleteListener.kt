// Stand-in for the MukeshOtpView library's listener, which no registry serves.
package com.mukesh.mukeshotpview.completeListener

interface MukeshOtpCompleteListener {
    fun otpCompleteListener(otp: String?)
}
