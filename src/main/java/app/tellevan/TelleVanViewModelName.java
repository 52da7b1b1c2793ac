package app.tellevan;

public final class TelleVanViewModelName {

    /**
     * Returns the fully qualified view model class name as a fixed string literal.
     */
    public static String getClassName() {
        return "it.dalvara.dea.view.tellevan.TelleVanViewModel";
    }
}
