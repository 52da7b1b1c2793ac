package app.block;

import it.dalvara.dea.view.block.BlockFragment;

/**
 * Injects members into {@code BlockFragment}.
 */
public interface BlockFragmentComponent {

    /**
     * Called at most once per instance, from BlockFragmentBase.inject.
     */
    void injectBlockFragment(BlockFragment blockFragment);

}
