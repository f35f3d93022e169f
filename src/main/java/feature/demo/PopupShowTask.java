/*
 * Runs on the UI thread to show one popup for one window. It chooses between doing nothing,
 * showing a text message and opening a full popup window, and it records the shown key.
 */
package feature.demo;

import java.awt.Image;
import java.awt.Window;

import jclient.ClientApplication;

import jutils.Logger;

class PopupShowTask
    implements Runnable
{
    final Window window;
    final Class windowClass;
    final boolean force;
    final DemoPopup popup;
    final DemoPopupManager owner;

    PopupShowTask(DemoPopupManager demopopupmanager, Window window1, Class class1, DemoPopup demo, boolean flag)
    {
        super();
        owner = demopopupmanager;
        window = window1;
        windowClass = class1;
        popup = demo;
        force = flag;
    }

    public void run()
    {
        // A null window falls back to the application's main window.
        Window usedWindow = window != null ? window : ClientApplication.getMainWindow();

        // Without a window class there is no key, so this show is neither checked against nor
        // recorded in the shared set.
        PopupKey key = windowClass != null ? new PopupKey(windowClass, popup) : null;

        // Unless forced, a show-once popup is skipped when its key is already recorded, and also
        // when there is no key at all; popups not marked show-once always pass.
        if (!force && popup.showOnce() && (key == null || DemoPopupManager.shownKeys().contains(key)))
            return;

        java.awt.Image image = popup.getImage();

        // A popup with no image falls back to its text message; an image without a positive size
        // is only logged.
        if (image == null)
        {
            DemoPopupManager.notifyMessageFor(owner, popup, usedWindow);
        } else if (image.getWidth(null) <= 0 || image.getHeight(null) <= 0)
        {
            Logger.error("No image to show");
        } else
        {
            DemoPopupManager.openWindowFor(owner, popup, usedWindow);
        }

        // The key is recorded whichever branch ran, even the one that only logged.
        if (key != null)
            DemoPopupManager.shownKeys().add(key);
    }
}
