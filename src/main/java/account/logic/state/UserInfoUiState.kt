package account.logic.state

/** What the user center shows of the account: signed in or not, its name, uid and member texts. */
data class UserInfoUiState(
    val isLoggedIn: Boolean,
    val isAllowed: Boolean,
    val displayName: String,
    val accountId: String,
    val memberTitle: String,
    val memberContent: String,
    val memberBtnText: String,
)
