package app.payment

/** The outcome of a payment step: [code] (1000 paid, 1001 cancelled, …), its message and data. */
class PayResult(val code: Int, val msg: String?, val data: Any?) {
    constructor(code: Int) : this(code, null, null)

    override fun toString() = "PayResult(code=$code, msg=$msg)"
}
