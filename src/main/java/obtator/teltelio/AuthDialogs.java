/*
 * Shows a modal prompt for a security code, closes modal dialogs before running a task, and picks
 * a parent window for new dialogs. showSecurityCodeDialog builds OK and Cancel buttons, plus Help
 * when a URL is given, and keeps recreating an OptionDialog until the answer is not a blank entry.
 * closeWindowsThen cancels, hides and disposes the modal windows owned by a component's window, or
 * the ownerless windows when the component is null. It then runs the task straight away if nothing
 * was closed, or queues it on the event thread if something was. getDialogParent prefers the
 * visible welcome screen over the active window.
 */
package obtator.teltelio;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import obtator.feature.welcome.WelcomeScreen;
import obtator.ji18n.Strings;
import obtator.veldaren.SwingTasks;
import obtator.jutils.CancellableWindow;
import obtator.jutils.DebugFlags;
import obtator.jutils.Log;
import obtator.jutils.OptionDialog;
import obtator.jutils.SwingSetup;
import obtator.trader.action.ButtonAction;
import obtator.trader.common.tag.Tag;
import obtator.trader.common.url.HelpUrl;

public class AuthDialogs {

    /**
     * Name of the static method on Window that listOwnerlessWindows looks up and calls by
     * reflection.
     */
    private static final String LOOKUP_NAME = "getOwnerlessWindows";
    private static final ButtonAction CANCEL_BUTTON = new CancelButtonAction(Strings.get("Cancel"));
    private static final ButtonAction OK_BUTTON = new OkButtonAction(Strings.get("OK"));

    public static DialogResult showSecurityCodeDialog(Component caller,
            String body, HelpUrl helpUrl) {

        JButton okButton = OK_BUTTON.createButton();
        // Once the button is added to a dialog, the listener makes it the root pane's default
        // button, so Enter triggers OK.
        okButton.addAncestorListener(new DefaultButtonListener());

        // The Help button is built only when a help URL is given, so the array below holds either
        // three buttons or two.
        JButton helpButton = (helpUrl != null) ?
            new HelpButtonAction(new Tag("Help"), helpUrl, okButton).createButton() : null;

        final Object buttons[] = (helpButton != null) ? new Object[] {
            okButton, CANCEL_BUTTON.createButton(), helpButton } : new Object[] {
            okButton, CANCEL_BUTTON.createButton() };

        SwingTasks.run(new ButtonArray(buttons));

        SwingSetup.init();
        DebugFlags.beforeDialog();

        OptionDialog dialog = null;

        // the dialog is shown again as long as the entered text is blank
        while (true) {
            // Cleanup prior dialog
            if (dialog != null) {
                // The previous dialog is disposed before a new one is created, so only the latest
                // instance is kept.
                dialog.dispose();
            }

            dialog = OptionDialog.create(caller, body, -1, 2, buttons,
                    null, true, true);

            DialogResult result = dialog.getResult();
            // Only a non-null, non-cancelled result whose non-null text is blank after trimming
            // loops again. A null result, a cancel or null text returns at once.
            boolean isEmpty = result != null && !result.isCancelled()
                    && result.getText() != null && Log.isBlank(result.getText().trim());

            if (!isEmpty) {
                return result;
            }
        }
    }

    public static void closeWindowsThen(Component component, Runnable runnable) {
        /*
         * Closes the modal dialogs owned by the component's window (or the
         * ownerless windows when there is no component), then runs the task.
         */
        Window[] owned = null;

        if (component == null) {
            owned = listOwnerlessWindows();
        } else {
            Window window = null;

            if (component instanceof Window) {
                window = (Window) component;
            } else {
                window = SwingUtilities.getWindowAncestor(component);
            }

            owned = window.getOwnedWindows();
        }

        boolean foundSome = false;

        if (owned != null) {
            for (Window window : owned) {
                // Only modal OptionDialogs and ModalWindows are closed, and other owned windows
                // stay open. The cast assumes both kinds are CancellableWindows.
                if (((window instanceof OptionDialog) && ((JDialog) window).isModal())
                        || (window instanceof ModalWindow)) {
                    ((CancellableWindow) window).setCancelled(true);
                    window.setVisible(false);
                    window.dispose();

                    foundSome = true;
                }
            }
        }

        if (foundSome) {
            // When dialogs were closed, the task is queued behind events already on the event
            // queue. Otherwise it runs on the caller's thread before this method returns.
            SwingUtilities.invokeLater(runnable);
        } else {
            runnable.run();
        }
    }

    private static Window[] listOwnerlessWindows() {
        Window[] ret = null;

        // Returns null when DebugFlags does not allow the lookup or when the reflective call
        // fails. The failure is logged, and closeWindowsThen then closes nothing.
        if (DebugFlags.supportsOwnerlessWindows()) {
            try {
                ret = (Window[]) Window.class.getDeclaredMethod(LOOKUP_NAME).
                        invoke(null);
            } catch (Exception e) {
                Log.error(e);
            }
        }

        return ret;
    }

    public static Window getDialogParent() {
        Window splashScreen = WelcomeScreen.getWindow();

        // The welcome screen is used only while it is visible. Otherwise the result is the focus
        // manager's active window, which can be null.
        return (splashScreen == null || !splashScreen.isVisible()) ?
            KeyboardFocusManager.getCurrentKeyboardFocusManager().
                getActiveWindow() : splashScreen;
    }

}
