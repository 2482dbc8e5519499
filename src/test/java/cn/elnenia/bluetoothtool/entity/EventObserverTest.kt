package cn.elnenia.bluetoothtool.entity

import org.junit.Assert.assertEquals
import org.junit.Test

class EventObserverTest {
    @Test
    fun anEventReachesTheObserverOnce() {
        val received = mutableListOf<String>()
        val observer = EventObserver<String> { received.add(it) }
        val event = Event("connected")
        observer.onChanged(event)
        // A LiveData that re-delivers the same event, e.g. after a rotation, must not repeat it.
        observer.onChanged(event)
        observer.onChanged(Event("disconnected"))
        assertEquals(listOf("connected", "disconnected"), received)
        assertEquals("connected", event.peekContent())
    }
}
