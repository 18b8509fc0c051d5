/*
 * These are the states of the code flow that the fragment's collector handles; it has no branch
 * for EMPTY, so that state leaves the screen unchanged.
 */
package com.mh.bjpyuva.ui.login

sealed class OTPState {
    object EMPTY : OTPState()
    object Progress : OTPState()
    data class Error(val error: String) : OTPState()
    data class Success(val msg: String) : OTPState()
    data class SuccessOtpVerify(val message: String) : OTPState()
    data class SuccessOtpVerifyUser(val user: String) : OTPState()

}
