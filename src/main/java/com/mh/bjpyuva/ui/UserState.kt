/*
 * The states of the user-details screen: empty, progress, loaded user or error message.
 */
package com.mh.bjpyuva.ui

import com.mh.bjpyuva.model.User

sealed class UserState {
    object EMPTY:UserState()
    object Progress:UserState()
    data class Success(val model: User):UserState()
    data class Error(val e:String):UserState()
}
