/*
 * Process-wide holder that lazily creates one AppDatabase and one datasource per table, each
 * wrapping that table's DAO. Every getter locks the object, builds its datasource on the first
 * call, and returns the cached instance after that. The first getter to run also creates the
 * database. Once the database exists, the context passed to later calls is not used.
 */
package cn.elnenia.bluetoothtool.data

import android.content.Context
import cn.elnenia.bluetoothtool.data.source.CmdGroupDatasource
import cn.elnenia.bluetoothtool.data.source.CmdKeyDatasource
import cn.elnenia.bluetoothtool.data.source.ConnectionRecordDatasource
import cn.elnenia.bluetoothtool.data.source.DebugLogDatasource
import cn.elnenia.bluetoothtool.data.source.LocalMessageDatasource
import cn.elnenia.bluetoothtool.data.source.WriteHistoryDatasource

object DatasourceManager {
    /**
     * Assigned only in createDatabase and never cleared, so one database instance serves all
     * datasources.
     */
    private var database: AppDatabase? = null
    private var connectionRecordDatasource: ConnectionRecordDatasource? = null
    private var cmdKeyDatasource: CmdKeyDatasource? = null
    private var debugLogDatasource: DebugLogDatasource? = null
    private var writeHistoryDatasource: WriteHistoryDatasource? = null
    private var localMessageDatasource: LocalMessageDatasource? = null
    private var cmdGroupDatasource: CmdGroupDatasource? = null
    private fun createDatabase(context: Context): AppDatabase {
        // Keeping the application context means the database does not hold on to an Activity
        // passed by a caller.
        database = AppDatabase.create(context.applicationContext)
        return database!!
    }
    private fun getDatabase(context: Context): AppDatabase {
        // Has no lock of its own and relies on being called only inside a getter's synchronized
        // block. That prevents two threads from each building a database.
        return database ?: createDatabase(context)
    }

    fun getConnectionRecordDatasource(context: Context): ConnectionRecordDatasource {
        // All six getters share this lock, so creating the database and the datasources happens
        // one thread at a time. A waiting thread then sees the field already set and reuses it.
        synchronized(this) {
            if (connectionRecordDatasource == null) {
                connectionRecordDatasource = ConnectionRecordDatasource(getDatabase(context).connectionRecordDao())
            }
            // Cannot throw, because the field was set above under the same lock and is never
            // reset.
            return connectionRecordDatasource!!
        }
    }

    fun getCmdKeyDatasource(context: Context): CmdKeyDatasource {
        synchronized(this) {
            if (cmdKeyDatasource == null) {
                cmdKeyDatasource = CmdKeyDatasource(getDatabase(context).cmdKeyDao())
            }
            return cmdKeyDatasource!!
        }
    }

    fun getDebugLogDatasource(context: Context): DebugLogDatasource {
        synchronized(this) {
            if (debugLogDatasource == null) {
                debugLogDatasource = DebugLogDatasource(getDatabase(context).debugLogDao())
            }
            return debugLogDatasource!!
        }
    }

    fun getWriteHistoryDatasource(context: Context): WriteHistoryDatasource {
        synchronized(this) {
            if (writeHistoryDatasource == null) {
                writeHistoryDatasource = WriteHistoryDatasource(getDatabase(context).writeHistoryDao())
            }
            return writeHistoryDatasource!!
        }
    }

    fun getLocalMessageDatasource(context: Context): LocalMessageDatasource {
        synchronized(this) {
            if (localMessageDatasource == null) {
                localMessageDatasource = LocalMessageDatasource(getDatabase(context).localMessageDao())
            }
            return localMessageDatasource!!
        }
    }

    fun getCmdGroupDatasource(context: Context): CmdGroupDatasource {
        synchronized(this) {
            if (cmdGroupDatasource == null) {
                cmdGroupDatasource = CmdGroupDatasource(getDatabase(context).cmdGroupDao())
            }
            return cmdGroupDatasource!!
        }
    }
}
