/*
 * Keeps a local message list in step with the server and exposes the part of it meant for the
 * current user. The message LiveData comes from the local datasource. Remote results only reach
 * the UI by being inserted there. On the first resume the view model fetches from the server.
 * Every resume re-filters the cached messages into filteredMessages.
 */
package cn.elnenia.bluetoothtool.ui.main

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.entity.resp.Message
import cn.elnenia.bluetoothtool.MyApp
import cn.elnenia.bluetoothtool.data.DatasourceManager
import cn.elnenia.bluetoothtool.data.entity.LocalMessage
import cn.elnenia.bluetoothtool.data.source.LocalMessageDatasource
import cn.elnenia.bluetoothtool.ui.BaseViewModel
import cn.elnenia.bluetoothtool.utils.Utils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MessageViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Makes the server fetch run only on the first onResume of this view model.
     */
    private var firstEnter = true
    private val datasource: LocalMessageDatasource = DatasourceManager.getLocalMessageDatasource(application)

    //所有消息
    private val messages = datasource.list()
    /**
     * Holds only messages with no target user or targeted at the logged-in user; it is refreshed
     * by onLocalMessageChange.
     */
    val filteredMessages = MutableLiveData<List<LocalMessage>>(emptyList())
    private val mainScope = MainScope()

    val loading = MutableLiveData(false)

    fun getMessageFromRemote() {
        // Skips the request while one is in flight, so repeated calls do not start parallel
        // fetches.
        if (loading.value == true) {
            return
        }
        loading.value = true
        // 直接查询消息
        API.inst().queryMessage(object : RespDataCallback<List<Message>> {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                data: List<Message>?
            ) {
                // The flag is cleared whatever the outcome, so a failed request does not block
                // later fetches.
                loading.value = false
                // 批量存入数据库
                val insertList = ArrayList<LocalMessage>()
                val localMessages = getMessages().value ?: emptyList()
                if (data != null) {
                    for (i in data) {
                        // Messages whose id already exists locally are skipped, so re-fetching
                        // does not insert duplicates.
                        val result = localMessages.indexOfFirst { it.id == i.id }
                        if (result == -1) {
                            // A Gson round trip copies each server Message into a LocalMessage,
                            // matching fields by their JSON names.
                            insertList.add(
                                MyApp.gson.fromJson(
                                    MyApp.gson.toJson(i),
                                    LocalMessage::class.java
                                )
                            )
                        }
                    }
                }
                if (insertList.isNotEmpty()) {
                    mainScope.launch { datasource.batchInsert(insertList) }
                }
            }
        })
    }

    fun getMessages(): LiveData<List<LocalMessage>> {
        return messages
    }

    fun markRead(id: Int) {
        mainScope.launch {
            // The entity is marked read in place and then written back to the datasource.
            getMessages().value!!.firstOrNull { it.id == id }?.let {
                it.hasRead = true
                datasource.update(it)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        try {
            mainScope.cancel()
        } catch (e: Exception) {
        }
    }

    fun onLocalMessageChange() {
        val loginVO = Utils.getLoginVO()
        val userId = loginVO?.userInfo?.id
        // When no one is logged in, userId is null, so only messages with a blank or null
        // targetUserId pass the filter.
        filteredMessages.value = messages.value?.filter { i ->
            i.targetUserId.isNullOrBlank() || i.targetUserId == userId
        } ?: emptyList()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (firstEnter) {
            firstEnter = false
            // 首次进入onResume，从服务器获取消息
            getMessageFromRemote()
            Logger.d("MessageViewModel", "首次进入onResume，从服务器获取消息")
        }
        onLocalMessageChange()
    }
}
