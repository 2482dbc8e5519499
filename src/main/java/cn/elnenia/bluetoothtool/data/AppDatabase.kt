/*
 * Room database with six tables (debug logs, command keys, write history, local messages,
 * connection records and command groups) at schema version 1. Room's generated subclass implements
 * each abstract accessor, and each one returns the DAO for one table. The companion's create
 * builds the instance that DatasourceManager caches and hands to its datasources.
 */
package cn.elnenia.bluetoothtool.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cn.elnenia.bluetoothtool.data.dao.CmdGroupDao
import cn.elnenia.bluetoothtool.data.dao.CmdKeyDao
import cn.elnenia.bluetoothtool.data.dao.ConnectionRecordDao
import cn.elnenia.bluetoothtool.data.dao.DebugLogDao
import cn.elnenia.bluetoothtool.data.dao.LocalMessageDao
import cn.elnenia.bluetoothtool.data.dao.WriteHistoryDao
import cn.elnenia.bluetoothtool.data.entity.CmdGroup
import cn.elnenia.bluetoothtool.data.entity.CmdKey
import cn.elnenia.bluetoothtool.data.entity.ConnectionRecord
import cn.elnenia.bluetoothtool.data.entity.DebugLog
import cn.elnenia.bluetoothtool.data.entity.LocalMessage
import cn.elnenia.bluetoothtool.data.entity.WriteHistory

@Database(
    entities = [
        DebugLog::class,
        CmdKey::class,
        WriteHistory::class,
        LocalMessage::class,
        ConnectionRecord::class,
        CmdGroup::class],
    version = 1, exportSchema = false)
/**
 * These converters apply to every entity and DAO here, so a UUID column such as
 * ConnectionRecord.uuid is stored as a dashless lowercase string.
 */
@TypeConverters(DataConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun debugLogDao(): DebugLogDao
    abstract fun cmdKeyDao(): CmdKeyDao
    abstract fun writeHistoryDao(): WriteHistoryDao
    abstract fun localMessageDao(): LocalMessageDao
    abstract fun connectionRecordDao(): ConnectionRecordDao
    abstract fun cmdGroupDao(): CmdGroupDao
    companion object {
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        fun create(context: Context): AppDatabase {
            // The file name identifies the on-disk store, and renaming it makes Room open a new,
            // empty database; callers pass the application context.
            return Room.databaseBuilder(context, AppDatabase::class.java, "master.db")
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }
}
