/*
 * A "Columns" menu with three items, one per TapeColumnMode. Each item is built from the mode
 * action that TapeActions supplies. The menu's text and icon reflect the current column mode. A
 * shared property-change listener is added to every item's action, and destroy must be called to
 * remove it.
 */
package feature.tape.ui;

import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import jhmds.settings.TapeColumnMode;

import trader.action.ActionCallback;
import trader.common.Icons;
import trader.common.tag.DateTimeTags;
import obtator.trader.common.FocusAware;

public class TapeColumnMenu extends JMenu implements FocusAware {
    private final TapeActions modeController;
    /**
     * The map is a HashMap, so its order is undefined; for that reason the items are added to the
     * menu explicitly in a fixed order below.
     */
    private Map menuItems = new HashMap();
    private final PropertyChangeListener modeListener = new ColumnModeChangeListener(this);

    public TapeColumnMenu(TapeActions tapeActions) {
        super(DateTimeTags.COLUMNS_MENU.getText());
        modeController = tapeActions;
        ActionCallback tradesMode = modeController.getColumnModeAction(TapeColumnMode.TRADES);
        // The text is set on the action before the item is built, so the item takes its label from
        // the action.
        tradesMode.setText(DateTimeTags.TRADES.getText());
        JMenuItem tradeOnlyItem = new JMenuItem(tradesMode);
        menuItems.put(TapeColumnMode.TRADES, tradeOnlyItem);
        ActionCallback tradesAndBidAsk = modeController.getColumnModeAction(TapeColumnMode.TRADES_AND_NBBO_PRICE);
        tradesAndBidAsk.setText(DateTimeTags.TRADES_AND_NBBO_PRICE.getText());
        JMenuItem tradesAndBidAskItem = new JMenuItem(tradesAndBidAsk);
        menuItems.put(TapeColumnMode.TRADES_AND_NBBO_PRICE, tradesAndBidAskItem);
        ActionCallback fullSizesAction = modeController.getColumnModeAction(TapeColumnMode.TRADES_AND_NBBO_PRICE_AND_SIZE);
        fullSizesAction.setText(DateTimeTags.TRADES_AND_NBBO_PRICE_AND_SIZE.getText());
        JMenuItem tradesAndBidAskAndSizesItem = new JMenuItem(fullSizesAction);
        menuItems.put(TapeColumnMode.TRADES_AND_NBBO_PRICE_AND_SIZE, tradesAndBidAskAndSizesItem);
        for (TapeColumnMode mode : (Set<TapeColumnMode>) menuItems.keySet()) {
            // updateLabel runs once per mode, but its result depends only on the current mode.
            updateLabel();
            JMenuItem jmenuitem = (JMenuItem) menuItems.get(mode);
            // The item starts with the action's enabled state.
            jmenuitem.setEnabled(jmenuitem.getAction().isEnabled());
            jmenuitem.getAction().addPropertyChangeListener(modeListener);
        }
        add(tradeOnlyItem);
        add(tradesAndBidAskItem);
        add(tradesAndBidAskAndSizesItem);
    }

    private void updateLabel() {
        TapeColumnMode mode = modeController.getColumnMode();
        // A null mode would throw NullPointerException at this switch.
        switch (mode) {
            case TRADES:
                // Plain trades shows the bare title with no icon.
                setIcon(null);
                setText(DateTimeTags.COLUMNS_MENU.getText());
                break;

            case TRADES_AND_NBBO_PRICE:
                // Modes that add columns show the modified mark and name the extra columns as a
                // suffix in parentheses.
                setIcon(Icons.MODIFIED_MARK.getIcon());
                setText(DateTimeTags.COLUMNS_MENU.getTextWithSuffix(" (" + DateTimeTags.NBBO_PRICE + ")"));
                break;

            case TRADES_AND_NBBO_PRICE_AND_SIZE:
                setIcon(Icons.MODIFIED_MARK.getIcon());
                setText(DateTimeTags.COLUMNS_MENU.getTextWithSuffix(" (" + DateTimeTags.NBBO_PRICE_AND_SIZE + ")"));
                break;
        }
    }

    public void destroy() {
        // This removes the same listener instance that the constructor registered on each action.
        for (TapeColumnMode mode : (Set<TapeColumnMode>) menuItems.keySet()) {
            ((JMenuItem) menuItems.get(mode)).getAction().removePropertyChangeListener(modeListener);
        }
    }

    // Lets the mode change listener refresh the menu label.
    static void refreshLabel(TapeColumnMenu menu) {
        menu.updateLabel();
    }
}
