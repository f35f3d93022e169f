/*
 * Builds and drives the buttons of an embedded order ticket: buy and sell buttons with
 * accept/reject popups, buy and sell toggles that choose a side key, a transmit button, and a
 * close layout for one-sided orders. The chosen side is kept in quantityKey as '0', '1' or '2';
 * refreshState and the two toggle handlers set it, and getQuantityKey reads it. Package listener
 * and action classes call in through the static forward methods, which lead to transmitOrder,
 * acceptOrder and rejectOrder; each of these runs validateKey first and stops when it fails.
 * Controller events reach refreshState through ticketListener, which destroy detaches.
 */
package trader.permticket.embed;

import norrivio.Attributes;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.EmptyBorder;

import jclient.ClientApplication;
import jclient.Order;

import jfix.FixOrderState;

import pelbetec.HotkeyManager;

import veldaren.ColoredButton;
import veldaren.TradeToggleButton;

import jutils.ColorUtils;
import jutils.Logger;

import trader.common.Colors;
import trader.common.tag.DateTimeTags;
import trader.order.OrderManager;
import trader.order.OrderTypes;
import trader.order.TransmitListener;
import trader.order.confirm.OrderConfirm;
import trader.order.entry.OrderDialog;

import obtator.jutils.DebugFlags;

import obtator.trader.common.FocusAware;

/**
 * Buy, sell and transmit buttons of an embedded order ticket.
 */
public class PermTicketPanel implements FocusAware
{

    /**
     * Returns the panel holding the sell button.
     */
    public JComponent getPanel() {

        // bidPanel holds only sellButton; buy, cancel, spacer and close buttons all go into
        // outerPanel.
        return bidPanel;
    }

    /**
     * Returns the panel holding the buy, one-sided sell and close buttons.
     */
    public JComponent getButtonPanel() {
        return outerPanel;
    }

    /**
     * Returns the buy button.
     */
    public JComponent getBuyButton() {

        return buyToggle;
    }

    /**
     * Returns the sell button.
     */
    public JComponent getSellButton() {

        return sellToggle;
    }

    /**
     * Returns the action button.
     */
    public JComponent getActionButton() {

        return actionButton;
    }

    /**
     * Returns the session.
     */
    private ClientApplication getSession() {

        // Fetched on every call, since the panel keeps no session reference of its own.
        return ClientApplication.getInstance();
    }

    /**
     * Returns the order manager.
     */
    private OrderManager getOrderManager() {

        return getSession().getOrderManager();
    }

    /**
     * Ctor
     */
    public PermTicketPanel( PermTicketController controller ) {

        // The controller's static flags value is read once per call; the behaviour described in
        // this class's comments is the path taken when it is zero.
        int flag = PermTicketController.flags;

        // The listeners, toggles and menu items used below were already created by the instance
        // initializer at the end of the class, which Java runs before this constructor body, so
        // they are non-null here.
        owner = controller;

        buyButton = new ColoredButton(
            DateTimeTags.BUY, Color.BLUE, Color.WHITE, 4, null
        );
        sellButton = new ColoredButton(
            DateTimeTags.SELL, ColorUtils.SELL_COLOR, Color.WHITE, 2, null
        );
        // cancelButton is a second sell button that uses the buy button's last argument 4. It
        // shares sellKeyListener and sellMenu, and refreshState shows it in place of sellButton
        // for one-sided orders.
        cancelButton = new ColoredButton(
            DateTimeTags.SELL, ColorUtils.SELL_COLOR, Color.WHITE, 4, null
        );

        buyButton.addListener( buyKeyListener );
        sellButton.addListener( sellKeyListener );
        cancelButton.addListener( sellKeyListener );

        // The buy popup lists a reject entry, which rejects with side key '1', followed by an
        // accept entry, which accepts with '1'.
        buyMenu.add( cancelBuyItem );
        buyMenu.add( buyMenuItem );

        HotkeyManager.register( buyMenu, "Classic" );
        buyButton.setPopupMenu( buyMenu );

        sellMenu.add( cancelSellItem );
        sellMenu.add( sellMenuItem );

        HotkeyManager.register( sellMenu, "Classic" );
        sellButton.setPopupMenu( sellMenu );
        cancelButton.setPopupMenu( sellMenu );

        sellToggle.setColors( new Color( 80, 0, 0 ), ColorUtils.SELL_COLOR );
        buyToggle.setColors( new Color( 0, 0, 60 ), Color.BLUE );

        buyToggle.setAlignment( 4 );
        sellToggle.setAlignment( 2 );

        buyToggle.putClientProperty( "TALLEST_BUTTON", Boolean.TRUE );
        sellToggle.putClientProperty( "TALLEST_BUTTON", Boolean.TRUE );

        actionButton = new ColoredButton(
            DateTimeTags.TRANSMIT, Color.BLUE, Color.WHITE, 4, null, 5
        );

        actionButton.addListener( actionListener );
        actionButton.getButton().putClientProperty( "TALLEST_BUTTON", Boolean.TRUE );

        // Must run after actionButton is assigned, because it reads that button's current insets.
        applyButtonBorder();

        // The action popup's first entry rejects with the key from getQuantityKey and does nothing
        // when that key is '0'.
        actionMenu.add( sellActionItem );
        actionMenu.add( buyActionItem );

        HotkeyManager.register( actionMenu, "Classic" );
        actionButton.setPopupMenu( actionMenu );

        closeButton = new ColoredButton(
            DateTimeTags.CLOSE, ColorUtils.CLOSE_COLOR, Color.WHITE, -1, null, 3
        );

        closeButton.addListener( new CloseListener ( this ) );

        bidPanel.setOpaque( false );
        outerPanel.setOpaque( false );

        bidPanel.add( sellButton );
        outerPanel.add( buyButton );
        outerPanel.add( cancelButton );
        outerPanel.add( spacer );
        outerPanel.add( closeButton );

        // These three start hidden; refreshState shows them only for an allowed, ready order on
        // which oneSidedAction is true.
        cancelButton.setVisible( false );
        spacer.setVisible( false );
        closeButton.setVisible( false );

        // The first state is set directly, before ticketListener is registered; after that,
        // controller events trigger each refresh.
        refreshState();
        owner.addListener( ticketListener );

        if( flag != 0 )
            DebugFlags.enabled = !DebugFlags.enabled;
    }

    /**
     * Keeps the horizontal insets of the action button and shrinks the vertical ones.
     */
    private void applyButtonBorder() {

        int flag = PermTicketController.flags;

        // With flags at zero, a button that reports no insets gets an empty border of 1 at the top
        // and bottom and 0 at the sides. Otherwise the side insets are kept and the top and bottom
        // become 1; for example, insets (6, 12, 6, 12) become an empty border (1, 12, 1, 12).
        Insets insets = actionButton.getButton().getInsets();

        if( flag == 0 )
        {
            if( insets == null ) {
                actionButton.getButton().setBorder(
                    BorderFactory.createEmptyBorder( 1, 0, 1, 0 )
                );

                return;
            }

            actionButton.getButton().setBorder(
                new EmptyBorder( 1, insets.left, 1, insets.right )
            );
        }

        if( flag == 0 )
            return;

        actionButton.getButton().setBorder(
            BorderFactory.createEmptyBorder( 1, 0, 1, 0 )
        );
    }

    /**
     * Enables the transmit button only while an enabled toggle button is selected.
     */
    public void updateActionEnabled() {

        int flag = PermTicketController.flags;

        // With flags at zero the result is (buy enabled and checked) or (sell enabled and
        // checked). For example, buy enabled but unchecked with sell enabled and checked gives
        // true, and two disabled toggles give false even when one is checked.
        boolean enabled = buyToggle.isEnabled();

        if( flag == 0 )
        {
            if( enabled )
            {

                enabled = buyToggle.isChecked();

                if( flag != 0 ) {
                    actionButton.setEnabled( enabled );

                    return;
                }

                if( enabled ) {

                    enabled = true;
                    actionButton.setEnabled( enabled );

                    return;
                }
            }

            enabled = sellToggle.isEnabled();
        }

        // This is now valid for the sell side.
        if( flag == 0 )
        {
            if( !enabled ) {

                enabled = false;
                actionButton.setEnabled( enabled );

                return;
            }

            enabled = sellToggle.isChecked();
        }

        if( flag == 0 ) {
            if( enabled ) {

                enabled = true;
            } else
                enabled = false;
        }

        actionButton.setEnabled( enabled );
    }

    /**
     * Removes listeners.
     */
    public void destroy() {

        // Detaching ticketListener stops controller events from refreshing a panel that is being
        // discarded.
        owner.removeListener( ticketListener );

        buyButton.removeListener( buyKeyListener );
        sellButton.removeListener( sellKeyListener );
    }

    /**
     * Updates the display of the ticket
     */
    private void refreshState() {

        // With flags at zero there are three outcomes. A ticket that is not allowed or not ready
        // falls through to the end. A ready one-sided ticket gets the close layout and returns. A
        // ready two-sided ticket keeps the default layout and picks its side from the order's
        // state, timestamp and side.
        int flag = PermTicketController.flags;

        PermTicketPanel panel = this;

        // A ticket that is not allowed or not ready has all of its buttons disabled.
        if( flag == 0 )
        {
            if( panel.owner.isAllowed() )
            {
                panel = this;

                if( flag != 0 ) {
                    panel.actionButton.setEnabled( false );

                    return;
                }

                if( panel.owner.isReady() )
                {
                    Order order = owner.getOrder();

                    boolean oneSided = owner.oneSidedAction();

                    // Leaving 'done' goes straight to the return, skipping the state-N check at
                    // its end; the one-sided path leaves this way.
                    done:
                    {
                        Order current;

                        stateCheck:
                        {
                            if( flag == 0 )
                            {
                                if( oneSided ) {

                                    // Only the sides that the order allows are shown.
                                    boolean buyAllowed = order.hasBuySide();
                                    boolean sellAllowed = order.hasSellSide();

                                    // In the one-sided layout cancelButton stands in for
                                    // sellButton, so each side's button is shown and enabled only
                                    // when the order has that side.
                                    buyButton.setEnabled( buyAllowed );
                                    cancelButton.setEnabled( sellAllowed );

                                    buyButton.setVisible( buyAllowed );
                                    sellButton.setVisible( false );
                                    cancelButton.setVisible( sellAllowed );

                                    spacer.setVisible( true );
                                    closeButton.setVisible( true );

                                    buyToggle.setEnabled( true );
                                    sellToggle.setEnabled( true );

                                    // '1' for buy, '2' for sell, '0' for neither.
                                    int key = order.hasBuySide() ? 1 : 0;

                                    // Buy wins when the order has both sides: a buy side gives 49
                                    // ('1'), otherwise a sell side gives 50 ('2'), and neither
                                    // gives 48 ('0').
                                    keySelected:
                                    {
                                        if( flag == 0 ) {
                                            if( key != 0 ) {
                                                key = 49;
                                                break keySelected;
                                            }

                                            key = order.hasSellSide() ? 1 : 0;
                                        }

                                        if( flag == 0 )
                                            key = key != 0 ? 50 : 48;
                                    }

                                    quantityKey = (char) key;

                                    buyToggle.setChecked( buyAllowed );
                                    sellToggle.setChecked( sellAllowed );

                                    // The net result is buyAllowed or sellAllowed. A sell-only
                                    // order enables transmit, and an order with neither side
                                    // disables it.
                                    boolean enabled = buyAllowed;

                                    if( flag == 0 ) {
                                        if( !enabled ) {
                                            enabled = sellAllowed;

                                            if( flag == 0 ) {
                                                if( !enabled )
                                                    enabled = false;
                                                else
                                                    enabled = true;
                                            }
                                        } else
                                            enabled = true;
                                    }

                                    actionButton.setEnabled( enabled );
                                    // The colour follows the buy toggle whenever the order has a
                                    // buy side, even when it also has a sell side.
                                    actionButton.setColor(
                                        order.hasBuySide() ? buyToggle.getBackground() : sellToggle.getBackground()
                                    );

                                    if( flag == 0 )
                                        break done;
                                }

                                // Two-sided path: restore the normal visibility before deciding
                                // what is enabled and selected.
                                showDefaultButtons();

                                current = order;

                                if( flag != 0 )
                                    break stateCheck;

                                // From here the variable holds isReadOnly. A read-only order skips
                                // sideCheck and leaves its buttons' enabled states as they were;
                                // only the state check below still applies to it.
                                oneSided = current.isReadOnly();
                            }

                            sideCheck:
                            {
                                if( !oneSided ) {

                                    // Both sides are enabled only while the order is new.
                                    int isNew = order.getState() == FixOrderState.N ? 1 : 0;
                                    int isNewCopy = isNew;

                                    // All four follow the same isNew value, so in the two-sided
                                    // layout both sides are usable or neither is.
                                    buyButton.setEnabled( isNew != 0 );
                                    sellButton.setEnabled( isNewCopy != 0 );

                                    buyToggle.setEnabled( isNew != 0 );
                                    sellToggle.setEnabled( isNewCopy != 0 );

                                    long timestamp = order.getTimestamp();

                                    int selectBuy = 0;

                                    char side = order.getSide();

                                    // The side is reduced to a 0/1 sell flag: only '2' counts as
                                    // sell, and '1' or any other character counts as not sell.
                                    if( flag == 0 )
                                        side = side == '2' ? '\001' : '\000';

                                    char isSell = side;

                                    // lastTimestamp starts at Long.MAX_VALUE, so the first refresh
                                    // of almost any order counts as a change.
                                    long last = lastTimestamp;

                                    int cmp = timestamp < last ? -1 :
                                        timestamp == last ? 0 : 1;

                                    // A changed order selects its own side; otherwise a stale key is cleared.
                                    select:
                                    {
                                        // With flags at zero, cmp leaves this block as 1 only when
                                        // the timestamp changed and the side is not sell; every
                                        // other case leaves 0. When the timestamp is unchanged and
                                        // the order is not new, a quantityKey of '1' is cleared in
                                        // the first step and a '2' in the second.
                                        if( flag == 0 ) {
                                            if( cmp != 0 ) {

                                                lastTimestamp = timestamp;

                                                cmp = isSell;

                                                if( flag != 0 )
                                                    break select;

                                                if( cmp != 0 ) {
                                                    cmp = selectBuy;
                                                    break select;
                                                }

                                                selectBuy = 1;

                                                if( flag == 0 ) {
                                                    cmp = selectBuy;
                                                    break select;
                                                }
                                            }

                                            cmp = isNew;
                                        }

                                        if( flag == 0 ) {
                                            if( cmp == 0 ) {

                                                cmp = quantityKey;

                                                if( flag == 0 ) {
                                                    if( cmp == 49 ) {

                                                        quantityKey = '0';

                                                        if( flag == 0 ) {
                                                            cmp = selectBuy;
                                                            break select;
                                                        }
                                                    }

                                                    cmp = isNewCopy;
                                                }
                                            }
                                            else
                                                cmp = isNewCopy;
                                        }

                                        if( flag == 0 ) {
                                            if( cmp == 0 ) {

                                                cmp = quantityKey;

                                                if( flag == 0 ) {
                                                    if( cmp == 50 ) {

                                                        quantityKey = '0';
                                                    }

                                                    cmp = selectBuy;
                                                }
                                            }
                                            else
                                                cmp = selectBuy;
                                        }
                                    }

                                    PermTicketPanel target;

                                    colour:
                                    {
                                        sell:
                                        {
                                            buy:
                                            {
                                                // cmp 1 selects buy. Otherwise the sell flag
                                                // decides: a sell order selects sell even without a
                                                // timestamp change, restoring a key just cleared. A
                                                // non-sell order with no change keeps its toggles.
                                                // For example, a new buy order seen with a fresh
                                                // timestamp sets '1' and checks buy, and a repeat
                                                // refresh with the same timestamp leaves it as is.
                                                if( flag == 0 ) {
                                                    if( cmp != 0 ) {

                                                        quantityKey = '1';

                                                        buyToggle.setChecked( true );
                                                        sellToggle.setChecked( false );

                                                        if( flag == 0 )
                                                            break buy;
                                                    }

                                                    cmp = isSell;
                                                }

                                                if( flag != 0 )
                                                    break sell;

                                                if( cmp != 0 ) {

                                                    quantityKey = '2';

                                                    buyToggle.setChecked( false );
                                                    sellToggle.setChecked( true );
                                                }
                                            }

                                            // Runs after the toggles are settled, because it reads
                                            // their enabled and checked states.
                                            updateActionEnabled();

                                            target = this;

                                            if( flag != 0 )
                                                break colour;

                                            // The colour is updated only while actionMenu is
                                            // enabled; otherwise the transmit button keeps its
                                            // previous colour.
                                            cmp = target.actionMenu.isEnabled() ? 1 : 0;
                                        }

                                        if( cmp == 0 )
                                            break sideCheck;

                                        target = this;
                                    }

                                    ColoredButton button = target.actionButton;
                                    TradeToggleButton toggle = buyToggle;
                                    Color background;

                                    // The colour comes from the buy toggle when it is checked, and
                                    // from the sell toggle in every other case, including when
                                    // neither is checked.
                                    if( flag == 0 ) {
                                        if( toggle.isChecked() ) {
                                            background = buyToggle.getBackground();
                                        } else {
                                            toggle = sellToggle;
                                            background = toggle.getBackground();
                                        }
                                    } else {
                                        background = toggle.getBackground();
                                    }

                                    button.setColor( background );
                                }
                            }

                            current = order;
                        }

                        // For an order no longer in state N, the toggles are made to mirror the
                        // sides the order has, overriding the selection made above.
                        if( current.getState() != FixOrderState.N ) {
                            buyToggle.setChecked( order.hasBuySide() );
                            sellToggle.setChecked( order.hasSellSide() );
                        }
                    }

                    if( flag == 0 )
                        return;
                }
            }

            // Reached with flags at zero only for a ticket that is not allowed or not ready:
            // default visibility, both toggles and the buy and sell buttons disabled, and transmit
            // disabled last.
            showDefaultButtons();

            buyToggle.setEnabled( false );
            sellToggle.setEnabled( false );

            buyButton.setEnabled( false );
            sellButton.setEnabled( false );

            panel = this;
        }

        panel.actionButton.setEnabled( false );
    }

    /**
     * Restores the default ticket visibility flags.
     */
    private void showDefaultButtons() {

        // Undoes the one-sided layout by visibility alone; enabled states are left to the caller.
        cancelButton.setVisible( false );
        spacer.setVisible( false );
        closeButton.setVisible( false );

        buyButton.setVisible( true );
        sellButton.setVisible( true );
    }

    /**
     * Returns the side key: the selected one while the order is new, otherwise the order's own.
     */
    public char getQuantityKey() {

        int flag = PermTicketController.flags;

        // With flags at zero, a new order (state N) returns the side picked on the toggles, and
        // any other order returns order.getSide(). A '0' result logs a warning against the
        // transmit button but is still returned, so callers such as CurrentKeyAction must check
        // for it.
        Order order = owner.getOrder();

        char key;

        if( flag == 0 ) {
            if( order.getState() == FixOrderState.N ) {
                key = quantityKey;

                if( flag != 0 ) {
                    order = owner.getOrder();
                    key = order.getSide();
                }
            }
            else {

                order = owner.getOrder();
                key = order.getSide();
            }
        } else {
            key = order.getSide();
        }

        char result = key;

        if( flag == 0 )
        {

            // Without a side nothing can be sent, so a message is shown.
            if( result == '0' ) {
                Logger.warn( actionButton, DateTimeTags.NO_SIDE.getText() );
            }

            result = key;
        }

        return result;
    }

    /**
     * Selects the buy side.
     */
    private void onToggleBuy() {

        int flag = PermTicketController.flags;

        // With flags at zero, a buy toggle that already reads as checked is left alone. Otherwise
        // buy becomes checked, sell is unchecked, quantityKey becomes '1', and the transmit button
        // takes the buy colour and is enabled.
        boolean checked = this.buyToggle.isChecked();

        boolean oneSided = checked;

        TradeToggleButton toggle;

        toggled:
        {
            PermTicketPanel panel;

            if( flag == 0 )
            {
                if( oneSided ) {

                    return;
                }

                panel = this;

                if( flag != 0 ) {
                    toggle = panel.buyToggle;

                    break toggled;
                }

                oneSided = panel.owner.oneSidedAction();
            }

            // For a one-sided order without a buy side, controller.refresh() runs first, and the
            // buy toggle is still checked afterwards.
            if( oneSided )
            {
                PermTicketController controller = owner;

                if( flag == 0 ) {
                    if( controller.getOrder().hasBuySide() )
                    {
                        toggle = this.buyToggle;

                        if( flag == 0 ) {
                            if( toggle.isChecked() ) {
                                controller = owner;
                                controller.refresh();
                            }

                            panel = this;
                            toggle = panel.buyToggle;
                        }
                    }
                    else {

                        controller = owner;
                        controller.refresh();

                        panel = this;
                        toggle = panel.buyToggle;
                    }
                }
                else {

                    controller.refresh();

                    panel = this;
                    toggle = panel.buyToggle;
                }
            }
            else {

                panel = this;
                toggle = panel.buyToggle;
            }
        }

        boolean selected = checked;

        if( flag == 0 )
            selected = !selected;

        toggle.setChecked( selected );

        sellToggle.setChecked( false );

        // The key and transmit state are read back from the toggle itself, so they match what the
        // button actually holds after setChecked.
        int key = this.buyToggle.isChecked() ? 1 : 0;

        if( flag == 0 )
            key = key != 0 ? 49 : 48;

        quantityKey = (char) key;

        actionButton.setColor( this.buyToggle.getBackground() );
        actionButton.setEnabled( this.buyToggle.isChecked() );
    }

    /**
     * Selects the sell side.
     */
    private void onToggleSell() {

        int flag = PermTicketController.flags;

        // The sell mirror of onToggleBuy. An unchecked sell toggle becomes checked, buy is
        // unchecked, quantityKey becomes '2', and transmit takes the sell colour; a one-sided
        // order without a sell side first asks the controller to refresh.
        boolean checked = this.sellToggle.isChecked();

        boolean oneSided = checked;

        TradeToggleButton toggle;

        toggled:
        {
            PermTicketPanel panel;

            if( flag == 0 )
            {
                if( oneSided ) {

                    return;
                }

                panel = this;

                if( flag != 0 ) {
                    toggle = panel.sellToggle;

                    break toggled;
                }

                oneSided = panel.owner.oneSidedAction();
            }

            if( oneSided )
            {
                PermTicketController controller = owner;

                if( flag == 0 ) {
                    if( controller.getOrder().hasSellSide() )
                    {
                        toggle = this.sellToggle;

                        if( flag == 0 ) {
                            if( toggle.isChecked() ) {
                                controller = owner;
                                controller.refresh();
                            }

                            panel = this;
                            toggle = panel.sellToggle;
                        }
                    }
                    else {

                        controller = owner;
                        controller.refresh();

                        panel = this;
                        toggle = panel.sellToggle;
                    }
                }
                else {

                    controller.refresh();

                    panel = this;
                    toggle = panel.sellToggle;
                }
            }
            else {

                panel = this;
                toggle = panel.sellToggle;
            }
        }

        boolean selected = checked;

        if( flag == 0 )
            selected = !selected;

        toggle.setChecked( selected );

        buyToggle.setChecked( false );

        int key = this.sellToggle.isChecked() ? 1 : 0;

        if( flag == 0 )
            key = key != 0 ? 50 : 48;

        quantityKey = (char) key;

        actionButton.setColor( this.sellToggle.getBackground() );
        actionButton.setEnabled( this.sellToggle.isChecked() );
    }

    /**
     * Transmits the order with the given side key.
     */
    private void transmitOrder( char key ) {

        int flag = PermTicketController.flags;

        // validateKey also writes the side and account into a new order, so it has to run before
        // the order is transmitted.
        boolean valid = validateKey( key );

        PermTicketPanel panel;

        if( flag == 0 )
        {
            if( !valid ) {
                return;
            }

            // Fired only for a valid order, and before either transmit route is chosen.
            owner.fire( PersistentOrderTicketEvent.Type.ORDER_BEING_TRANSMITTED );

            panel = this;

            if( flag != 0 ) {
                panel.getOrderManager().transmit( owner.getOrder(), dialogListener );

                return;
            }

            // From here valid means "use the dialog". With a dialog, the order goes to it with
            // TRANSMIT and the method returns; without one, it is sent directly to the order
            // manager along with dialogListener.
            valid = panel.owner.getOrderDialogs().useDialog();
        }

        if( valid )
        {
            owner.getOrderDialogs().getDialog().perform( owner.getOrder(), OrderDialog.Action.TRANSMIT );

            if( flag == 0 )
                return;
        }

        panel = this;

        panel.getOrderManager().transmit( owner.getOrder(), dialogListener );
    }

    /**
     * Accepts the order with the given side key.
     */
    private void acceptOrder( char key ) {

        int flag = PermTicketController.flags;

        boolean valid = validateKey( key );

        PermTicketPanel panel;

        if( flag == 0 )
        {
            if( !valid ) {
                return;
            }

            // The order's quantity is recorded with the size tracker before any dialog or status
            // change.
            getOrderManager().getSizeTracker().record(
                owner.getOrder(), owner.getOrder().getQuantity()
            );

            panel = this;

            if( flag != 0 ) {
                panel.getOrderManager().setStatus( owner.getOrder(), OrderTypes.ACCEPTED );

                return;
            }

            valid = panel.owner.getOrderDialogs().useDialog();
        }

        // Unlike transmitOrder, the dialog does not end the method: the status becomes ACCEPTED
        // whether or not the dialog ran. The dialog is skipped when dialogs are off or the type
        // code equals OrderTypes.SKIP_CONFIRM.
        if( valid && !OrderTypes.SKIP_CONFIRM.equals( owner.getOrder().getTypeCode() ) )
            owner.getOrderDialogs().getDialog().perform( owner.getOrder(), OrderDialog.Action.ACCEPT );

        panel = this;

        panel.getOrderManager().setStatus(
            owner.getOrder(), OrderTypes.ACCEPTED
        );
    }

    /**
     * Rejects the order with the given side key.
     */
    private void rejectOrder( char key ) {

        int flag = PermTicketController.flags;

        boolean valid = validateKey( key );

        PermTicketPanel panel;

        if( flag == 0 )
        {
            if( !valid ) {
                return;
            }

            panel = this;

            if( flag != 0 ) {
                panel.getOrderManager().reject( owner.getOrder() );

                return;
            }

            valid = panel.owner.getOrderDialogs().useDialog();
        }

        // When a confirmation is shown, the method returns without calling the order manager's
        // reject. Without dialogs, or for SKIP_CONFIRM orders, the order manager rejects the order
        // at once.
        if( valid && !OrderTypes.SKIP_CONFIRM.equals( owner.getOrder().getTypeCode() ) )
        {
            OrderConfirm.confirm(
                owner.getFrame(), owner.getOrder(), new ConfirmListener( this )
            );

            if( flag == 0 )
                return;
        }

        panel = this;

        panel.getOrderManager().reject( owner.getOrder() );
    }

    /**
     * Applies the side key to a new order and validates the order.
     */
    private boolean validateKey( char key ) {

        int flag = PermTicketController.flags;

        PermTicketPanel panel = this;

        int result;

        // With flags at zero, a new order (state N) takes the given side key and the session's
        // account before validation, while orders in other states are validated unchanged. A false
        // verdict from the validator stops transmit, accept and reject.
        if( flag == 0 )
        {
            if( panel.owner.getOrder().getState() == FixOrderState.N )
            {
                owner.getOrder().setSide( key );
                owner.getOrder().setAccount( getSession().getAccount() );

                panel = this;

                if( flag != 0 ) {
                    result = panel.getOrderManager().getValidator().validate( owner.getOrder() ) ? 1 : 0;
                }
                else if( panel.owner.getAttributes() != null )
                {
                    Attributes attributes = owner.getAttributes();

                    long display = attributes.getDisplayQuantity();

                    // Only a positive ticket display quantity is considered; zero or a negative
                    // value leaves the order's display quantity alone.
                    result = display < 0L ? -1 : display == 0L ? 0 : 1;

                    if( flag == 0 )
                    {
                        if( result > 0 )
                        {
                            // The display quantity is copied only when the order has none yet.
                            long orderDisplay = owner.getOrder().getAttributes().getDisplayQuantity();

                            // For example, a ticket display of 100 with an order display of 0
                            // gives the order 100, while an order display of 50 or -1 keeps its
                            // own value.
                            result = orderDisplay < 0L ? -1 :
                                orderDisplay == 0L ? 0 : 1;

                            if( flag == 0 ) {
                                if( result == 0 )
                                    owner.getOrder().getAttributes().setDisplayQuantity( attributes.getDisplayQuantity() );

                                panel = this;
                                result = panel.getOrderManager().getValidator().validate( owner.getOrder() ) ? 1 : 0;
                            }
                        }
                        else {

                            panel = this;
                            result = panel.getOrderManager().getValidator().validate( owner.getOrder() ) ? 1 : 0;
                        }
                    }
                }
                else {

                    panel = this;
                    result = panel.getOrderManager().getValidator().validate( owner.getOrder() ) ? 1 : 0;
                }
            }
            else {

                panel = this;
                result = panel.getOrderManager().getValidator().validate( owner.getOrder() ) ? 1 : 0;
            }
        }
        else {

            result = panel.getOrderManager().getValidator().validate( owner.getOrder() ) ? 1 : 0;
        }

        if( flag == 0 ) {
            if( result == 0 )
                return false;

            result = 1;
        }

        return result != 0;
    }

    /**
     * Static entry points for the package's listener and action classes, which cannot reach this
     * class's private methods: forwardKey transmits, forwardAccept accepts, forwardReject rejects,
     * and forwardRefresh recomputes the buttons.
     */
    static void forwardKey( PermTicketPanel panel, char key ) {

        panel.transmitOrder( key );
    }

    static void forwardToggleBuy( PermTicketPanel panel ) {

        panel.onToggleBuy();
    }

    static void forwardToggleSell( PermTicketPanel panel ) {

        panel.onToggleSell();
    }

    static TradeToggleButton buyToggleOf( PermTicketPanel panel ) {

        return panel.buyToggle;
    }

    static void forwardAccept( PermTicketPanel panel, char key ) {

        panel.acceptOrder( key );
    }

    static void forwardReject( PermTicketPanel panel, char key ) {

        panel.rejectOrder( key );
    }

    static void forwardRefresh( PermTicketPanel panel ) {

        panel.refreshState();
    }

    static PermTicketController ownerOf( PermTicketPanel panel ) {

        return panel.owner;
    }

    /**
     * Currently selected side key: '0' none, '1' buy, '2' sell.
     */
    private char quantityKey = '0';

    /**
     * Timestamp of the order at the last refresh.
     */
    private long lastTimestamp = Long.MAX_VALUE;

    /**
     * Write-once objects.
     */
    private final ActionListener buyKeyListener;
    /**
     * Shared by sellButton and cancelButton.
     */
    private final ActionListener sellKeyListener;
    /**
     * Attached to actionButton in the constructor.
     */
    private final ActionListener actionListener;

    /**
     * Buttons for this ticket.
     */
    private final ColoredButton buyButton;
    private final ColoredButton sellButton;
    private final ColoredButton cancelButton;

    /**
     * Popup menus of the buy and sell buttons.
     */
    private final JPopupMenu buyMenu = new JPopupMenu();
    /**
     * sellMenu is shared by sellButton and cancelButton.
     */
    private final JPopupMenu sellMenu = new JPopupMenu();

    private final ColoredButton closeButton;
    /**
     * Popup of the transmit button: a reject entry that uses the current side key, then an accept
     * entry.
     */
    private final JPopupMenu actionMenu = new JPopupMenu();

    /**
     * Write-once toggles and action button.
     */
    private final TradeToggleButton buyToggle;
    /**
     * Created as a ToggleSellButton, while buyToggle is a SuppressFocusButton.
     */
    private final TradeToggleButton sellToggle;
    private final ColoredButton actionButton;

    /**
     * Contextual menu commands for the buy, sell and action menus
     */
    private final JMenuItem buyMenuItem;
    private final JMenuItem cancelBuyItem;
    private final JMenuItem sellMenuItem;
    private final JMenuItem cancelSellItem;
    private final JMenuItem sellActionItem;
    private final JMenuItem buyActionItem;

    /**
     * Write-once objects
     */
    private final JComponent spacer;
    private final JPanel bidPanel;
    private final JPanel outerPanel;

    /**
     * Write-once listeners.
     */
    private final PermTicketController owner;
    /**
     * Registered on the controller in the constructor and removed in destroy; it refreshes this
     * panel on some controller events.
     */
    private final WintabListener ticketListener;
    /**
     * Passed to the order manager on each direct transmit.
     */
    private final TransmitListener dialogListener;

    {

        // Each listener and action created here is given this panel as its owner.
        buyKeyListener = new BuyKeyListener( this );
        sellKeyListener = new SellKeyListener( this );
        actionListener = new ActionKeyListener( this );

        // Each toggle's action routes clicks to onToggleBuy or onToggleSell through the static
        // forward methods.
        buyToggle = new SuppressFocusButton( this, new ToggleBuyAction( this, DateTimeTags.BUY.getText() ) );
        sellToggle = new ToggleSellButton( this, new ToggleSellAction( this, DateTimeTags.SELL.getText() ) );

        buyMenuItem = new JMenuItem( new BuyKeyAction( this, DateTimeTags.ACCEPT.getText() ) );
        cancelBuyItem = new JMenuItem( new SellKeyAction( this, DateTimeTags.REJECT.getText() ) );

        sellMenuItem = new JMenuItem( new SellMenuAction( this, DateTimeTags.ACCEPT.getText() ) );
        cancelSellItem = new JMenuItem( new CancelSellAction( this, DateTimeTags.REJECT.getText() ) );

        buyActionItem = new JMenuItem( new BuyActionAction( this, DateTimeTags.ACCEPT.getText() ) );
        // The action popup's reject entry takes its side from getQuantityKey rather than from a
        // fixed key.
        sellActionItem = new JMenuItem( new CurrentKeyAction( this, DateTimeTags.REJECT.getText() ) );

        ticketListener = new WintabEventHandler( this );

        dialogListener = new DialogListener( this );

        spacer = Colors.createHorizontalSpacer( 3 );

        bidPanel = Colors.createBoxPanel( 2 );
        outerPanel = Colors.createBoxPanel( 2 );
    }

    private static final int buttonGap = 4;
}
