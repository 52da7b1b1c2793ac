package login.errorscreen;

/**
 * injectCompatErrorFragment.
 */
public interface CompatErrorFragmentInjector {
    /**
     * injectCompatErrorFragment.
     *
     * @param registerinterruptFragment registerinterruptFragment
     */
    void injectCompatErrorFragment(RegisterInterruptDialog registerinterruptFragment);
}
