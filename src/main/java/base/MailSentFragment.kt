package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.inject.BaseFragment
import it.dalvara.dea.view.login.LoginViewModel
import it.very.mobile.R

/**
 * Base of the screens that tell the user a mail was sent (the mail_not_verified layout), with the
 * log-in flow's shared view model; subclasses fill the binding and watch the resend. Written from
 * its caller, ConfirmRecoveryPassword.
 */
abstract class MailSentFragment<B : ViewDataBinding> : BaseFragment() {

    val viewModel by activityViewModels<LoginViewModel>()

    abstract fun bindContent(binding: B)

    abstract fun clearBindings()

    abstract fun observeResendResult()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<B>(inflater, R.layout.mail_not_verified, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        bindContent(binding)
        return binding.root
    }

    override fun onDestroyView() {
        clearBindings()
        super.onDestroyView()
    }
}
