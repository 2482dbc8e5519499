/*
 * Holds the benefit package list and a loading flag, and wraps the calls that query, consume and
 * transfer packages. After a consume or transfer succeeds, loadData runs again so the screen shows
 * the change. Every callback clears loading, and on failure it shows the server's message in a
 * toast.
 */
package cn.elnenia.bluetoothtool.ui.mine

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.internal.api.API
import cn.wandersnail.internal.api.callback.RespDataCallback
import cn.wandersnail.internal.api.callback.SimpleRespCallback
import cn.wandersnail.internal.api.entity.resp.BenefitPackage
import cn.elnenia.bluetoothtool.ui.BaseViewModel
import cn.elnenia.bluetoothtool.utils.Utils

/**
 * 权益包ViewModel
 */
class BenefitPkgViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts as an empty list rather than null, so the adapter can count rows before the first
     * load.
     */
    val list = MutableLiveData<List<BenefitPackage>>(listOf())
    val loading = MutableLiveData(false)
    fun consume(benefitPackage: BenefitPackage) {
        // These callbacks set loading directly, which LiveData allows only on the main thread, so
        // they must run there.
        loading.value = true
        API.inst().consumeBenefitPackage(benefitPackage.id!!, null, object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                loading.value = false
                if (success) {
                    ToastUtils.showShort("使用成功")
                    loadData()
                    if (benefitPackage.type == 1) {
                        // 更新用户信息
                        API.inst().getUserInfo(true, null)
                    }
                } else {
                    ToastUtils.showShort(msg)
                }
            }
        })
    }

    fun loadData() {
        loading.value = true
        API.inst().queryBenefitPackage(object : RespDataCallback<List<BenefitPackage>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<BenefitPackage>?) {
                loading.value = false
                if (success) {
                    // Keeps only items whose type is in the supported set. With supported types 1
                    // and 2, data of types 1, 3, 2 yields the type-1 and type-2 items in that
                    // order. An item is added once for each matching entry, and null data gives an
                    // empty list.
                    val list = mutableListOf<BenefitPackage>()
                    data?.let {
                        for (item in data) {
                            for (type in Utils.getSupportedBenefitPkgType()) {
                                if (item.type == type) {
                                    list.add(item)
                                }
                            }
                        }
                    }
                    // Qualified because the local list shadows the LiveData field. On failure, the
                    // previous list stays.
                    this@BenefitPkgViewModel.list.value = list
                } else {
                    ToastUtils.showShort(msg)
                }
            }
        })
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The first load happens here, when the owner is created.
        loadData()
    }

    fun transfer(benefitPackage: BenefitPackage, targetUserId: String) {
        loading.value = true
        API.inst().transferBenefitPackage(benefitPackage.id!!, targetUserId, object : SimpleRespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                loading.value = false
                if (success) {
                    loadData()
                    ToastUtils.showShort("赠送成功")
                } else {
                    ToastUtils.showShort(msg)
                }
            }
        })
    }
}
