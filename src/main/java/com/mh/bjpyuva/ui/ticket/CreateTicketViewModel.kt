/*
 * Sends ticket and category requests to the server through Retrofit and reports each outcome as a
 * CreateTicketState on uiState. getCategories answers from the shared Cache when it already holds
 * categories, and otherwise fetches them and stores them there. createTicketReq builds a multipart
 * form from the chosen category, the description, the cached user's mobile number and an optional
 * file. Both calls are asynchronous Retrofit enqueues, and their results reach the UI only through
 * the state flow.
 */
package com.mh.bjpyuva.ui.ticket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mh.bjpyuva.cache.Cache
import com.mh.bjpyuva.model.ComplaintCategory
import com.mh.bjpyuva.model.ComplaintResponse
import com.mh.bjpyuva.upload.API
import com.mh.bjpyuva.upload.Repo
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateTicketViewModel : ViewModel() {
    private val _uiState: MutableStateFlow<CreateTicketState> =
        MutableStateFlow(CreateTicketState.EMPTY)
    val uiState: StateFlow<CreateTicketState> = _uiState


    fun createTicketReq(categoryName: String, ticketDes: String, imageFile: File?) {
        viewModelScope.launch {
            // Progress is set first on every submit. Because StateFlow drops a value equal to the
            // current one, this also lets a repeated Error("Error") after a retry reach the
            // collector.
            _uiState.value = CreateTicketState.Progress

            val category: RequestBody =
                categoryName.toRequestBody("text/plain".toMediaTypeOrNull())
            val description: RequestBody =
                ticketDes.toRequestBody("text/plain".toMediaTypeOrNull())
            // Cache.user must already be set; the fragment sets it from the saved "user"
            // preference in onCreateView.
            val mobileno: RequestBody =
                Cache.user!!.mobileno.toRequestBody("text/plain".toMediaTypeOrNull())

            val map = HashMap<String, RequestBody>()
            map["category"] = category
            map["description"] = description
            map["mobileno"] = mobileno
        // Stays null when no file is attached, and null is then passed to createTicket as the file
        // part.
        var  multiImageBody: MultipartBody.Part? = null
                    if (imageFile != null) {
                        val requestBody: RequestBody =
                            imageFile.asRequestBody("image/jpg".toMediaType())
                        multiImageBody =
                            MultipartBody.Part.createFormData("file", imageFile.name, requestBody)
                    }

            Repo.retrofit.create(API::class.java)
                .createTicket(map, multiImageBody)
                .enqueue(object : Callback<ComplaintResponse> {
                    override fun onResponse(
                        call: Call<ComplaintResponse>,
                        response: Response<ComplaintResponse>
                    ) {
                        // Success needs both a successful HTTP status and a false error flag in
                        // the body. Otherwise the server's message is shown if a body exists, or
                        // the literal "Error" if not.
                        if (response.isSuccessful && !response.body()!!.error)
                            _uiState.value =
                                CreateTicketState.Success(response.body()!!.messages)
                        else
                            _uiState.value =
                                CreateTicketState.Error(response.body()?.messages ?: "Error")
                    }

                    override fun onFailure(call: Call<ComplaintResponse>, t: Throwable) {
                        t.printStackTrace()
                        _uiState.value = CreateTicketState.Error("Error")
                    }
                })

        }


    }

    fun getCategories() {
        // Cache.complaintCategory outlives this ViewModel, so after one successful load later
        // screens get SuccessCategory at once without a network call.
        if (Cache.complaintCategory.isEmpty()) {
            Repo.retrofit.create(API::class.java)
                .getComplaintCategory()
                .enqueue(object : Callback<ComplaintCategory> {
                    override fun onResponse(
                        call: Call<ComplaintCategory>,
                        response: Response<ComplaintCategory>
                    ) {
                        if (response.isSuccessful && !response.body()!!.error) {
                            Cache.complaintCategory = response.body()!!.data
                            _uiState.value =
                                CreateTicketState.SuccessCategory(response.body()!!.data)
                        } else
                            _uiState.value = CreateTicketState.ErrorCategory("Error")
                    }

                    override fun onFailure(call: Call<ComplaintCategory>, t: Throwable) {
                        t.printStackTrace()
                        _uiState.value = CreateTicketState.ErrorCategory("Error")
                    }

                })
        } else _uiState.value = CreateTicketState.SuccessCategory(Cache.complaintCategory)

    }

}
