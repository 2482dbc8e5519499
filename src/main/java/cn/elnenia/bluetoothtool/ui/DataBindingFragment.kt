package cn.elnenia.bluetoothtool.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

abstract class DataBindingFragment<VM : BaseViewModel, VB : ViewDataBinding> : ViewBindingFragment<VB>(), ViewModelClassProvider<VM> {

    lateinit var viewModel: VM
        protected set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // Scoped to this fragment, so the view model class needs a constructor that takes an
        // Application.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[viewModelClass]
        viewModel.bindLifecycle(lifecycle)
    }
}
