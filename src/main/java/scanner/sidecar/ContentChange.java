package scanner.sidecar;

/**
 * What changed in a scanner tab's content: its column layout, its template, or both; and whether
 * the tab keeps its state (active flag) across the rebuild.
 */
public class ContentChange {
    public static final ContentChange NONE = new ContentChange(false, false, true);
    public static final ContentChange LAYOUT = new ContentChange(true, false, true);
    public static final ContentChange TEMPLATE = new ContentChange(false, true, false);
    public static final ContentChange ALL = new ContentChange(true, true, false);

    private final boolean layoutChanged;
    private final boolean templateChanged;
    private final boolean stateKept;

    public ContentChange(boolean layoutChanged, boolean templateChanged, boolean stateKept) {
        this.layoutChanged = layoutChanged;
        this.templateChanged = templateChanged;
        this.stateKept = stateKept;
    }

    public boolean isLayoutChanged() {
        return layoutChanged;
    }

    public boolean isTemplateChanged() {
        return templateChanged;
    }

    public boolean isStateKept() {
        return stateKept;
    }

    /**
     * Only the columns changed: the panels stay and take the new layout.
     */
    public boolean isLayoutChangeOnly() {
        return layoutChanged && !templateChanged;
    }
}
