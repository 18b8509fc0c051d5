package com.mh.bjpyuva.ui

import android.util.Log
import com.mh.bjpyuva.cache.Cache
import com.mh.bjpyuva.upload.API
import com.mh.bjpyuva.upload.Repo
import java.io.IOException
import retrofit2.awaitResponse

// Fills the taluka and village cache once, if it is still empty
suspend fun RegisterActivity.loadVillages() {
    // Any non-empty taluka list skips the network call, even if villages is empty.
    if (Cache.taluka.isNotEmpty()) return
    val body = try {
        Repo.retrofit.create(API::class.java).getVillageList().awaitResponse().body()
    } catch (e: IOException) {
        return
    }
    // A failed request or a null body, for example from an error response, leaves both caches as
    // they were.
    if (body != null) {
        Cache.taluka.clear()
        Cache.taluka.addAll(body.data.taluka)
        Cache.villages.clear()
        Cache.villages.addAll(body.data.villages)
        Log.d("@@", "onStart:  ${Cache.villages}")
    }
}
