/*
 * Adds a view model to ViewBindingActivity. After super.onCreate sets up the binding, it makes the
 * activity the binding's lifecycle owner, obtains the view model of viewModelClass, and subscribes
 * that view model to the activity's lifecycle. The viewModel property cannot be read before
 * onCreate.
 */
package cn.elnenia.bluetoothtool.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

abstract class DataBindingActivity<VM : BaseViewModel, VB : ViewDataBinding> : ViewBindingActivity<VB>(), ViewModelClassProvider<VM> {

    lateinit var viewModel: VM
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // currently set to activity
        binding.lifecycleOwner = this

        // The provider is scoped to this activity, so a recreated activity gets the same view
        // model instance.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[viewModelClass]
        lifecycle.run {
            viewModel.bindLifecycle(this)
        }
    }
}
