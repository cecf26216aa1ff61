package app.purchase.ui

/** The subscription page's state (the code names it PageState and LoadState too). */
enum class HttpConnection { LOADING, EMPTY, DATA }
