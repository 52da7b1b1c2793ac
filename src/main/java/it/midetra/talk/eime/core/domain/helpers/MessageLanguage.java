package it.midetra.talk.eime.core.domain.helpers;

public class MessageLanguage {

    /**
     * Defaults to false, so the language is not sent until this is enabled.
     */
    private boolean sendMessageLanguage;

    public boolean isSendMessageLanguage() {
        return sendMessageLanguage;
    }

    /**
     * Attiva/disattiva l'invio del linguaggio nel messaggio.
     *
     * @param sendMessageLanguage true - il linguaggio viene inviato.
     */
    public void setSendMessageLanguage(boolean sendMessageLanguage) {
        this.sendMessageLanguage = sendMessageLanguage;
    }
}
