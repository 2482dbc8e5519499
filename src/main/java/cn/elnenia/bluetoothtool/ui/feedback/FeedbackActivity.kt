/*
 * Help and feedback screen bound to FeedbackViewModel. When submitSuccess fires, the screen
 * closes, and if loggedIn is true the feedback records screen opens. The records icon opens that
 * screen at any time.
 */
package cn.elnenia.bluetoothtool.ui.feedback

import android.os.Bundle
import android.view.View
import cn.elnenia.bluetoothtool.databinding.FeedbackActivityBinding
import cn.elnenia.bluetoothtool.ui.DataBindingActivity
import cn.elnenia.bluetoothtool.utils.Utils

/**
 * 反馈界面
 */
class FeedbackActivity : DataBindingActivity<FeedbackViewModel, FeedbackActivityBinding>() {

    override fun getViewModelClass(): Class<FeedbackViewModel> = FeedbackViewModel::class.java

    override fun getBackView(): View {
        return binding.titleBar.ivBack
    }

    override fun getViewBindingClass(): Class<FeedbackActivityBinding> {
        return FeedbackActivityBinding::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.tvTitle.text = "帮助与反馈"
        viewModel.submitSuccess.observe(this) {
            finish()
            // If loggedIn is null or false, the screen only closes.
            if (viewModel.loggedIn.value == true) {
                Utils.startActivity(this, FeedbackRecordsActivity::class.java)
            }
        }
        binding.ivRecords.setOnClickListener {
            Utils.startActivity(this, FeedbackRecordsActivity::class.java)
        }
    }
}
