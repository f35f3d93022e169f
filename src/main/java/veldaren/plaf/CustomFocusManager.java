/*
 * Keeps keyboard focus traversal away from components that sit inside a SearchComponent, and drops
 * focus owner changes while the active window's CustomRootPaneUI reports a focus lock. Next,
 * previous, first and last lookups go to the default policy; when it throws
 * IllegalArgumentException, findFocusFallback flattens the container's visible, displayable tree
 * through collectFocusablesInto and scans that list in the wanted direction. setGlobalFocusOwner
 * and focusTextFieldNow share lastFocusTime: a search UI component keeps focus if
 * requestTextFieldFocus ran within the last 50 ms or skipFocusDelay is set, and otherwise focus
 * moves on to the following component. keyConsumed holds whether the last processed key event was
 * consumed.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultFocusManager;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.plaf.RootPaneUI;

import feature.search.ui.SearchComponent;
import jtable.basic.FocusTarget;
import jutils.Logger;
import trader.common.Colors;

/**
 * Focus manager that keeps focus traversal out of the search UI, blocks focus
 * changes while the active root pane UI locks them, and works around Java bug
 * 5070991 by searching for the next/prev focusable component itself when the
 * default traversal fails.
 */
public final class CustomFocusManager
    extends DefaultFocusManager
{

    /*
     * Time of the last programmatic text field focus request; used to decide
     * whether a focus assignment to the search UI should be redirected.
     */
    private long lastFocusTime;

    /**
     * Overwritten by each processKeyEvent call, so it reflects only the most recent key event
     * unless a caller sets it through setKeyConsumed.
     */
    private boolean keyConsumed;

    /**
     * While true, setGlobalFocusOwner lets search UI components take focus however long ago the
     * last text field request was; it stays set until cleared through setSkipFocusDelay.
     */
    private boolean skipFocusDelay;

    public boolean isKeyConsumed() {
        return keyConsumed;
    }

    public void setKeyConsumed(boolean consumed) {
        this.keyConsumed = consumed;
    }

    public void setSkipFocusDelay(boolean focusDelay) {
        this.skipFocusDelay = focusDelay;
    }

    @Override
    public Component getFirstComponent(Container con) {
        try
        {
            return super.getFirstComponent(con);
        }
        catch (IllegalArgumentException e)
        {
            // With no current component the fallback starts at index 0 of the flattened list and
            // returns null if nothing there can take focus.
            return findFocusFallback(e, con, null, true);
        }
    }

    @Override
    public Component getLastComponent(Container con) {
        try
        {
            return super.getLastComponent(con);
        }
        catch (IllegalArgumentException e)
        {
            // With no current component the fallback starts at the last index of the flattened
            // list and scans backward.
            return findFocusFallback(e, con, null, false);
        }
    }

    @Override
    public Component getComponentAfter(Container con, Component current) {

        try
        {
            Component res = super.getComponentAfter(con, current);

            // Skipping next if it's from search UI
            while (isInSearchUi(res))
            {
                // Each step asks the policy for the component after the previous result, so a run
                // of search UI components is skipped until one outside it comes back.
                res = super.getComponentAfter(con, res);
            }

            return res;
        }
        catch (IllegalArgumentException e)
        {
            // Returns null when current is not in the flattened list or nothing traversable
            // follows it.
            Component next = findFocusFallback(e, con, current, true);

            // Current component not usable, start from the first one
            if (next == null)
            {
                // Wraps to the start; the null exception keeps this second call from logging a
                // warning. Example: current is the last of 5 entries, so index 5 >= size gives
                // null, and this call scans again from index 0.
                next = findFocusFallback(null, con, null, true);
            }

            return next;
        }
    }

    private static boolean isInSearchUi(Component next) {
        return SwingUtilities.getAncestorOfClass(SearchComponent.class, next) != null;
    }

    @Override
    public Component getComponentBefore(Container con, Component current) {

        try
        {
            Component res = super.getComponentBefore(con, current);

            // Skipping previous if it's from search UI
            while (isInSearchUi(res))
            {
                res = super.getComponentBefore(con, res);
            }

            return res;
        }
        catch (IllegalArgumentException e)
        {
            Component next = findFocusFallback(e, con, current, false);

            // Current component not usable, start from the last one
            if (next == null)
            {
                // Wraps to the end of the list, mirroring the forward case.
                next = findFocusFallback(null, con, null, false);
            }

            return next;
        }
    }

    @Override
    protected void setGlobalFocusOwner(Component c) {

        // A null target has no cycle root, so the search UI redirect below is skipped.
        Container focusCycleRoot = (c == null) ? null : c.getFocusCycleRootAncestor();

        boolean searchUi = isInSearchUi(c);

        if (searchUi && focusCycleRoot != null)
        {
            // Redirect focus away from the search UI unless it was requested
            // just now
            long now = System.currentTimeMillis();
            long diff = now - lastFocusTime;
            // Example: text field requested at t=1000 and focus arriving at t=1030 gives diff 30,
            // so it stays; arriving at t=1080 gives diff 80, so focus goes to getComponentAfter,
            // which itself skips search UI components.
            if ((diff > 50) && !skipFocusDelay)
            {
                c = getComponentAfter(focusCycleRoot, c);
            }
        }

        // Checked after the redirect, so while focus is locked neither the requested nor the
        // redirected component becomes owner.
        if (isFocusAllowed())
        {
            super.setGlobalFocusOwner(c);
        }
    }

    @Override
    public void clearGlobalFocusOwner() {
        if (isFocusAllowed())
        {
            super.clearGlobalFocusOwner();
        }
    }

    private boolean isFocusAllowed() {
        // Stays true when there is no active window, it is not a RootPaneContainer, or its root
        // pane uses another UI.
        boolean allowed = true;
        Window win = getActiveWindow();
        if (win instanceof RootPaneContainer)
        {
            RootPaneUI rootUi = ((RootPaneContainer) win).getRootPane().getUI();
            if (rootUi instanceof CustomRootPaneUI)
            {
                allowed = !((CustomRootPaneUI) rootUi).isFocusLocked();
            }
        }
        return allowed;
    }

    public static void requestTextFieldFocus(final JTextField tf) {
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // When another focus manager is installed this does nothing: no timestamp is stored and no
        // focus is requested.
        if (kfm instanceof CustomFocusManager)
        {
            ((CustomFocusManager) kfm).focusTextFieldNow(tf);
        }
    }

    /**
     * Records the request time and focuses the given text field.
     */
    private void focusTextFieldNow(final JTextField tf) {

        // Stored before requestFocus so the setGlobalFocusOwner call that this request leads to
        // measures its delay from this moment.
        lastFocusTime = System.currentTimeMillis();
        tf.requestFocus();
    }

    @Override
    public void focusNextComponent(Component c) {
        if (c == null)
        {
            return;
        }
        // When a FocusTarget is found for c going forward, prepareFocus runs before that target
        // moves focus; otherwise c moves focus itself.
        FocusTarget ft = Colors.findFocusTarget(c, true);
        if (ft != null)
        {
            ft.prepareFocus();
            ft.transferFocus();
            return;
        }
        c.transferFocus();
    }

    @Override
    public void focusPreviousComponent(Component c) {
        if (c == null)
        {
            return;
        }
        // Same as the forward case, but the lookup and the transfer go backward.
        FocusTarget ft = Colors.findFocusTarget(c, false);
        if (ft != null)
        {
            ft.prepareFocus();
            ft.transferFocusBackward();
            return;
        }
        c.transferFocusBackward();
    }

    @Override
    public void processKeyEvent(Component focusedComponent, KeyEvent event) {
        super.processKeyEvent(focusedComponent, event);
        // Read after super so that consumption during dispatch is captured.
        keyConsumed = event.isConsumed();
    }

    /*
     * Fallback for Java bug 5070991: walks the component tree of the container
     * and picks the next/prev focusable component outside the search UI.
     */
    private Component findFocusFallback(IllegalArgumentException originalException,
        Container con, Component current, boolean forward) {

        try
        {
            // The retry calls pass null here, so only the first failure is logged.
            if (originalException != null)
            {
                Logger.warn("Presumably, Java bug 5070991", originalException);
            }
            List<Component> focusables = collectFocusables(con);
            int size = focusables.size();

            // Without a current component, start from the first or the last
            // element; a current component that isn't found stays at -1
            int index;
            if (current == null)
            {
                // On an empty list this gives 0 going forward or -1 going back, and the bounds
                // checks below then return null.
                index = forward ? 0 : size - 1;
            }
            else
            {
                int cindex = focusables.indexOf(current);
                // A missing current component keeps -1 so the bounds check returns null and the
                // caller wraps around.
                index = cindex < 0
                        ? cindex
                        : cindex + (forward ? 1 : -1);
            }

            // Checking boundaries
            if (index < 0)
            {
                Logger.debug("Didn't find next/prev focusable component, " +
                    "index = %d, size = %d", index, size);
                return null;
            }
            if (index >= size)
            {
                Logger.debug("Didn't find next/prev focusable component, " +
                    "index = %d, size = %d", index, size);
                return null;
            }

            if (forward)
            {
                // Skips search UI and non-traversable entries; reaching the end returns null
                // without wrapping.
                while (index < size)
                {
                    Component fc = focusables.get(index);
                    if (!isInSearchUi(fc) && isFocusTraversable(fc))
                    {
                        return fc;
                    }
                    index++;
                }
            }
            else
            {
                while (index >= 0)
                {
                    Component fc = focusables.get(index);
                    if (!isInSearchUi(fc) && isFocusTraversable(fc))
                    {
                        return fc;
                    }
                    index--;
                }
            }
            Logger.debug("Didn't find next/prev focusable component, index = %d, size = %d",
                index, size);
            return null;
        }
        catch (Exception e)
        {
            // Any failure while walking the tree gives null, which the traversal callers treat
            // like finding nothing.
            Logger.debug("Exception searching for the next/prev focusable component: %s",
                e.getMessage());
            return null;
        }
    }

    private List<Component> collectFocusables(Container con) {
        List<Component> res = new ArrayList<Component>();
        collectFocusablesInto(con, res);
        return res;
    }

    private void collectFocusablesInto(Container con, List<Component> res) {
        // A hidden or undisplayable container is left out together with all of its children.
        if (!con.isVisible() || !con.isDisplayable())
        {
            return;
        }
        // The container goes in before its children, so the list is in pre-order, matching forward
        // traversal.
        res.add(con);

        for (Component c : con.getComponents())
        {
            // Nested focus cycle roots, policy providers and JComponents that manage focus are
            // added as single entries without descending; leaf components are added whatever their
            // state and filtered later by isFocusTraversable.
            if ((c instanceof Container) &&
                    !((Container) c).isFocusCycleRoot() &&
                    !((Container) c).isFocusTraversalPolicyProvider())
            {
                if ((c instanceof JComponent) &&
                    ((JComponent) c).isManagingFocus())
                {
                    res.add(c);
                    continue;
                }
                collectFocusablesInto((Container) c, res);
            }
            else
            {
                res.add(c);
            }
        }
    }

    private boolean isFocusTraversable(Component c) {
        // Rejects disabled, undisplayable, hidden and non-focusable components, and those under a
        // disabled heavyweight ancestor; disabled lightweight ancestors do not block.
        if (!c.isEnabled() || !c.isDisplayable() || !c.isVisible())
        {
            return false;
        }
        if (!c.isFocusable())
        {
            return false;
        }
        if (!(c instanceof Window))
        {
            Container p = c.getParent();
            while (p != null)
            {
                if (!p.isEnabled() && !p.isLightweight())
                {
                    return false;
                }
                if (p instanceof Window)
                {
                    // Stops at the first Window, so ancestors beyond it are not checked.
                    break;
                }
                p = p.getParent();
            }
        }
        return true;
    }
}
