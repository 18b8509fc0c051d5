/*
 * Loads a user's details into a state flow that the UI observes, reusing the shared Cache.user
 * unless a refresh is forced. Otherwise it builds the API from Repo.retrofit and enqueues an
 * asynchronous request. A successful response is written back to Cache.user, then published as
 * Success; failures are published as Error with a message.
 */
package com.mh.bjpyuva.ui

import androidx.lifecycle.ViewModel

import com.mh.bjpyuva.cache.Cache
import com.mh.bjpyuva.model.UserRequestModel
import com.mh.bjpyuva.model.UserResponse
import com.mh.bjpyuva.upload.API
import com.mh.bjpyuva.upload.Repo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserDetailsViewModel : ViewModel() {
    private val _uiState = MutableStateFlow<UserState>(UserState.EMPTY)
    val uiState: StateFlow<UserState> = _uiState


    fun getUserDetails(userId: String, forceRefresh: Boolean) {

        // With a cached user and no forced refresh, the state is set at once and no request is
        // made.
        if (Cache.user != null && !forceRefresh) {
            _uiState.value = UserState.Success(Cache.user!!)
        } else {

            val apiService = Repo.retrofit.create(API::class.java)
            val call = apiService.getUserDetails(UserRequestModel(userId))

            // Resetting to EMPTY clears the previously shown user while the forced request is in
            // flight.
            if (forceRefresh)
                _uiState.value = UserState.EMPTY

            call.enqueue(object : Callback<UserResponse?> {
                override fun onResponse(call: Call<UserResponse?>, response: Response<UserResponse?>) {
                    try {
                        if (response.body() != null) {

                            // A body whose error flag is set counts as a failure even on an HTTP
                            // success, and its message becomes the Error text.
                            if (response.isSuccessful && !response.body()!!.error) {

                                // Caching before publishing lets later non-forced calls skip the
                                // network.
                                Cache.user = response.body()!!.data

                                _uiState.value =
                                    UserState.Success(response.body()!!.data)
                            } else

                                _uiState.value = UserState.Error(response.body()!!.message)

                        } else
                            _uiState.value = UserState.Error("Something went wrong")
                    } catch (e: Exception) {
                        // Any exception while reading the body gives the same generic error as a
                        // missing body.
                        _uiState.value = UserState.Error("Something went wrong")
                    }
                }

                override fun onFailure(call: Call<UserResponse?>, t: Throwable) {
                    t.printStackTrace()

                    // A null message becomes the text null through toString.
                    _uiState.value = UserState.Error(t.message.toString())
                }
            })
        }

    }

}
