package app.chat;

import app.di.support.Preconditions;

import provider.ViewModelMarker;

/** Provider class that helps to map the fully qualified ViewModel class names. */
public final class ChatViewModelNameProvider implements ViewModelMarker {
    /**
     * Throws if the provided name is null instead of returning it.
     */
    public static String getChatViewModelName() {
        return Preconditions.checkNotNullFromProvides(ChatViewModelNames.viewModelClassName());
    }
}
