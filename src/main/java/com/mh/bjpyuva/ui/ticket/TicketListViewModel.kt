/*
 * Loads the signed-in user's complaint tickets and exposes them to the ticket list screen as a
 * StateFlow of TicketListState. getComplaintList first emits Progress. It then either posts a
 * getComplaint request keyed by the cached user's mobile number or reuses Cache.ticketList, and it
 * ends in EMPTY, Success or Error. Network results are written back to Cache.ticketList, so later
 * calls without force can reuse them. Cache.user must be set before the call.
 */
package com.mh.bjpyuva.ui.ticket

import androidx.lifecycle.ViewModel

import com.mh.bjpyuva.cache.Cache
import com.mh.bjpyuva.model.ComplaintReqMode
import com.mh.bjpyuva.model.TicketResponseModel
import com.mh.bjpyuva.upload.API
import com.mh.bjpyuva.upload.Repo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TicketListViewModel : ViewModel() {

    /**
     * Starts as EMPTY, so collectors see the empty state before the first getComplaintList call.
     */
    private val _uiState =
        MutableStateFlow<TicketListState>(TicketListState.EMPTY)
    val uiState: StateFlow<TicketListState> = _uiState

    fun getComplaintList(force: Boolean = false) {
        _uiState.value = TicketListState.Progress
        // Goes to the network when complaintCategory or ticketList is empty or force is true, so a
        // list that was never fetched is fetched even when the categories are already cached.
        if (Cache.complaintCategory.isEmpty() || Cache.ticketList.isEmpty() || force) {
            val api = Repo.retrofit.create(API::class.java)
            // enqueue runs the request asynchronously, so the callbacks below set _uiState later,
            // after Progress has already been emitted.
            api.getComplaint(ComplaintReqMode(Cache.user!!.mobileno)).enqueue(object :
                Callback<TicketResponseModel?> {
                override fun onResponse(
                    call: Call<TicketResponseModel?>,
                    response: Response<TicketResponseModel?>
                ) {
                    // A successful HTTP status is not enough on its own: the body's error flag
                    // must also be false. Any other response maps to the same Error message as a
                    // network failure.
                    if (response.isSuccessful && response.body()!!.error == false) {
                        // The cache is overwritten even with an empty list, so the next call
                        // without force goes to the network again because ticketList is empty.
                        Cache.ticketList = response.body()!!.data!!

                        if (Cache.ticketList.isEmpty()) {
                            _uiState.value = TicketListState.EMPTY
                        } else {
                            _uiState.value = TicketListState.Success(Cache.ticketList)
                        }
                    }

                    else {
                        _uiState.value =
                            TicketListState.Error("No Complaint Found")
                    }
                }

                override fun onFailure(call: Call<TicketResponseModel?>, t: Throwable) {
                    t.printStackTrace()
                    _uiState.value = TicketListState.Error("No Complaint Found")

                }
            })
        } else {
            // Cached path serves the ticketList that an earlier fetch filled.
            if (Cache.ticketList.isEmpty()) {
                _uiState.value = TicketListState.EMPTY
            } else {
                _uiState.value = TicketListState.Success(Cache.ticketList)
            }
        }
    }

}
