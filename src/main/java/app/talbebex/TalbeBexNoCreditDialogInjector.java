package app.talbebex;

/**
 * Fragment-component entry that sets {@link TalbeBexNoCreditDialog}'s injected members.
 */
public interface TalbeBexNoCreditDialogInjector {
    void injectTalbeBexNoCreditDialog(TalbeBexNoCreditDialog dialog);
}
