/*
 * Runnable that closes the current PasswordDialog instance, if one exists, and then shows the
 * localized lockout message. The stored component and follow-up runnable are passed to
 * showMessage.
 */
package obtator.teltelio;

import java.awt.Component;

import obtator.ji18n.Strings;

/**
 * Closes any open password dialog and shows the password lockout message.
 */
class PasswordLockoutTask implements Runnable {

    final Component component;
    final Runnable runnable;

    PasswordLockoutTask(Component component, Runnable runnable) {
        this.component = component;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        PasswordDialog pd = PasswordDialog.getInstance();

        if (pd != null) {
            pd = PasswordDialog.getInstance();
            PasswordDialog.close(pd);
        }

        // The message is shown even when no password dialog was open.
        PasswordDialog.showMessage(Strings.get("Password_lockout"), component, runnable);
    }
}
