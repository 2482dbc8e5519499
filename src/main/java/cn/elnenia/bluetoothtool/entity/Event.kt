package cn.elnenia.bluetoothtool.entity

/**
 * Content for LiveData that is to be handled once, such as a navigation or a prompt.
 */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
