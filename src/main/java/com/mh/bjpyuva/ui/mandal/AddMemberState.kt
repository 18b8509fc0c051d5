/*
 * Lists every step the member screen's state flow can report: idle, checking, cleanup, a found
 * user, an upload in progress, failure with text, and a submitted member.
 */
package com.mh.bjpyuva.ui.mandal

import com.mh.bjpyuva.model.WebUser

sealed class AddMemberState {
    object Checking : AddMemberState()
    object Idle : AddMemberState()
    object ClearUp : AddMemberState()
    object ProgressBar : AddMemberState()
    class CheckingFailed(val msg: String) : AddMemberState() {

    }

    class CheckingSuccess(val user: WebUser) : AddMemberState() {
    }

    class Submitting(val user: BodyUser, val msg: String) : AddMemberState()

}
