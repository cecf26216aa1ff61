package app.data

/** The data a successful payment result carries (none beyond the fact). */
class ResultData
