/*
 * A time row whose center is a DateTimeField. The field starts at the wall-clock time while the
 * tape is playing, and at the tape's current time otherwise. A TimeSeekSource gives the field the
 * tape's end time and which times have data. The field has no separate wrapper panel, because it
 * takes the right arrow button itself. The panel refits its width to its SparseTablePanel ancestor
 * on construction, on font changes and, through the registered hierarchy bounds listener, when an
 * ancestor's bounds change.
 */
package feature.tape.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.HierarchyBoundsListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import feature.tape.navigation.TapeNavigationControl;
import veldaren.table.sparse.SparseTablePanel;
import trader.action.ActionCallback;
import trader.common.tag.DateTimeTags;
import jutils.MarketCalendar;

public class TapeSizePanel extends TapeRowPanel {
    private final HierarchyBoundsListener hierarchyListener = new AncestorResizeListener(this);

    public TapeSizePanel(TapeNavigationControl controller) {
        super(controller, DateTimeTags.TIME);
        if (getCenterComponent() instanceof DateTimeField) {
            DateTimeField dateTimeField = (DateTimeField) getCenterComponent();
            long time;
            if (getNavigation().isPlaying())
                time = MarketCalendar.currentTimeMillis();
            else
                time = getNavigation().getCurrentTime();
            // The same time choice is repeated in resetState.
            dateTimeField.setTimeMillis(time);
            dateTimeField.saveText();
            dateTimeField.setListener(new TimeSeekSource(this));
        }
        addHierarchyBoundsListener(hierarchyListener);
        // Without a SparseTablePanel ancestor this returns without change, so later sizing relies
        // on the hierarchy listener.
        fitToWidth();
    }

    /** Drops the entered time: the field shows the tape's position again. */
    public void resetState() {
        if (getCenterComponent() instanceof DateTimeField) {
            DateTimeField dateTimeField = (DateTimeField) getCenterComponent();
            dateTimeField.setTimeMillis(getNavigation().isPlaying() ? MarketCalendar.currentTimeMillis() : getNavigation().getCurrentTime());
            dateTimeField.saveText();
        }
    }

    @Override
    protected JPanel createWrapperPanel() {
        // The wrapper is the center field itself, so no white bordered panel is built around it.
        return (JPanel) getCenterComponent();
    }

    @Override
    protected ActionCallback createRightAction() {
        return new LeadingButtonAction(this, DateTimeTags.LEADING_BUTTON.getText());
    }

    @Override
    protected ActionCallback createLeftAction() {
        return new TrailingButtonAction(this, DateTimeTags.TRAILING_BUTTON.getText());
    }

    @Override
    protected JComponent createCenterComponent() {
        // The right arrow button is passed into the field here, since the wrapper does not add it.
        return new DateTimeField(getLeftAction(), getRightComponent(), true);
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        fitToWidth();
    }

    @Override
    protected int getPreferredLabelWidth() {
        int labelWidth = 0;
        // The label counts only while it is visible. The right button is not counted, because it
        // sits inside the field.
        if (getLabel().isVisible())
            labelWidth = 2 + getLabel().getPreferredSize().width;
        // Example: left 20, visible label 40 and trailing gap 1 give 20 + 42 + 1 = 63.
        return getLeftComponent().getPreferredSize().width + labelWidth + getTrailingGap();
    }

    private void fitToWidth() {
        SparseTablePanel sparseTablePanel = (SparseTablePanel) SwingUtilities.getAncestorOfClass(SparseTablePanel.class, this);
        if (sparseTablePanel == null)
            return;
        Dimension containerSize = sparseTablePanel.getAvailableSize();
        // The label is shown again at the start of every fit, so hiding it below lasts only until
        // the next fit.
        getLabel().setVisible(true);
        // Example: container width 200 minus 63 gives 137 for the field; after the label is
        // hidden, 200 minus 21 gives 179.
        int newWidth = Math.max(0, containerSize.width - getPreferredLabelWidth());
        // A width of 0 or less skips fitting entirely.
        if (newWidth > 0) {
            DateTimeField dtf = (DateTimeField) getCenterComponent();
            dtf.fitWidth(new Dimension(newWidth, containerSize.height));
            // When the field reports an odd gap after the first fit, the label is hidden and the
            // field is fitted again with the extra room.
            if (dtf.isGapOdd()) {
                getLabel().setVisible(false);
                newWidth = Math.max(0, containerSize.width - getPreferredLabelWidth());
                dtf.fitWidth(new Dimension(newWidth, containerSize.height));
            }
            dtf.refreshLayout();
        }
    }

    // Lets the hierarchy listener refit the panel to its container.
    static void refit(TapeSizePanel panel) {
        panel.fitToWidth();
    }
}
