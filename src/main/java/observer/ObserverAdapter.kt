package observer

import androidx.lifecycle.Observer

/** A LiveData observer handing each value to [action]. */
class ObserverAdapter<T>(private val action: (Any?) -> Any?, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        action(value)
    }
}
