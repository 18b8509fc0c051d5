/*
 * Declares the Retrofit endpoints the app calls, turned into an implementation by
 * Repo.retrofit.create. Four multipart POSTs (register, edit profile, raise complaint, add mandal
 * member) send form fields as a name-to-RequestBody map plus an optional file part. The rest send
 * a JSON body through the Gson converter, take a query parameter, or take no arguments. Each
 * method returns a Call that the caller must execute or enqueue.
 */
package com.mh.bjpyuva.upload

import com.mh.bjpyuva.model.AddMemberModel
import com.mh.bjpyuva.model.BodyAddModel
import com.mh.bjpyuva.model.CheckUserModel
import com.mh.bjpyuva.model.ComplaintCategory
import com.mh.bjpyuva.model.ComplaintReqMode
import com.mh.bjpyuva.model.ComplaintResponse
import com.mh.bjpyuva.model.OTPModel
import com.mh.bjpyuva.model.OTPSendResponse
import com.mh.bjpyuva.model.OTPVerificationResponse
import com.mh.bjpyuva.model.SendOtp
import com.mh.bjpyuva.model.TicketResponseModel
import com.mh.bjpyuva.model.UserRequestModel
import com.mh.bjpyuva.model.UserResponse
import com.mh.bjpyuva.model.VillageResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface API {
    @Multipart
    @POST("/api/registeruser")
    fun uploadFileWithPartMap(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part?
    ): Call<RegisterResponse>

    @Multipart
    @POST("/api/edituser")
    fun editProfile(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part?
    ): Call<RegisterResponse>

    @Multipart
    @POST("/api/raisecomplaint")
    fun createTicket(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part?
    ): Call<ComplaintResponse>

    @Multipart
    @POST("/api/addMemberInGanpatiMandal")
    fun bodyMemberUploadFile(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part?
    ): Call<AddMemberModel>


    @POST("/api/getvillages")
    fun getVillageList(): Call<VillageResponse>

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root.
     */
    @POST("api/getcategories")
    fun getComplaintCategory(): Call<ComplaintCategory>

    @POST("/api/addGanpatiMandal")
    fun addGanpatiMandal(@Body req: BodyAddModel?): Call<AddMemberModel>

    /**
     * The body type is nullable, and TicketListViewModel unwraps it with !! after checking
     * isSuccessful.
     */
    @POST("/api/getcomplaints")
    fun getComplaint(@Body body: ComplaintReqMode?): Call<TicketResponseModel?>

    @POST("/api/getuserdetails")
    fun getUserDetails(@Body body: UserRequestModel?): Call<UserResponse?>

    /**
     * The userid value goes into the URL query string, and a null userId drops the parameter.
     */
    @GET("/api/getuserdetailsbyId")
    fun getUserDetailsById(@Query("userid") userId: String?): Call<CheckUserModel>

    /**Step-1 : Generate OTP API**/
    @POST("/api/generateOTP")
    fun sendOtp(@Body req: SendOtp?): Call<OTPSendResponse>

    /**Verify OTP API**/
    @POST("/api/verifyOTP")
    fun verifyOtp(@Body req: OTPModel?): Call<OTPVerificationResponse>

}
