/*
 * An abstract row panel. From left to right it holds an arrow button, a label reading the tag text
 * plus a colon, and a wrapper panel with the center component and a second arrow button.
 * Subclasses supply the center component and two actions. The superclass constructor calls those
 * factory methods, before any subclass fields are set. Each component is built lazily on first use
 * and cached. The button in the left component comes from createRightAction, and the right
 * component's button comes from createLeftAction.
 */
package feature.tape.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.tape.navigation.TapeNavigationControl;
import trader.action.ActionCallback;
import trader.common.Icons;
import trader.common.tag.ColumnTag;
import obtator.trader.common.FocusAware;
import obtator.trader.common.traverse.ComponentTraversal;

public abstract class TapeRowPanel extends JPanel implements FocusAware {
    protected static final int gap = 2;
    private final TapeNavigationControl navigation;
    private JComponent leftComponent;
    private JComponent rightComponent;
    private JComponent centerComponent;
    private JPanel wrapperPanel;
    private final JLabel label;
    private ActionCallback leftAction;
    private ActionCallback rightAction;

    protected TapeNavigationControl getNavigation() {
        return navigation;
    }

    protected ActionCallback getLeftAction() {
        return leftAction;
    }

    /**
     * A default of 1; it serves as the left component's right border and as the last term of the
     * width sums.
     */
    protected int getTrailingGap() {
        return 1;
    }

    protected JLabel getLabel() {
        return label;
    }

    protected abstract JComponent createCenterComponent();

    protected abstract ActionCallback createLeftAction();

    protected abstract ActionCallback createRightAction();

    protected TapeRowPanel(TapeNavigationControl controller, ColumnTag tag) {
        label = new JLabel((new StringBuilder()).append(tag.getText()).append(":").toString());
        navigation = controller;
        // The actions must exist before the components are added, because the lazy getters below
        // read them.
        leftAction = createLeftAction();
        rightAction = createRightAction();
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(getLeftComponent());
        add(label);
        // A 2-pixel right border separates the label from the wrapper; the width sum counts this
        // as a literal 2.
        label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 2));
        add(getWrapperPanel());
        setOpaque(false);
        putClientProperty("IgnoreDeepBg", Boolean.TRUE);
    }

    public void destroy() {
        // Only a center component that implements FocusAware is destroyed; the arrow buttons are
        // not touched.
        JComponent centerComponent;
        if (!((centerComponent = this.centerComponent) instanceof FocusAware))
            return;
        ((FocusAware) centerComponent).destroy();
    }

    protected int getPreferredLabelWidth() {
        // Example: left 20, label 40, right 18 and a trailing gap of 1 give 20 + 40 + 2 + 18 + 2 +
        // 1 = 83.
        return getLeftComponent().getPreferredSize().width + label.getPreferredSize().width + 2 + getRightComponent().getPreferredSize().width + 2 + getTrailingGap();
    }

    protected JPanel createWrapperPanel() {
        // The wrapper holds the center component followed by the right component, on white with a
        // 1-pixel gray border.
        JPanel jpanel = new JPanel();
        jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.LINE_AXIS));
        jpanel.add(getCenterComponent());
        jpanel.add(getRightComponent());
        jpanel.setOpaque(true);
        jpanel.setBackground(Color.WHITE);
        jpanel.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
        return jpanel;
    }

    private Component getWrapperPanel() {
        JPanel result;
        if ((result = wrapperPanel) == null)
            wrapperPanel = result = createWrapperPanel();
        return result;
    }

    protected JComponent getRightComponent() {
        JComponent result;
        if ((result = rightComponent) == null) {
            // The action's text becomes the tooltip and is then cleared, so the button shows only
            // the trailing arrow icon.
            String tooltip = leftAction.getText();
            leftAction.setText(null);
            leftAction.setIcon(Icons.TRAILING_ARROW.getIcon());
            rightComponent = result = leftAction.createButton();
            result.setToolTipText(tooltip);
        }
        return result;
    }

    protected JComponent getLeftComponent() {
        JComponent result;
        if ((result = leftComponent) == null) {
            // Same pattern with the leading arrow. The button sits East in a transparent
            // BorderLayout panel with a 1-pixel top border and a right border of the trailing gap.
            String tooltip = rightAction.getText();
            rightAction.setText(null);
            rightAction.setIcon(Icons.LEADING_ARROW.getIcon());
            JComponent leftButton = rightAction.createButton();
            leftButton.setToolTipText(tooltip);
            leftComponent = new JPanel(new BorderLayout());
            leftComponent.setOpaque(false);
            leftComponent.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, getTrailingGap()));
            leftComponent.add(leftButton, "East");
            result = leftComponent;
        }
        return result;
    }

    protected JComponent getCenterComponent() {
        JComponent result;
        if ((result = centerComponent) == null)
            centerComponent = result = createCenterComponent();
        return result;
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        // The fields may still be null when setFont is called during superclass construction,
        // hence the null checks.
        if (centerComponent != null)
            centerComponent.setFont(font);
        if (label != null)
            label.setFont(font);
    }

    public void traverse() {
        // Walks this panel's component tree with a FocusFirstTextComponentVisitor.
        ComponentTraversal.create(new FocusFirstTextComponentVisitor(this), this).start();
    }
}
