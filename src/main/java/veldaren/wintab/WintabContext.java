package veldaren.wintab;

import javax.swing.TransferHandler;

import jclient.ApplicationMode;

import pelbetec.HotkeyMgr;
import pelbetec.HotkeyTarget;
import pelbetec.selection.Context;
import pelbetec.selection.ApplyFiltersTask;
import pelbetec.selection.SelectionSource;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

import trader.action.ActionContext;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

/**
 * Per-tab environment that WintabTab, WintabPanel and WintabActionRegistry read their model, host,
 * config and hotkey handling from.
 */
public interface WintabContext
    extends TabModel,
    ActionContext,
    ApplyFiltersTask,
    HotkeyTarget,
    IContentProvider
{

    WintabObservable getModel();

    WintabHost getHost();

    LockOwnerFilter getLayoutState();

    /**
     * May return null, in which case WintabTab skips its config observer.
     */
    TraderConfig getConfig();

    ApplicationMode getAppMode();

    TransferHandler getTransferHandler();

    Context getSelectionContext();

    String getTitle();

    HotkeyMgr getHotkeyManager();

    /** A context without a selection of its own ignores the source. */
    default void setSelectionSource(SelectionSource source) {
    }


    /** The content the tab shows; the context is its provider. */
    default AbstractContent getContent() {
        return null;
    }

    /** Brings the context's selection up to date before an action reads it. */
    /** Where the tab is shown. */
    default WindowState getWindowState() {
        return new WindowState(getHost());
    }

    /** Where the tab's events come from: its model, when the model sends them. */
    default WintabEventSupport getEventSupport() {
        return getModel() instanceof WintabEventSupport ? (WintabEventSupport) getModel() : WintabEventSupport.NONE;
    }

    default void prepareSelection() {
    }

    default HotkeyHandler getHotkeyHandler() {
        return null;
    }
}
