package faqdetail;

import faqdetail.injection.FaqDetailFragmentHiltBase;

/**
 * Written from its caller (FaqDetailFragment), which this tree lacks: the declared base of the FAQ
 * answer screen, standing on its Hilt base (FaqDetailFragmentHiltBase), which injects it.
 */
public abstract class FaqDetailFragmentBase extends FaqDetailFragmentHiltBase {
}
