/*
 * Shows or hides the sidecar as focus moves between windows. Each global window activation or
 * deactivation, plus DesktopWindowEvents with ID 209, is stored as the pending event and restarts
 * a one-shot dispatcher created with a delay of 100. Because every new event overwrites
 * pendingEvent, the timer's run sees only the newest one. processPendingEvent unwraps desktop
 * events and routes them to the activation or deactivation handler. Those handlers call the
 * ResearchView controller and then restore scanner cell editors or clear scanner table selections
 * in the tab's content.
 */
package veldaren.sidecar;

import feature.desktop.DesktopHost;
import feature.desktop.DesktopWindowEvent;
import feature.desktop.FrameOwner;

import java.awt.AWTEvent;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JFrame;

import jutils.Logger;
import jutils.thread.SnoozeTimerTask;

import scanner.sidecar.SidecarScannerPanel;
import scanner.sidecar.SidecarScannerTab;
import scanner.sidecar.SidecarScannerTable;

import trader.tab.TabContent;
import trader.tab.TabFrame;

import obtator.jutils.thread.DelayedTask;

public class SidecarFocusListener implements AWTEventListener
{
    private final TabFrame tab;
    private final SidecarWindow sidecar;
    private final ResearchView controller;
    private final DelayedTask dispatcher = SnoozeTimerTask.scheduleOnce(100, new ResultListener(this));
    private WindowEvent pendingEvent;

    public SidecarFocusListener(TabFrame tab, SidecarWindow window, ResearchView controller)
    {
        this.tab = tab;
        this.sidecar = window;
        this.controller = controller;
    }

    private void processPendingEvent()
    {
        WindowEvent event = pendingEvent;
        if (event == null)
        {
            return;
        }
        if (event.getID() == WindowEvent.WINDOW_ACTIVATED)
        {
            onWindowActivated(event);
            return;
        }
        if (event.getID() == WindowEvent.WINDOW_DEACTIVATED)
        {
            onWindowDeactivated(event);
            return;
        }
        // Other IDs count only for a DesktopWindowEvent, whose wrapped ID and wrapped event carry
        // the real activation change.
        if (!(event instanceof DesktopWindowEvent))
        {
            return;
        }
        DesktopWindowEvent ev = (DesktopWindowEvent) event;
        if (ev.getWrappedId() == WindowEvent.WINDOW_ACTIVATED)
        {
            onWindowActivated(ev.getWrappedEvent());
            return;
        }
        if (ev.getWrappedId() == WindowEvent.WINDOW_DEACTIVATED)
        {
            onWindowDeactivated(ev.getWrappedEvent());
        }
    }

    @Override
    public void eventDispatched(AWTEvent event)
    {
        if (event.getID() == WindowEvent.WINDOW_ACTIVATED ||
                event.getID() == WindowEvent.WINDOW_DEACTIVATED)
        {
            this.pendingEvent = (WindowEvent) event;
            // A DesktopHost translates its own events before they are stored, so
            // processPendingEvent may receive a wrapping DesktopWindowEvent.
            if (this.pendingEvent.getWindow() instanceof DesktopHost)
            {
                this.pendingEvent = ((DesktopHost) this.pendingEvent.getWindow()).translateEvent(this.pendingEvent);
            }
            dispatcher.restart();
            return;
        }
        // Apart from activation changes, only DesktopWindowEvents with this ID are queued; every
        // other event is ignored.
        if (event.getID() != 209)
        {
            return;
        }
        if (!(event instanceof DesktopWindowEvent))
        {
            return;
        }
        this.pendingEvent = (WindowEvent) event;
        dispatcher.restart();
    }

    private void onWindowActivated(WindowEvent ev)
    {
        // When a window related to the sidecar becomes active and focused, the sidecar is shown
        // unless it is already visible, with a flag telling whether the activation had an opposite
        // window.
        if (isSidecarRelated(ev.getWindow()) && isWindowFocused(ev.getWindow()))
        {
            if (sidecar.isVisible())
            {
                return;
            }
            controller.showSidecar(ev.getOppositeWindow() != null);
            restoreScannerCellEditors();
            return;
        }
        // Any other window becoming active hides a visible sidecar and clears the scanner
        // selections.
        if (!sidecar.isVisible())
        {
            return;
        }
        controller.hideSidecar(true);
        clearScannerSelections();
    }

    /**
     * A JFrame counts only when it is active and its state is not 1. A FrameOwner in desktop mode
     * is judged only by whether its desktop is active, which overrides both earlier checks.
     */
    private boolean isWindowFocused(Window window)
    {
        boolean isActiveWin = window.isActive();
        if (window instanceof JFrame)
        {
            isActiveWin = (isActiveWin & ((JFrame) window).getState() != 1);
        }
        if (window instanceof FrameOwner)
        {
            FrameOwner frame = (FrameOwner) window;
            if (frame.isDesktopMode())
            {
                isActiveWin = frame.getDesktop().isActive();
            }
        }
        return isActiveWin;
    }

    private void onWindowDeactivated(WindowEvent ev)
    {
        // With no opposite window, a visible sidecar is hidden with false. Otherwise it is hidden
        // with true only when focus went to an unrelated window, the tab is not effectively
        // active, and the sidecar is visible but not itself active.
        if (ev.getOppositeWindow() == null)
        {
            if (sidecar.isVisible())
            {
                controller.hideSidecar(false);
                clearScannerSelections();
            }
            return;
        }
        if (isSidecarRelated(ev.getOppositeWindow()))
        {
            return;
        }
        // In desktop mode the tab counts as active only if its desktop is also active.
        if (tab.isActive() && (!tab.isDesktopMode() || tab.getDesktop().isActive()))
        {
            return;
        }
        if (sidecar.isActive() || !sidecar.isVisible())
        {
            return;
        }
        controller.hideSidecar(true);
        clearScannerSelections();
    }

    /**
     * Acts only when the tab content is a SidecarScannerTab whose item list is not empty by
     * Logger.isEmpty; each item's table then restores its cell editor.
     */
    protected void restoreScannerCellEditors()
    {
        TabContent content = tab.getContent();
        if (!(content instanceof SidecarScannerTab))
        {
            return;
        }
        SidecarScannerTab sidecarScannerTab = (SidecarScannerTab) content;
        if (Logger.isEmpty((Object) sidecarScannerTab.getItems()))
        {
            return;
        }
        for (SidecarScannerPanel scannerPanel : (List<SidecarScannerPanel>) sidecarScannerTab.getItems())
        {
            ((SidecarScannerTable) scannerPanel.getTable()).restoreCellEditor();
        }
    }

    /**
     * Uses the same guards as restoreScannerCellEditors, then clears the selection of every
     * scanner table.
     */
    private void clearScannerSelections()
    {
        TabContent content = tab.getContent();
        if (!(content instanceof SidecarScannerTab))
        {
            return;
        }
        SidecarScannerTab sidecarScannerTab = (SidecarScannerTab) content;
        if (Logger.isEmpty((Object) sidecarScannerTab.getItems()))
        {
            return;
        }
        for (SidecarScannerPanel scannerPanel : (List<SidecarScannerPanel>) sidecarScannerTab.getItems())
        {
            scannerPanel.getTable().clearSelection();
        }
    }

    /**
     * Lets SidecarTask run the pending event while processPendingEvent stays private.
     */
    static void runPendingEvent(SidecarFocusListener listener)
    {
        listener.processPendingEvent();
    }

    /**
     * True for the tab, for the sidecar, or for any window that the tab or the sidecar reports
     * through isAncestorOf.
     */
    private boolean isSidecarRelated(Window window)
    {
        if (window == tab)
        {
            return true;
        }
        return window == sidecar
                || this.tab.isAncestorOf(window)
                || this.sidecar.isAncestorOf(window);
    }
}
