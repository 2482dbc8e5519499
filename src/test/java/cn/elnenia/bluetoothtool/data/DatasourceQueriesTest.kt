/*
 * Runs the three data sources over an in-memory Room database, with queries on the calling thread
 * and Dispatchers.Unconfined, so each suspend call completes inside runBlocking. Write history
 * keeps the fifteen newest entries and moves a repeated entry to the top; debug log listing and
 * deletion share the same filters; connection records come back newest first through LiveData. The
 * plain Application config keeps the app's own startup from running.
 */
package cn.elnenia.bluetoothtool.data

import android.os.Looper
import androidx.room.Room
import cn.elnenia.bluetoothtool.data.entity.ConnectionRecord
import cn.elnenia.bluetoothtool.data.entity.DebugLog
import cn.elnenia.bluetoothtool.data.entity.WriteHistory
import cn.elnenia.bluetoothtool.data.source.ConnectionRecordDatasource
import cn.elnenia.bluetoothtool.data.source.DebugLogDatasource
import cn.elnenia.bluetoothtool.data.source.WriteHistoryDatasource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import cn.elnenia.bluetoothtool.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class)
class DatasourceQueriesTest {
    /**
     * A query executor that runs tasks inline, together with main-thread queries, keeps every Room
     * call on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .setQueryExecutor { it.run() }
        .build()

    @After
    fun close() = db.close()

    @Test
    fun writeHistoryKeepsTheNewest15AndARepeatOnlyMovesUp() = runBlocking {
        val source = WriteHistoryDatasource(db.writeHistoryDao(), Dispatchers.Unconfined)
        // Seventeen saves, with contents "01" to "17" and times 1 to 17.
        for (i in 1..17) {
            source.save(WriteHistory("", "AA:BB", "HEX", "%02d".format(i), i.toLong()))
        }
        var list = source.list("", "AA:BB").map { it.content }
        // The cap is fifteen, so "01" and "02" are dropped and the list runs newest first, from
        // "17" down to "03".
        assertEquals(15, list.size)
        assertEquals("17", list.first())
        assertEquals("03", list.last())
        // Saving "03" again at time 100 adds no row: it moves to the top, the size stays at
        // fifteen, and "04" becomes the oldest.
        source.save(WriteHistory("", "AA:BB", "HEX", "03", 100))
        list = source.list("", "AA:BB").map { it.content }
        assertEquals(15, list.size)
        assertEquals(listOf("03", "17"), list.take(2))
        assertEquals("04", list.last())
    }

    @Test
    fun debugLogsAreFoundAndDeletedByTheSameFilter() = runBlocking {
        val source = DebugLogDatasource(db.debugLogDao(), Dispatchers.Unconfined)
        source.save(DebugLog("", "AA:BB", 1, "notify 01", 1000))
        source.save(DebugLog("", "AA:BB", 2, "write 02", 1500))
        source.save(DebugLog("", "CC:DD", 1, "notify 03", 1200))
        source.save(DebugLog("", "AA:BB", 1, "notify 04", 2000))
        source.save(DebugLog("00001101", "AA:BB", 1, "notify 05", 1100))
        // The time range includes its start but not its end: "notify 01" at 1000 matches while
        // "notify 04" at 2000 does not, and the "notify" filter excludes "write 02".
        val found = source.list(true, 1000, 2000, "AA:BB", null, null, "notify")
        assertEquals(listOf("notify 01"), found.map { it.content })
        // Deletes "notify 01" and "write 02"; "notify 04" at 2000 survives because the end is
        // exclusive, and "notify 05" is not in the true set.
        assertEquals(2, source.delete(true, 1000, 2000, "AA:BB", null, null, null))
        assertEquals(listOf("notify 03", "notify 04"), source.list(true, 0, 3000, null, null, null, null).map { it.content })
        // The leading flag separates rows with an empty first field (true) from the row that has
        // one (false).
        assertEquals(listOf("notify 05"), source.list(false, 0, 3000, null, null, null, null).map { it.content })
    }

    @Test
    fun connectionRecordsListNewestFirst() = runBlocking {
        val source = ConnectionRecordDatasource(db.connectionRecordDao(), Dispatchers.Unconfined)
        // Inserted out of time order, so the expected order can come only from sorting on addTime.
        for ((mac, time) in listOf("A" to 10L, "B" to 30L, "C" to 20L)) {
            source.add(ConnectionRecord().apply { deviceMac = mac; addTime = time })
        }
        val live = source.list()
        var macs: List<String>? = null
        live.observeForever { macs = it.map { r -> r.deviceMac } }
        // LiveData delivers to observers on the main looper; idling it runs the pending delivery,
        // so macs is set.
        shadowOf(Looper.getMainLooper()).idle()
        // Sorted by addTime from newest to oldest: 30, 20, 10.
        assertEquals(listOf("B", "C", "A"), macs)
    }
}
