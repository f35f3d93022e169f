/*
 * Coordinates demo popups for the client application. Creating a manager registers a listener that
 * starts a background download of popup images once the client is ready. Show requests are queued
 * onto the UI thread as PopupShowTask objects, which call back through the static package-level
 * bridges to open a DemoPopupWindow or show a text message. The static set of shown keys is shared
 * by every instance and lets show-once popups appear only once per window class. addStates
 * separately widens an order's states in demo mode.
 */
package feature.demo;

import java.awt.Component;
import java.awt.Window;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;

import jclient.ClientApplication;
import jclient.Order;

import jfix.SecurityType;

import jibtypes.OrderState;

import jibtypes.ApplyColumnsTask;

import jutils.Logger;

import trader.common.FeatureFlags;

import obtator.jutils.CompleteFiltersTask;

public class DemoPopupManager
{
    /**
     * Raw set of PopupKey entries for popups already shown. It is static, so all managers share
     * it; PopupShowTask adds to it and wasShown reads it.
     */
    private static final Set shown = new HashSet();


    private static ClientApplication client()
    {
        return ClientApplication.getInstance();
    }


    public DemoPopupManager()
    {
        client().addListener(new ConfigListener(this));
    }


    public void show(DemoPopup demo, Window owner)
    {
        // Uses the owner's runtime class as the show-once key, so each distinct window class keeps
        // its own record.
        show(demo, owner, owner.getClass(), false);
    }


    public void show(DemoPopup demo, Window owner, Class cls)
    {
        show(demo, owner, cls, false);
    }


    /**
     * A null class means PopupShowTask builds no key, so a forced show is never recorded in the
     * shown set.
     */
    public void showForced(DemoPopup demo, Window owner)
    {
        show(demo, owner, null, true);
    }


    public void show(DemoPopup demo, Window owner, Class cls, boolean force)
    {
        // All checks and any window creation are deferred to the UI thread; the caller returns at
        // once.
        Logger.runOnUiThread(new PopupShowTask(this, owner, cls, demo, force));
    }


    public boolean wasShown(DemoPopup demo, Class cls)
    {
        PopupKey key = new PopupKey(cls, demo);
        return shown.contains(key);
    }


    private void openWindow(DemoPopup demo, Component frame)
    {
        // A JDialog owner gets a dialog-owned popup; any other component is cast to JFrame.
        DemoPopupWindow demoPopup = frame instanceof JDialog ? new DemoPopupWindow((JDialog)frame, demo) : new DemoPopupWindow((JFrame)frame, demo);
        demoPopup.setVisible(true);
        demoPopup.onTop();
    }


    private void notifyMessage(DemoPopup demo, Component frame)
    {
        // Popups without a message tag show nothing at all here.
        if (demo.msgTag() != null)
        {
            client().showMessage(demo.msgText(), demo.msgTag(), frame);
        }
    }


    private static void downloadPopups()
    {
        CompleteFiltersTask.start("download demo popups", 100L, new PopupDownloadTask());
    }


    private static FeatureFlags flags()
    {
        return FeatureFlags.DEMO_POPUPS;
    }


    public static String clientId()
    {
        return client().getClientId();
    }


    /**
     * Only in demo mode, adds each state that the task lacks and the security type allows. For
     * example, a STOCK order gains CANCEL, REPLACE and TRANSMIT; an OPTION order gains CANCEL and
     * TRANSMIT; a FUTURE order gains REPLACE and TRANSMIT; FOREX gains only REPLACE.
     */
    public void addStates(Order order, ApplyColumnsTask applyColumnsTask)
    {
        if (client().isDemoMode())
        {
            SecurityType secType = order.getSecurityType();

            // Checking contains first keeps a state from being added a second time.
            boolean canBeCancelled = applyColumnsTask.contains(OrderState.CANCEL);

            if (!canBeCancelled && (secType == SecurityType.OPTION || secType == SecurityType.STOCK))
            {
                applyColumnsTask.add(OrderState.CANCEL);
            }

            boolean canBeReplaced = applyColumnsTask.contains(OrderState.REPLACE);

            if (!canBeReplaced && (secType == SecurityType.FUTURE || secType == SecurityType.STOCK || secType == SecurityType.FOREX))
            {
                applyColumnsTask.add(OrderState.REPLACE);
            }

            boolean canBeTransmitted = applyColumnsTask.contains(OrderState.TRANSMIT);

            if (!canBeTransmitted && (secType == SecurityType.FUTURE || secType == SecurityType.STOCK || secType == SecurityType.OPTION))
            {
                applyColumnsTask.add(OrderState.TRANSMIT);
            }
        }
    }


    /**
     * These static bridges let PopupShowTask, ConfigListener and PopupDownloadTask reach the
     * private members.
     */
    static void startDownloads()
    {
        downloadPopups();
    }


    static ClientApplication clientAccess()
    {
        return client();
    }


    /**
     * Returns the live shared set rather than a copy, so keys added by callers are what later
     * show-once checks see.
     */
    static Set shownKeys()
    {
        return shown;
    }


    static void openWindowFor(DemoPopupManager manager, DemoPopup demo, Component frame)
    {
        manager.openWindow(demo, frame);
    }


    static void notifyMessageFor(DemoPopupManager manager, DemoPopup demo, Component frame)
    {
        manager.notifyMessage(demo, frame);
    }


    static FeatureFlags flagsAccess()
    {
        return flags();
    }
}
