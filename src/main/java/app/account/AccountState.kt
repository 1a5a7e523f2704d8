package app.account

import androidx.compose.runtime.MutableState

/** The sign-in page's state: the error shown, a page loading, a code sent, and whether a token is stored. */
class AccountState(
    val errorMessage: MutableState<String?>,
    val loading: MutableState<Boolean>,
    val codeSent: MutableState<Boolean>,
    val loggedIn: MutableState<Boolean>,
)
