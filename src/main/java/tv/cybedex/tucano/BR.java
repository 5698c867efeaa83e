/*
 * Assigns each data-binding layout variable a fixed int id.
 */
package tv.cybedex.tucano;

/**
 * Ids of the layout variables that the data-binding classes declare (viewModel, model,
 * listener), as a data-binding build numbers them; 0 stands for every variable.
 */
public class BR {
    public static final int _all = 0;

    /**
     * Ids must stay distinct, since binding code picks the variable to set by comparing these
     * numbers.
     */
    public static final int listener = 1;

    public static final int model = 2;

    public static final int viewModel = 3;
}
