/*
 * Returns the FaqDetailViewModel's fully qualified class name as a fixed string.
 */
package faqdetail.injection;

public final class FaqDetailViewModelName {
    public static String getViewModelName() {
        return "it.dalvara.dea.view.support.faqdetail.FaqDetailViewModel";
    }
}
