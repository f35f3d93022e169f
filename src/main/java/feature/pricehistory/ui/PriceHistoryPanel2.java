/*
 * Horizontal date bar for the price history: a jump-to-date icon button, a date/time label and a
 * date-time field built together with a next-day icon button. Each part is created lazily by its
 * getter and cached in a field; the constructor calls the getters in layout order. The field
 * starts one day before the navigator's end time and consults the navigator through a
 * TapeTimeAdapter. It is fitted to the width the enclosing SparseTablePanel leaves after the fixed
 * parts, on font changes and refreshes, and through refreshTapeWidth, which helper classes can
 * call.
 */
package feature.pricehistory.ui;

import feature.pricehistory.navigation.PriceHistoryNavigator;
import feature.tape.ui.DateTimeField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.HierarchyBoundsListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import veldaren.table.sparse.SparseTablePanel;
import trader.action.ActionCallback;
import trader.common.Icons;
import trader.common.tag.Tags;
import obtator.trader.common.FocusAware;
import obtator.trader.common.traverse.Traversal;

class PriceHistoryPanel2 extends PriceHistoryTapeBar implements FocusAware {

    /**
     * Width in pixels of the strut between the label and the tape panel; getFixedWidth counts it
     * too, so both uses must agree.
     */
    private static final int GAP_WIDTH = 2;

    private final PriceHistoryNavigator navigation;

    private JComponent startPanel;
    private JComponent endComponent;
    private JComponent tapeView;
    private JPanel tapePanel;
    private final JLabel label;
    private ActionCallback endAction;
    private ActionCallback startAction;
    /**
     * Kept in a field so one instance is registered; it is added in the constructor only outside
     * debug mode.
     */
    private final HierarchyBoundsListener boundsListener = new HierarchyResizeAdapter(this);

    private PriceHistoryNavigator getNavigation() {
        return navigation;
    }

    private ActionCallback getEndAction() {
        return endAction;
    }

    /**
     * Right inset of the start panel's border, also counted in the fixed width.
     */
    private int getTrailingGap() {
        return 1;
    }

    private JLabel getLabel() {
        return label;
    }

    PriceHistoryPanel2(final PriceHistoryNavigator navigation) {
        label = new JLabel(Tags.DATE_TIME.getText() + ":");
        this.navigation = navigation;
        // Both actions must exist before the layout calls below, because getStartPanel and
        // getTapeView build their buttons from them.
        endAction = createEndAction();
        startAction = createStartAction();

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        // Left to right: start button panel, label, a two-pixel gap, then the date field panel.
        add(getStartPanel());
        add(label);
        add(Box.createHorizontalStrut(GAP_WIDTH));
        add(getTapePanel());
        setOpaque(false);
        putClientProperty("IgnoreDeepBg", Boolean.TRUE);

        if (!PriceHistoryActions.debugMode) {
            if (getTapeView() instanceof DateTimeField) {
                DateTimeField dateField = (DateTimeField) getTapeView();
                // start one day (in milliseconds) before the navigator's end time
                dateField.setTimeMillis(getNavigation().getEndTime() - 86400000L);
                dateField.saveText();
                // The listener lets the field ask the navigator for its reference time and check
                // entered times against it.
                dateField.setListener(new TapeTimeAdapter(this));
            }
            addHierarchyBoundsListener(boundsListener);
        }

        // While the panel is still being built it has no SparseTablePanel ancestor, so this
        // returns at once; later calls do the fitting.
        updateTapeWidth();
    }

    /**
     * Passes destruction on to the date field when it is FocusAware; otherwise nothing happens.
     */
    public void destroy() {
        JComponent view = tapeView;
        if (!PriceHistoryActions.debugMode) {
            if (!(view instanceof FocusAware)) {
                return;
            }
            view = tapeView;
        }
        ((FocusAware) view).destroy();
    }

    /**
     * The tape panel is the tape view object itself, cast to JPanel, created on first request.
     */
    private Component getTapePanel() {
        JPanel panel = this.tapePanel;
        if (!PriceHistoryActions.debugMode) {
            if (panel == null) {
                this.tapePanel = asTapePanel();
            }
            panel = this.tapePanel;
        }
        return panel;
    }

    /**
     * Builds the next-day button once: the action's text is read first, then cleared and moved
     * into the tooltip, and the next-day icon is set, so the button shows only an icon.
     */
    private JComponent getEndComponent() {
        JComponent component = this.endComponent;
        if (!PriceHistoryActions.debugMode) {
            if (component == null) {
                String tapeToolTip = this.endAction.getText();
                this.endAction.setText((String) null);
                this.endAction.setIcon(Icons.NEXT_DAY.getIcon());
                this.endComponent = this.endAction.createButton();
                this.endComponent.setToolTipText(tapeToolTip);
            }
            component = this.endComponent;
        }
        return component;
    }

    /**
     * Wraps the icon-only jump-to-date button on the east side of a transparent BorderLayout
     * panel, with one pixel of top inset and the trailing gap on the right; its tooltip keeps the
     * action's original text.
     */
    private JComponent getStartPanel() {
        JComponent component = this.startPanel;
        if (!PriceHistoryActions.debugMode) {
            if (component == null) {
                String panelToolTip = this.startAction.getText();
                this.startAction.setText((String) null);
                this.startAction.setIcon(Icons.JUMP_TO_DATE.getIcon());
                JComponent component2 = this.startAction.createButton();
                component2.setToolTipText(panelToolTip);
                this.startPanel = new JPanel(new BorderLayout());
                this.startPanel.setOpaque(false);
                this.startPanel.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, getTrailingGap()));
                this.startPanel.add(component2, "East");
            }
            component = this.startPanel;
        }
        return component;
    }

    /**
     * Built on first use from the end action and the next-day button, so getEndComponent runs
     * inside this call.
     */
    private JComponent getTapeView() {
        JComponent component = this.tapeView;
        if (!PriceHistoryActions.debugMode) {
            if (component == null) {
                this.tapeView = createTapeView();
            }
            component = this.tapeView;
        }
        return component;
    }

    /**
     * Walks this bar's component tree and focuses the first text component the visitor finds.
     */
    void focusFirstTextComponent() {
        Traversal.of(new FirstTextFocusVisitor(this), this).run();
    }

    private JPanel asTapePanel() {
        return (JPanel) getTapeView();
    }

    private ActionCallback createStartAction() {
        return new JumpToDateAction(this, Tags.JUMP_TO_DATE.getText());
    }

    private ActionCallback createEndAction() {
        return new NextDayAction(this, Tags.NEXT_DAY.getText());
    }

    private JComponent createTapeView() {
        return new DateTimeField(getEndAction(), getEndComponent(), false);
    }

    @Override
    public void setFont(Font font) {
        boolean debugMode = PriceHistoryActions.debugMode;
        super.setFont(font);
        // may run from the superclass constructor, before the fields are set
        if (!debugMode) {
            if (this.tapeView != null) {
                this.tapeView.setFont(font);
            }
        }

        if (!debugMode) {
            if (this.label != null) {
                this.label.setFont(font);
            }
        }

        // Refitting after a font change keeps the date field within the width left once the label
        // and start panel take their new preferred sizes.
        updateTapeWidth();
    }

    /**
     * Everything in the row except the date field. Example: start panel 24, label 60, strut 2 and
     * trailing gap 1 give 87.
     */
    private int getFixedWidth() {
        return getStartPanel().getPreferredSize().width + getLabel().getPreferredSize().width + GAP_WIDTH + getTrailingGap();
    }

    /**
     * Fits the date field to the width the enclosing SparseTablePanel makes available, minus the
     * fixed width; with no such ancestor it leaves the field unchanged.
     */
    private void updateTapeWidth() {
        SparseTablePanel container = (SparseTablePanel) SwingUtilities.getAncestorOfClass(SparseTablePanel.class, this);
        if (!PriceHistoryActions.debugMode) {
            if (container == null) {
                return;
            }
        }

        Dimension d = container.getAvailableSize();
        // Clamped at zero, and a zero result skips fitting. Example: available width 300 and fixed
        // width 87 leave 213 pixels, fitted at the container's height.
        int remaining = Math.max(0, d.width - getFixedWidth());
        if (remaining > 0) {
            ((DateTimeField) getTapeView()).fitWidth(new Dimension(remaining, d.height));
        }
    }

    /** Shows the day before the navigator's end in the date field, and fits the field again. */
    void refresh() {
        if (getTapeView() instanceof DateTimeField) {
            ((DateTimeField) getTapeView()).setTimeMillis(getNavigation().getEndTime() - 86400000L);
        }
        updateTapeWidth();
    }

    /**
     * Package-level static accessors let helper classes reach this panel's private state.
     */
    static void refreshTapeWidth(PriceHistoryPanel2 panel) {
        panel.updateTapeWidth();
    }

    static PriceHistoryNavigator navigationOf(PriceHistoryPanel2 panel) {
        return panel.getNavigation();
    }

    static JComponent tapeViewOf(PriceHistoryPanel2 panel) {
        return panel.getTapeView();
    }
}
