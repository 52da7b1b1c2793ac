package app.attributes;

import it.very.mobile.R;

/**
 * Written from its caller (it.dalvara.dea.widget.NavigationButton), which this tree lacks: the
 * attribute arrays custom views read with obtainStyledAttributes. Ids are in ascending order, as
 * obtainStyledAttributes needs; indexes 0 icon, 1 badge, 2 text.
 */
public final class AttributeIds {
    public static final int[] navigationButtonAttrs = {
        R.attr.navButtonIcon, R.attr.navButtonBadge, R.attr.navButtonText
    };
}
