package scanner.sidecar;

import jclient.Session;

import jcolumn.ArLayout;
import jcolumn.FlaggedColumnSet;
import jcolumn.Layout;

/**
 * Layouts here are not persistent. Names are built from the index: index 3 with prependDept gives
 * "Sidecar Scanner3_pd".
 */
public class SidecarScannerLayoutMgr extends ArLayout {

    @Override
    protected boolean isPersistent() {
        return false;
    }

    /**
     * Retrieves the scanner layout whose name combines the index argument, creating it when missing.
     * For an invalid index a new layout is returned without being stored.
     *
     * @param textField scanner index
     * @param prependDept appends "_pd" string to layout name
     * @return scanner's layout
     */
    public Layout getOrCreateLayout(final int textField, final boolean prependDept) {
        // Index -1 gets a new layout that is never added, so repeated calls return different
        // objects.
        if (!isValidIndex(textField)) {
            return createLayout();
        }

        final String layoutName = buildLayoutName(textField, prependDept);
        Layout layout = find(layoutName);
        if (layout == null) {
            layout = createLayout();
            layout.setName(layoutName);
            add(layout);
        }
        return layout;
    }

    /**
     * Checks whether the layout exists.
     *
     * @param textField  scanner index
     * @param prependDept appends "_pd" string to layout name
     * @return true if layout exists, otherwise - false
     */
    public boolean hasLayout(int textField, boolean prependDept) {
        // Here -1 gets no special handling: it looks up "Sidecar Scanner-1", a name that
        // getOrCreateLayout never stores.
        return find(buildLayoutName(textField, prependDept)) != null;
    }

    /**
     * Removes nth scanner layout.
     *
     * @param textField  scanner index
     * @param prependDept appends "_pd" string to layout name
     */
    public void removeLayout(int textField, boolean prependDept) {
        if (!isValidIndex(textField)) {
            return;
        }

        final String layoutName = buildLayoutName(textField, prependDept);
        Layout layout = find(layoutName);
        if (layout != null) {
            remove(layout);
        }
    }

    public Layout createLayout() {
        Layout layout = FlaggedColumnSet.DEFAULT.newLayout();
        // Every new layout is bound to the session current at creation.
        layout.setSession(Session.current());
        return layout;
    }

    private boolean isValidIndex(int index) {
        return index != -1;
    }

    private String buildLayoutName(final int index, final boolean prependDept) {
        StringBuilder builder = new StringBuilder("Sidecar Scanner");
        builder.append(index);
        if (prependDept) {
            builder.append("_pd");
        }
        return builder.toString();
    }
}
