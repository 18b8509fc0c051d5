// Stand-in for the app's backend server (and the SMS gateway behind its OTPs), which can't be had
// here: an okhttp mockwebserver on 127.0.0.1 that serves every endpoint of upload/API.kt with the
// shapes of the model classes and keeps its data in memory; it serves the files it has received
// under /uploads/. Villages and categories come from villages.json and categories.json beside it.
package com.mh.bjpyuva.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

/**
 * Each request is answered in a fixed order under the object's lock: 503 while unavailable, a
 * dropped connection while offline, stored file bytes for a GET under /uploads/ with no
 * credential, 401 unless the Authorization header starts with "Basic ", then a handler chosen by
 * exact path, else 404. Multipart handlers store each file part's bytes in files under its file
 * name, which is how /uploads/ later finds them. New ids are the highest key plus one, or the list
 * size plus one for tickets, and a matched OTP is removed, so it works once.
 */
class Backend : Dispatcher() {
    private val gson = Gson()
    private val server = MockWebServer()

    /** The last code sent to each mobile number: what the SMS would have carried. */
    val otps = mutableMapOf<String, String>()
    /** Registered users by id, each as the fields the app sends and reads. */
    val users = sortedMapOf<Int, MutableMap<String, Any>>()
    val tickets = mutableListOf<MutableMap<String, Any>>()
    val members = sortedMapOf<Int, Map<String, String>>()
    val mandals = sortedMapOf<Int, JsonObject>()
    /** Uploaded files by their file name. */
    val files = mutableMapOf<String, ByteArray>()
    /** While set, the server is down for maintenance and answers every request with 503. */
    var unavailable = false
    /** While set, the network is down: every connection is dropped before an answer. */
    var offline = false

    private val villages = gson.fromJson(resource("villages.json"), JsonObject::class.java)
    private val categories = gson.fromJson(resource("categories.json"), JsonArray::class.java)

    val url: String get() = "http://127.0.0.1:${server.port}/"

    fun start(): Backend {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    @Synchronized
    fun reset() {
        otps.clear(); users.clear(); tickets.clear(); members.clear(); mandals.clear(); files.clear()
        unavailable = false; offline = false
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        if (unavailable) return MockResponse().setResponseCode(503)
        if (offline) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
        // Uploaded files are served without the Authorization check: image requests carry none.
        val path = request.requestUrl!!.encodedPath
        if (request.method == "GET" && path.startsWith("/uploads/")) {
            val file = files[request.requestUrl!!.pathSegments.last()] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setBody(okio.Buffer().write(file))
        }
        if (request.getHeader("Authorization")?.startsWith("Basic ") != true) {
            return MockResponse().setResponseCode(401)
        }
        return when (path) {
            "/api/generateOTP" -> generateOtp(json(request))
            "/api/verifyOTP" -> verifyOtp(json(request))
            "/api/registeruser" -> saveUser(parts(request), null)
            "/api/edituser" -> parts(request).let { saveUser(it, it["userid"]?.toIntOrNull()) }
            "/api/getuserdetails" -> userDetails(json(request)["userid"].asString)
            "/api/getuserdetailsbyId" -> userDetails(request.requestUrl!!.queryParameter("userid"))
            "/api/getvillages" -> ok(mapOf("data" to villages, "error" to false, "messages" to "", "status" to 200))
            "/api/getcategories" -> ok(mapOf("data" to categories, "error" to false, "messages" to "", "status" to 200))
            "/api/raisecomplaint" -> raiseComplaint(parts(request))
            "/api/getcomplaints" -> json(request)["mobileno"].asString.let { mobile ->
                ok(mapOf("data" to tickets.filter { it["mobileno"] == mobile }, "error" to false, "messages" to "", "status" to 200))
            }
            "/api/addMemberInGanpatiMandal" -> addMember(parts(request))
            "/api/addGanpatiMandal" -> addMandal(json(request))
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun generateOtp(body: JsonObject): MockResponse {
        val mobile = body["mobileno"].asString
        val otp = String.format("%04d", Random.nextInt(10000))
        otps[mobile] = otp
        println("SMS to $mobile: your OTP is $otp")
        return ok(mapOf("data" to "", "error" to false, "messages" to "OTP sent", "status" to 200))
    }

    private fun verifyOtp(body: JsonObject): MockResponse {
        val mobile = body["mobileno"].asString
        if (otps[mobile] == null || otps[mobile] != body["otp"].asString) {
            return ok(mapOf("data" to "", "error" to true, "userflag" to false, "messages" to "Invalid OTP", "status" to 200))
        }
        otps.remove(mobile)
        val user = users.values.firstOrNull { it["mobileno"] == mobile }
        val data: Any = if (user != null) mapOf("id" to user["id"]) else ""
        return ok(mapOf("data" to data, "error" to false, "userflag" to (user != null), "messages" to "OTP verified", "status" to 200))
    }

    private fun saveUser(parts: Map<String, String>, userId: Int?): MockResponse {
        val user = if (userId == null) mutableMapOf<String, Any>("photo" to "", "createddate" to today())
        else users[userId] ?: return ok(mapOf("data" to null, "error" to true, "message" to mapOf("error" to "No such user"), "status" to 200))
        val id = userId ?: ((users.keys.maxOrNull() ?: 0) + 1)
        user.putAll(parts - "userid" - "file")
        user["id"] = id
        user["dob"] = "${parts["dob"]} 00:00:00"
        parts["file"]?.let { user["photo"] = it }
        users[id] = user
        return ok(mapOf("data" to mapOf("USERID" to "$id"), "error" to false, "message" to mapOf("success" to "Saved"), "status" to 200))
    }

    private fun userDetails(id: String?): MockResponse {
        val user = id?.toIntOrNull()?.let { users[it] }
        val message = if (user == null) "No user with this registration number" else ""
        return ok(mapOf("data" to user, "error" to (user == null), "message" to message, "status" to 200))
    }

    private fun raiseComplaint(parts: Map<String, String>): MockResponse {
        val id = tickets.size + 1
        val category = categories.map { it.asJsonObject }
            .firstOrNull { it["id"].asString == parts["category"] }?.get("categorie")?.asString ?: ""
        tickets.add(mutableMapOf(
            "id" to "$id", "mobileno" to (parts["mobileno"] ?: ""), "categorie_id" to (parts["category"] ?: ""),
            "categorie" to category, "ticket_title" to category, "ticket_exp" to (parts["description"] ?: ""),
            "ticket_date" to today(), "ticket_status" to "submitted", "attachments" to (parts["file"] ?: ""),
            "product_id" to "", "comments" to mutableListOf<String>()
        ))
        return ok(mapOf("data" to mapOf("ticket_id" to id), "error" to false, "messages" to "Complaint registered", "status" to 200))
    }

    private fun addMember(parts: Map<String, String>): MockResponse {
        val id = (members.keys.maxOrNull() ?: 0) + 1
        members[id] = parts
        return ok(mapOf("data" to mapOf("Member_id" to id), "messages" to mapOf("success" to "Member added"), "status" to 200))
    }

    private fun addMandal(body: JsonObject): MockResponse {
        if (!users.containsKey(body["adhyaksh_id"].asInt)) {
            return ok(mapOf("data" to null, "messages" to mapOf("error" to "Chairperson is not a registered user"), "status" to 200))
        }
        val id = (mandals.keys.maxOrNull() ?: 0) + 1
        mandals[id] = body
        return ok(mapOf("data" to mapOf("Member_id" to id), "messages" to mapOf("success" to "Mandal registered"), "status" to 200))
    }

    private fun json(request: RecordedRequest) = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)

    /** Reads a multipart body: text parts by name, and a file part as its file name. */
    private fun parts(request: RecordedRequest): Map<String, String> {
        val boundary = request.getHeader("Content-Type")!!.substringAfter("boundary=")
        val result = mutableMapOf<String, String>()
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: continue
                val name = Regex("name=\"([^\"]*)\"").find(disposition)!!.groupValues[1]
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                if (fileName != null) {
                    files[fileName] = bytes
                    result[name] = fileName
                } else {
                    result[name] = String(bytes)
                }
            }
        }
        return result
    }

    private fun ok(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    private fun resource(name: String) = Backend::class.java.getResource(name)!!.readText()

    companion object {
        /**
         * One backend for the whole process, started on first use; it sets "backend.url", which
         * the app's Repo reads once, and "uploads.url", where the app loads uploaded photos from.
         */
        val shared: Backend by lazy {
            Backend().start().also {
                System.setProperty("backend.url", it.url)
                System.setProperty("uploads.url", "${it.url}uploads/")
            }
        }
    }
}
