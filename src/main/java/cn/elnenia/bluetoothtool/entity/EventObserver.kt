/*
 * Forwards an Event's content to the callback only when getContentIfNotHandled returns non-null.
 */
package cn.elnenia.bluetoothtool.entity

import androidx.lifecycle.Observer

class EventObserver<T> constructor(private val onEventUnhandledContent: (T) -> Unit) :
    Observer<Event<T>> {

    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
