package scanner.sidecar.vehicle.fields.selector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Shows a selector model: a filter field over the groups' heading rows, each open group's items
 * under its heading. A click on a heading opens or closes its group, a click on an item takes it
 * out; opening, closing and removing are animated.
 */
public class SelectorView extends JPanel implements SelectorModelListener {
    private final SelectorModel model;
    private final SelectorRenderer renderer;
    private final JPanel rowPanel = new JPanel();
    private final FilterBar filterBar;
    private AnimatedGroupTask animation;

    public SelectorView(SelectorModel model, SelectorRenderer renderer) {
        super(new BorderLayout());
        this.model = model;
        this.renderer = renderer == null ? SelectorRenderer.DEFAULT : renderer;
        rowPanel.setLayout(new BoxLayout(rowPanel, BoxLayout.Y_AXIS));
        if (this.renderer.getTheme().getBackground() != null)
            rowPanel.setBackground(this.renderer.getTheme().getBackground());
        filterBar = new FilterBar(this);
        add(filterBar, BorderLayout.NORTH);
        JPanel top = new JPanel(new BorderLayout());
        top.add(rowPanel, BorderLayout.NORTH);
        top.setOpaque(false);
        add(new JScrollPane(top), BorderLayout.CENTER);
        model.addListener(this);
        rebuildRows();
    }

    public SelectorModel getModel() {
        return model;
    }

    /**
     * The filter field's text becomes the model's filter.
     */
    void applyFilter() {
        model.setFilter(filterBar.getFilterText());
    }

    /**
     * Escape on an empty filter closes the popup the view is in.
     */
    void onEmptyFilterEscape() {
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window instanceof AnchoredPopup)
            window.dispose();
    }

    public void onModelChanged(ModelChangeEvent event) {
        if (animation != null)
            animation.complete();
        switch (event.getType()) {
        case GROUP_EXPAND: {
            rebuildRows();
            List rows = rowsOf((SelectorGroup) event.getItem());
            animation = new ExpandTask(this, rowPanel, (Animatable[]) rows.toArray(new Animatable[rows.size()]));
            animation.activate();
            break;
        }
        case GROUP_COLLAPSE: {
            List rows = rowsOf((SelectorGroup) event.getItem());
            animation = new CollapseGroupTask(this, rowPanel, (Animatable[]) rows.toArray(new Animatable[rows.size()]), (SelectorGroup) event.getItem());
            animation.deactivate();
            break;
        }
        case ITEM_REMOVE: {
            SelectorRow row = rowOf(event.getItem());
            if (row == null) {
                model.reapplyFilter();
                rebuildRows();
                updateRows(this, false);
                break;
            }
            animation = new CollapseRemoveTask(this, rowPanel, new Animatable[] { row }, new SelectorRow[] { row });
            animation.deactivate();
            break;
        }
        default:
            rebuildRows();
            updateRows(this, false);
        }
    }

    private List rowsOf(SelectorGroup group) {
        List rows = new ArrayList();
        Component[] all = rowPanel.getComponents();
        for (int i = 0; i < all.length; i++)
            if (all[i] instanceof ItemRowPanel && group.getItems().contains(((ItemRowPanel) all[i]).getItem()))
                rows.add(all[i]);
        return rows;
    }

    private SelectorRow rowOf(SelectorItem item) {
        Component[] all = rowPanel.getComponents();
        for (int i = 0; i < all.length; i++)
            if (all[i] instanceof ItemRowPanel && ((ItemRowPanel) all[i]).getItem() == item)
                return (SelectorRow) all[i];
        return null;
    }

    /**
     * One heading row per group left by the filter, and under it the rows of its shown items.
     */
    private void rebuildRows() {
        rowPanel.removeAll();
        for (Iterator groups = model.getItems().iterator(); groups.hasNext();) {
            SelectorGroup group = (SelectorGroup) groups.next();
            if (!model.isGroupVisible(group))
                continue;
            ToggleItemPanel heading = new ToggleItemPanel(renderer, group);
            heading.setSelected(group.isExpanded() || model.hasFilter());
            heading.addMouseListener(new GroupClickHandler(this, group));
            rowPanel.add(heading);
            for (Iterator items = group.getItems().iterator(); items.hasNext();) {
                SelectorItem item = (SelectorItem) items.next();
                if (!model.isItemVisible(item))
                    continue;
                ItemRowPanel row = new ItemRowPanel(renderer, item);
                if (renderer.getTheme().getItemBackground() != null) {
                    row.setOpaque(true);
                    row.setBackground(renderer.getTheme().getItemBackground());
                }
                listen(row, new ItemClickHandler(this, item));
                rowPanel.add(row);
            }
        }
    }

    /** The row and the labels in it hear the clicks (a label with a tooltip takes its own). */
    private static void listen(Component row, java.awt.event.MouseListener listener) {
        row.addMouseListener(listener);
        if (row instanceof java.awt.Container) {
            Component[] children = ((java.awt.Container) row).getComponents();
            for (int i = 0; i < children.length; i++)
                listen(children[i], listener);
        }
    }

    static void updateRows(SelectorView view, boolean immediate) {
        view.rowPanel.revalidate();
        if (immediate)
            view.rowPanel.validate();
        view.rowPanel.repaint();
        // the popup the view is in takes the rows' new size
        Window window = SwingUtilities.getWindowAncestor(view);
        if (window instanceof AnchoredPopup) {
            window.pack();
            ((AnchoredPopup) window).updateLocation();
        }
    }

    static SelectorModel getModel(SelectorView view) {
        return view.model;
    }

    static void setAnimation(SelectorView view, AnimatedGroupTask animation) {
        view.animation = animation;
    }

    static void rebuildRows(SelectorView view) {
        view.rebuildRows();
    }

    static JPanel getRowPanel(SelectorView view) {
        return view.rowPanel;
    }

    /** The view stops listening to its model. */
    public void release() {
        model.removeListener(this);
    }

    /** The rows are built afresh from the model and laid out. */
    public void reload() {
        rebuildRows();
        updateRows(this, false);
    }

    /** The component the item became (a column added to the template) gets the focus. */
    public void showItem(SelectorItem item, java.awt.Component component) {
        component.requestFocusInWindow();
    }
}
