/*
 * Shows a vertical jump button beside the price history chart; clicking it opens a popup menu. The
 * menu is built lazily on first use and then cached until disposePopupMenu drops it. It holds the
 * jump-to-date action, the filter action and a filter toggle. The position of the last click is
 * stored through setClickPoint, and PopupMenuActionListener reads it through the static accessors
 * to place the menu.
 */
package feature.pricehistory.ui;

import feature.pricehistory.PriceHistory;

import solleza.data.TapeFilterActionType;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import pelbetec.HotkeyPopupMenu;

import jutils.ToggleMenuItem;

import trader.action.ActionCallback;
import trader.common.tag.Tag;

import obtator.trader.common.FocusAware;

public class JumpButtonPanel extends ChartMouseHandler {
    private final static int buttonSize = 14;
    private final PriceHistory priceHistory;
    private final NavigationButton jumpButton;
    private final ActionCallback jumpAction;
    private HotkeyPopupMenu popupMenu;
    private Point clickPoint;

    public JumpButtonPanel(PriceHistory history) {
        this.priceHistory = history;
        this.jumpAction = history.getActions().getAction(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME);

        jumpButton = new NavigationButton(buttonSize);
        jumpButton.setText(Tag.DEF_JUMP_BUTTON.getText());
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // The button text runs vertically, so the panel's height is the button size plus the
        // label's pixel width plus 5. For example, a 40-pixel label gives 14 + 40 + 5 = 59 pixels
        // of height at 14 pixels of width.
        int stringLength = new JLabel(Tag.DEF_JUMP_BUTTON.getText()).getPreferredSize().width;
        Dimension preferredSize = new Dimension(buttonSize,
                                                buttonSize + stringLength + 5);
        setPreferredSize(preferredSize);
        setMaximumSize(preferredSize);
        add(jumpButton);
        jumpButton.addMouseListener(new ChartMouseAdapter(this));
        jumpButton.addActionListener(new PopupMenuActionListener(this));
    }

    /**
     * The toggle's selection is copied from the filter state only when the menu is built, which
     * happens on the first call after each disposal.
     */
    private JPopupMenu getPopupMenu() {
        if (popupMenu == null) {
            popupMenu = new HotkeyPopupMenu("Classic");
            popupMenu.add(new JMenuItem(jumpAction));
            popupMenu.add(new JMenuItem(priceHistory.getActions().getFilterAction()));
            ToggleMenuItem item = priceHistory.getActions().getToggleAction().createMenuItem();
            item.setSelected(priceHistory.getFilterState().isActive());
            popupMenu.add(item);
        }
        return popupMenu;
    }

    /**
     * The menu is released, if it supports that, and the field is cleared so the next request
     * builds a fresh one.
     */
    public void disposePopupMenu() {
        if (popupMenu instanceof FocusAware) {
            ((FocusAware) popupMenu).destroy();
        }
        popupMenu = null;
    }

    static Point setClickPoint(JumpButtonPanel panel, Point point) {
        panel.clickPoint = point;
        return point;
    }

    static JPopupMenu popupMenuOf(JumpButtonPanel panel) {
        return panel.getPopupMenu();
    }

    static Point clickPointOf(JumpButtonPanel panel) {
        return panel.clickPoint;
    }

    static NavigationButton jumpButtonOf(JumpButtonPanel panel) {
        return panel.jumpButton;
    }
}
