package livedata

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [function]. */
class FunctionObserver(private val function: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
