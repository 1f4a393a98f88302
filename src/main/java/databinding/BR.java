package databinding;

/**
 * The app's binding-variable ids, which the data-binding compiler would generate: every layout's
 * one variable is its screen's view model.
 */
public class BR {
    /**
     * Id 0 stands for all variables at once. Layouts refer to these ids, so their values must stay
     * fixed.
     */
    public static final int _all = 0;
    public static final int viewModel = 1;
}
