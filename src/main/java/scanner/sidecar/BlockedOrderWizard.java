/*
 * Replaces the order wizard handler's show, update and close actions so each one only shows a
 * message that the wizard is not allowed on the scanner page, and none of them reaches the
 * inherited behavior.
 */
package scanner.sidecar;

import java.awt.Component;

import jbasket.OrderEntryHandler;

import jclient.ClientApplication;

import pelbetec.selection.OrderWizardEntry;

import jutils.Logger;

import trader.order.OrderManager;
import trader.tab.TabbedPanel;

/**
 * Overridden OrderWizard that blocks the wizard within the scanner page
 */
class BlockedOrderWizard extends OrderEntryHandler
{

    final SidecarScannerPanel owner;

    BlockedOrderWizard(SidecarScannerPanel owner, ClientApplication clientapp, OrderManager manager, TabbedPanel tabbedpanel)
    {
        // The client, order manager and tabbed panel go to the inherited handler unchanged; only
        // the three wizard entry points below differ.
        super( clientapp, manager, tabbedpanel);
        this.owner = owner;
    }

    @Override
    public void showOrderWizard(OrderWizardEntry aorderwizardentry[], Component component)
    {
        Logger.showMessage( "The Order Wizard is not allowed on the scanner page");
    }

    @Override
    public void updateOrderWizard(OrderWizardEntry aorderwizardentry[], Component component)
    {
        Logger.showMessage( "The Order Wizard is not allowed on the scanner page");
    }

    @Override
    public void onCloseOrderWizard(Component component)
    {
        Logger.showMessage( "The Order Wizard is not allowed on the scanner page");
    }
}
