package app.chat;

/** Holds the fully qualified class name of the chat ViewModel. */
public final class ChatViewModelNames {
    /**
     * Not checked at compile time; must change if ChatViewModel moves or is renamed.
     */
    public static String viewModelClassName() {
        return "it.dalvara.dea.view.support.chat.ChatViewModel";
    }
}
