package jtable.layout;

/**
 * How a layout's columns are made into table columns: with or without the hidden ones.
 */
public class LayoutOptions {

    public static final LayoutOptions DEFAULT = new LayoutOptions(false);

    private final boolean withHidden;

    public LayoutOptions(boolean withHidden) {
        this.withHidden = withHidden;
    }

    public boolean isWithHidden() {
        return withHidden;
    }
}
