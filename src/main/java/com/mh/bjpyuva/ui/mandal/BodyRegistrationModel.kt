/*
 * Backs a registration screen by looking up a typed user id and submitting a new body entry,
 * reporting every outcome through one MandalRegistrationState flow. Text passed to addToSearch is
 * emitted into a shared flow, debounced in the collector started in init, and then handed to
 * checkUserExist. checkUserExist also sets isUserExist and currentUser when a user is found.
 * addBody posts a BodyAddModel and moves the state from ProgressBar to Submitting or
 * CheckingFailed. Network calls block on the IO dispatcher inside viewModelScope, so they are
 * cancelled when the ViewModel is cleared.
 */
package com.mh.bjpyuva.ui.mandal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mh.bjpyuva.model.BodyAddModel
import com.mh.bjpyuva.model.WebUser
import com.mh.bjpyuva.upload.API
import com.mh.bjpyuva.upload.Repo
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce

class BodyRegistrationModel : ViewModel() {
    /**
     * Starts as Idle; addBody and checkUserExist write each of their outcomes here.
     */
    private val state = MutableStateFlow<MandalRegistrationState>(MandalRegistrationState.Idle)
    val stateExpose: StateFlow<MandalRegistrationState> = state.asStateFlow()
    /**
     * Becomes true only when a lookup returns data and false when the body has no data; network
     * and HTTP failures leave it unchanged.
     */
    val isUserExist = MutableStateFlow(false)
    /**
     * It has no replay or buffer, so emit suspends until the collector started in init takes the
     * value.
     */
    val searchString = MutableSharedFlow<String>()
    val api = Repo.retrofit.create(API::class.java)
    val bodyMemberList = ArrayList<BodyUser>()
    init {
        // Look up the user only once the search input has been quiet for 2 seconds
        viewModelScope.launch(Dispatchers.IO) {
            // If "98" and then "987" are emitted within 2000 ms, "98" is dropped and only "987" is
            // looked up, 2 s after the last emission.
            searchString.debounce(2000).collect {
                checkUserExist(it)
            }
        }
    }
    /**
     * Set only by a successful lookup; a later failed lookup does not clear it.
     */
    var currentUser : WebUser? = null
    fun addBody(model : BodyAddModel) {
        viewModelScope.launch(Dispatchers.IO) {
            state.value = MandalRegistrationState.ProgressBar
            // execute() blocks the IO thread. On an IOException a failure is published, and
            // return@launch skips the response handling.
            val response = try { api.addGanpatiMandal(model).execute() } catch (e: IOException) {
                state.value = MandalRegistrationState.CheckingFailed("Something went wrong"); return@launch
            }
            if(response.isSuccessful) {
                val body = response.body()
                if(body != null) {
                    // A Member_id of 0 counts as failure even when data is present.
                    if(body.data != null && body.data?.Member_id != 0) {
                        val msg = body.messages?.success?:""
                        // A missing success message becomes an empty string, and the submitted
                        // model is carried along with the new id.
                        state.value = MandalRegistrationState.Submitting(body.data?.Member_id,msg,model)
                    } else {
                        state.value = MandalRegistrationState.CheckingFailed(body.messages?.error?:"Something went wrong")
                    }
                } else state.value = MandalRegistrationState.CheckingFailed("Something went wrong")
            } else {
                state.value = MandalRegistrationState.CheckingFailed("Something went wrong")
            }
        }
    }
    internal fun checkUserExist(id : String) {
        // Each call runs in its own coroutine, so the debounce collector does not wait for the
        // lookup to finish.
        viewModelScope.launch(Dispatchers.IO) {
            val response = try { api.getUserDetailsById(id).execute() } catch (e: IOException) {
                state.value = MandalRegistrationState.CheckingFailed("Something went wrong"); return@launch
            }

            if(response.isSuccessful) {
                val body = response.body()
                if(body != null) {
                    // When the body is non-null, the result is applied on the main thread.
                    withContext(Dispatchers.Main) {
                        if (body.data != null) {
                            isUserExist.value = true
                            currentUser = body.data
                            state.value = MandalRegistrationState.CheckingSuccess(body.data)
                        } else {
                            isUserExist.value = false
                            state.value = MandalRegistrationState.CheckingFailed(body.message)
                        }
                    }
                } else state.value = MandalRegistrationState.CheckingFailed("Something went wrong")
            } else state.value = MandalRegistrationState.CheckingFailed("Something went wrong")
        }
    }

    fun addToSearch(text: String) {
        viewModelScope.launch {
            // Checking is published at once, before the 2 s debounce delay has passed.
            state.value = MandalRegistrationState.Checking
            searchString.emit(text)
        }
    }


}
