package mem

/** The native membership check's answer (JniLib.m). */
interface IMem {
    fun getMem(): String?
}

/**
 * The native check's answer branch. JniLib.m calls it as a plain function, which hands no
 * membership details.
 */
interface MemSuccessCallback : () -> Unit {
    fun onSuccess(iMem: IMem?)
    override fun invoke() = onSuccess(null)
}

/** The native check's "not a member" branch, called as a plain function by JniLib.m. */
interface MemErrorCallback : () -> Unit {
    fun onError(message: String?, code: Int)
    override fun invoke() = onError(null, 0)
}
