package app.attributes;

import app.auth.MainActivityInjector;
import app.chat.ChatActivityInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Abstract and empty; it only gathers the listed entry-point and injector interfaces.
 */
public abstract class BaseComponentHost implements g3.a, k3.a.a_2, k3.d,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, m3.a, MainActivityInjector, ChatActivityInjector {
}
