/*
 * Lists the states BodyRegistrationModel publishes: Idle at the start, Checking and ProgressBar
 * while work runs, then Submitting, CheckingSuccess or CheckingFailed, each carrying its result.
 */
package com.mh.bjpyuva.ui.mandal

import com.mh.bjpyuva.model.BodyAddModel
import com.mh.bjpyuva.model.WebUser

sealed class MandalRegistrationState {
    object Idle : MandalRegistrationState()
    object Checking : MandalRegistrationState()
    object ProgressBar : MandalRegistrationState()
    class Submitting(val id: Int?, val msg : String,val model: BodyAddModel) : MandalRegistrationState()
    class CheckingSuccess(val user : WebUser) : MandalRegistrationState()
    class CheckingFailed(val msg : String) : MandalRegistrationState()
}
