/*
 * Swing panel that serves as a wintab's tab panel, passing selection, hotkey, action and contract
 * requests to the context it takes from its host. The context supplies the transfer handler, the
 * selection provider and, when it provides one, the action set. A selected contract reaches the
 * model only when the model is a WintabModel.
 */
package veldaren.wintab;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;

import jclient.ErrorCodes;

import pelbetec.HotkeyTarget;
import pelbetec.selection.ApplyFiltersTask;
import pelbetec.selection.SelectionProvider;

import jutils.Logger;

import trader.action.ActionContext;
import trader.action.ActionSet;
import trader.action.ActionSetProvider;
import trader.common.hotkey.HotkeyHandler;
import trader.permticket.embed.ContractReceiver;
import trader.tab.TabPanel;
import trader.tab.Tabable;

import obtator.trader.common.FocusAware;

public class WintabPanel
    extends JPanel
    implements TabPanel,
    ApplyFiltersTask,
    HotkeyTarget,
    FocusAware,
    ContractReceiver
{

    private final WintabContext owner;

    public WintabContext getOwner() {
        return owner;
    }

    public WintabPanel(WintabHost host, WintabColorSchemaStyle schema) {
        super(new BorderLayout());
        this.owner = host.getContext();
        setTransferHandler(owner.getTransferHandler());
        // A schema without a background leaves the panel's default color in place.
        if (schema.background() != null) {
            setBackground(schema.background());
        }
    }

    public void destroy() {
        setTransferHandler(null);
    }

    public SelectionProvider getSelectionProvider() {
        SelectionProvider contract = SelectionProvider.EMPTY;
        try {
            // The context brings its selection up to date before the provider is read; any
            // exception from either call is logged, and the empty provider is returned instead.
            owner.prepareSelection();
            contract = owner.getSelectionProvider();
        } catch (Exception e) {
            Logger.error(e);
        }
        return contract;
    }

    public HotkeyHandler getHotkeyHandler() {
        return owner.getHotkeyHandler();
    }

    public ActionContext getActionContext() {
        return owner;
    }

    public ActionSet getActionSet() {
        if (owner instanceof ActionSetProvider) {
            return ((ActionSetProvider) owner).getActionSet();
        }
        return ActionSet.EMPTY;
    }

    public Tabable getTabable() {
        // The host must be a Tabable, or this cast fails.
        return (Tabable) owner.getHost();
    }

    public List getEmbeddedItems() {
        return null;
    }

    public void onContractSelected(ErrorCodes contract) {
        if (owner.getModel() instanceof WintabModel) {
            ((WintabModel) owner.getModel()).setSelection(contract);
        }
    }

}
