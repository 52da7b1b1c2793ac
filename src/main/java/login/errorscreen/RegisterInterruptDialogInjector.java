package login.errorscreen;

/**
 * injectRegisterInterruptDialog.
 */
public interface RegisterInterruptDialogInjector {
    /**
     * injectRegisterInterruptDialog.
     *
     * @param registerinterruptFragment registerinterruptFragment
     */
    void injectRegisterInterruptDialog(RegisterInterruptDialog registerinterruptFragment);
}
