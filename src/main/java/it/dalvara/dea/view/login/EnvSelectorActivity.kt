/*
 * Builds an environment selection screen: it tags Crashlytics reports with the current session id,
 * inflates a data-bound layout backed by MainViewModel, asks the view model to load the
 * environment, and wires three buttons to restart the app under a chosen environment. Each button
 * goes through a companion extension that calls clearDataAndRestart with the host activity and one
 * AppConfig.Environment2 value.
 */
package it.dalvara.dea.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.brand.SessionState
import app.config2.AppConfig
import app.databinding.FragmentEnvSelectorBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dialog.BaseScreen
import it.very.mobile.R
import it.dalvara.dea.view.MainViewModel

class EnvSelectorActivity : BaseScreen() {

    private val viewModel by viewModels<MainViewModel>()

    private fun bindListeners(binding: FragmentEnvSelectorBinding) {
        // Runs on every view creation, before any listener is attached.
        viewModel.loadEnvironment()
        binding.firstButton.setOnClickListener { selectBsEnvironment(it) }
        // Button order does not follow environment order: first is BS, second is PROD, third is
        // TEST.
        binding.thirdButton.setOnClickListener { selectTestEnvironment(it) }
        binding.secondButton.setOnClickListener { selectProdEnvironment(it) }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val id = SessionState.getInstance().getSessionId()
        // Set before the layout is inflated, so any crash during setup already carries the session
        // id.
        FirebaseCrashlytics.getInstance().setUserId(id)
        setTitle("Selezione ambiente")
        val binding = DataBindingUtil.inflate<FragmentEnvSelectorBinding>(
            inflater,
            R.layout.fragment_env_selector,
            container,
            false
        )
        binding.setViewModel(viewModel)
        // Bound data follows this fragment's view lifecycle, not the host activity's.
        binding.lifecycleOwner = viewLifecycleOwner
        bindListeners(binding)
        return binding.root
    }

    companion object {
        /**
         * Declared as extensions on EnvSelectorActivity inside its own companion, so they can
         * reach the private viewModel.
         */
        fun EnvSelectorActivity.selectBsEnvironment(view: View?) {
            viewModel.clearDataAndRestart(requireActivity(), AppConfig.Environment2.BS)
        }

        fun EnvSelectorActivity.selectTestEnvironment(view: View?) {
            viewModel.clearDataAndRestart(requireActivity(), AppConfig.Environment2.TEST)
        }

        fun EnvSelectorActivity.selectProdEnvironment(view: View?) {
            viewModel.clearDataAndRestart(requireActivity(), AppConfig.Environment2.PROD)
        }
    }
}
