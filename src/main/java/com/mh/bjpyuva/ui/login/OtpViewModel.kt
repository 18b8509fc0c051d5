/*
 * Runs an OTP login flow by publishing one state flow for the UI and filling it from two
 * asynchronous Retrofit calls. sendOtp sets Progress first, then Success or Error when the
 * response arrives. verifyOtp changes nothing until its response arrives, then chooses between a
 * user-id state, a plain success state and Error. Both callbacks write the same flow, so whichever
 * call finishes last decides the visible state.
 */
package com.mh.bjpyuva.ui.login

import androidx.lifecycle.ViewModel
import com.google.gson.internal.LinkedTreeMap
import com.mh.bjpyuva.model.OTPModel
import com.mh.bjpyuva.model.OTPSendResponse
import com.mh.bjpyuva.model.OTPVerificationResponse
import com.mh.bjpyuva.model.SendOtp
import com.mh.bjpyuva.upload.API
import com.mh.bjpyuva.upload.Repo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpViewModel : ViewModel() {

    /**
     * Starts as EMPTY until a send begins.
     */
    private val _uiState = MutableStateFlow<OTPState>(OTPState.EMPTY)
    /**
     * Read-only view for observers; only this class writes through the private _uiState.
     */
    val uiState: StateFlow<OTPState> = _uiState

    fun sendOtp(mobile: String) {
        _uiState.value = OTPState.Progress

        // Retrofit builds a fresh API proxy from the shared Repo instance on every call.
        var api = Repo.retrofit.create(API::class.java)
        api.sendOtp(SendOtp(mobile))
            .enqueue(object : Callback<OTPSendResponse> {
                override fun onResponse(
                    call: Call<OTPSendResponse>,
                    response: Response<OTPSendResponse>
                ) {
                    if (response.isSuccessful) {
                        _uiState.value = OTPState.Success(response.body()!!.messages)
                    } else {
                        // For non-2xx responses Retrofit leaves body() null, so the fallback text
                        // is what normally appears.
                        _uiState.value =
                            OTPState.Error(response.body()?.messages ?: "something went wrong")
                    }
                }

                override fun onFailure(call: Call<OTPSendResponse>, t: Throwable) {
                    t.printStackTrace()
                    // Concatenating with "" turns a null message into the text "null" rather than
                    // throwing.
                    _uiState.value = OTPState.Error("" + t.message)
                }

            })
    }


    fun verifyOtp(req: OTPModel) {

        var api = Repo.retrofit.create(API::class.java)
        api.verifyOtp(req).enqueue(object :Callback<OTPVerificationResponse>{
            override fun onResponse(
                call: Call<OTPVerificationResponse>,
                response: Response<OTPVerificationResponse>
            ) {

                // A 2xx reply whose messages equals "Invalid OTP" is routed to the error branch,
                // which then shows that text.
                if (response.isSuccessful && response.body()!!.messages!="Invalid OTP"){
                    if (response.body()!!.userflag){

                        try {
                            // Gson delivers "data" as a map; its "id" is a number
                            val userId= (response.body()!!.data as LinkedTreeMap<*, *>).get("id")!! as Number
                            // Gson reads JSON numbers as Double, so an id of 42.0 becomes "42".
                            val res="${userId.toInt()}"

                            _uiState.value=OTPState.SuccessOtpVerifyUser(res)
                        }catch (e:Exception){e.printStackTrace()
                            _uiState.value=OTPState.Error("Error")
                           }

                    }else{
                        _uiState.value=OTPState.SuccessOtpVerify("success")
                    }

                }else {
                    _uiState.value=OTPState.Error(response.body()?.messages?:"something went wrong" )

                }

            }

            override fun onFailure(call: Call<OTPVerificationResponse>, t: Throwable) {
                t.printStackTrace()
                // Unlike sendOtp, the throwable's message is not passed to the UI.
                _uiState.value=OTPState.Error("Error")

            }

        })

    }


}
