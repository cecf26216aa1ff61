package session

import android.util.SparseArray

/** The session's pending sign-in callbacks, by request code, as the login screen reads them. */
class SessionHolder(val value: SparseArray<(Int, android.content.Intent?) -> Unit>)
