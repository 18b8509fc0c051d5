/*
 * Drives a screen that first looks up an existing user by id while text is typed, then uploads a
 * new body member as a multipart request. Typed text goes through addToSearch into a shared flow.
 * A collector started at construction debounces that flow and calls checkUserExist, which stores
 * any match in currentUser and isUserExist. Both the lookup and submit report progress and outcome
 * as AddMemberState values on one state flow, so the screen only ever sees the latest step.
 */
package com.mh.bjpyuva.ui.mandal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mh.bjpyuva.model.WebUser
import com.mh.bjpyuva.upload.API
import com.mh.bjpyuva.upload.Repo
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddBodyMemberModel : ViewModel() {

    private val state = MutableStateFlow<AddMemberState>(AddMemberState.Idle)
    val stateExpose = state.asStateFlow()
    /**
     * Set to true only when a lookup's response carries data and to false when it does not; a
     * failed request leaves it as it was.
     */
    val isUserExist = MutableStateFlow<Boolean>(false)
    fun getCurrentUser(): WebUser? {
        return currentUser
    }

    fun setCurrentUser(currentUser: WebUser?) {
        this.currentUser = currentUser
    }

    private var currentUser: WebUser? = null
    private var lookup: Job? = null

    val searchString = MutableSharedFlow<String>()

    val api: API = Repo.retrofit.create(API::class.java)

    init {
        // Look the user up only once typing has paused
        viewModelScope.launch(Dispatchers.IO) {
            // Each new text emitted within 2000 ms restarts the wait, so typing "a", "ab", "abc"
            // in quick succession runs one lookup, for "abc".
            searchString.debounce(2000).collect {
                checkUserExist(it)
            }
        }
    }

    /**
     * Runs the request blocking on IO, then writes the results on Main. A failed request, a failed
     * HTTP status or an empty body ends the check as failed.
     */
    private fun checkUserExist(id: String) {
        // This runs on the IO collector, not on Main; MutableStateFlow accepts writes from any
        // thread.
        state.value = (AddMemberState.ClearUp)
        lookup = viewModelScope.launch(Dispatchers.IO) {
            val response = try { api.getUserDetailsById(id).execute() } catch (e: IOException) { null }

            if (response?.isSuccessful == true && response.body() != null) {
                response.body()?.let {
                    withContext(Dispatchers.Main) {
                        // A successful response with no data is a "not found" answer, and the
                        // server's message is shown as the failure text.
                        if (it.data != null) {
                            isUserExist.value = (true)
                            setCurrentUser(it.data)
                            state.value = (AddMemberState.CheckingSuccess(it.data))
                        } else {
                            isUserExist.value = (false)
                            state.value = (AddMemberState.CheckingFailed(it.message!!))
                        }
                    }
                }
            } else withContext(Dispatchers.Main) { state.value = (AddMemberState.CheckingFailed("Something went wrong")) }
        }

    }

    fun addToSearch(text: String) {
        // Any earlier match is cleared at once, so getCurrentUser returns null until the new
        // lookup succeeds; a lookup still running for older text is cancelled before it reports.
        setCurrentUser(null)
        lookup?.cancel()
        viewModelScope.launch() {
            // Checking is shown at once, while the debounce still holds the text back, so the
            // screen reflects typing before any request starts.
            state.value = (AddMemberState.Checking)
            searchString.emit(text)
        }
    }


    fun submit(map: HashMap<String, RequestBody>, body: MultipartBody.Part?, current: BodyUser) {
        // The call is built and ProgressBar is set on the caller's thread, so the screen shows
        // progress before the request leaves.
        val call = Repo.retrofit.create(API::class.java).bodyMemberUploadFile(map, body)
        state.value = AddMemberState.ProgressBar
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                call.execute()
            } catch (e: IOException) {
                // A network failure uses the same failed state as a lookup failure and is written
                // from the IO thread.
                state.value = (AddMemberState.CheckingFailed("Something went wrong"))
                return@launch
            }

            response.apply {
                withContext(Dispatchers.Main) {
                    if (this@apply.isSuccessful) {
                        if (this@apply.body() == null) {
                            state.value =
                                (AddMemberState.CheckingFailed("Something went wrong"))
                        } else {
                            // Either a server error message or a missing Member_id counts as
                            // failure; the server's error text is shown when present, the generic
                            // text otherwise.
                            if (this@apply.body()?.messages?.error != null || this@apply.body()?.data?.Member_id == null) {
                                state.value =
                                    (AddMemberState.CheckingFailed(
                                        this@apply.body()?.messages?.error
                                            ?: "Something went wrong"
                                    ))
                            } else {
                                // The new member id is written into the caller's object, not a
                                // copy.
                                val body = this@apply.body()
                                current.id = body!!.data.Member_id
                                // A saved member with no success message from the server still
                                // reaches Submitting, with the generic text as its message.
                                val displayMessage: String =
                                    body.messages?.success ?: "Something went wrong"
                                state.value =
                                    (AddMemberState.Submitting(
                                        current,
                                        displayMessage
                                    ))
                            }
                        }
                    } else state.value = (AddMemberState.CheckingFailed("Something went wrong"))
                }
            }
        }
    }
}
