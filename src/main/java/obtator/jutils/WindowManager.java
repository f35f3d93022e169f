package obtator.jutils;

import obtator.jclient.DesktopAware;

import java.awt.Window;

import jutils.Logger;

/**
 * Dialogs show, hide and come to front through here, so the program knows its open windows.
 * Windows whose own setVisible and toFront call this are shown with show() and hide(), and raised
 * without toFront(), so the calls do not come back here.
 */
public class WindowManager {

    private static final WindowManager INSTANCE = new WindowManager();

    public static WindowManager getInstance() {
        return INSTANCE;
    }

    public static WindowManager instance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public void setVisible(Window window, boolean visible) {
        if (visible) {
            Logger.trackWindow(window);
            window.show();
        }
        else {
            window.hide();
        }
    }

    public void toFront(Window window) {
        if (window.isShowing()) {
            boolean onTop = window.isAlwaysOnTop();
            window.setAlwaysOnTop(true);
            window.setAlwaysOnTop(onTop);
        }
    }

    /** A desktop-aware window is shown or hidden like any window. */
    public void setVisible(DesktopAware window, boolean visible) {
        if (window instanceof Window) {
            setVisible((Window) window, visible);
        }
    }

    public void bringToFront(DesktopAware window) {
        if (window instanceof Window) {
            toFront((Window) window);
        }
    }

    /** Hides every window the program has open. */
    public void closeAll() {
        for (Window w : Window.getWindows()) {
            if (w.isDisplayable()) {
                w.setVisible(false);
            }
        }
    }

    /** Shows a window at the place its saved configuration gives (its own size when none is saved). */
    public void restore(Window window, belvalio.WindowConfiguration configuration) {
        java.awt.Rectangle bounds = configuration == null ? null : configuration.getBounds();
        if (bounds != null && bounds.width > 0 && bounds.height > 0) {
            window.setBounds(bounds);
        }
        setVisible(window, true);
    }

    private final java.util.Map<Integer, java.util.List<trader.common.data.table.TableOwner>> tableWindows = new java.util.HashMap<Integer, java.util.List<trader.common.data.table.TableOwner>>();

    /** A window showing a table of the panel with the id. */
    public synchronized void register(int id, trader.common.data.table.TableOwner window) {
        tableWindows.computeIfAbsent(id, k -> new java.util.ArrayList<trader.common.data.table.TableOwner>()).add(window);
    }

    /**
     * The table window of the panel with the id: the last registered of them that is still
     * showing; without one, a window without a table.
     */
    public synchronized trader.common.data.table.TableOwner getWindow(int id) {
        java.util.List<trader.common.data.table.TableOwner> list = tableWindows.get(id);
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                trader.common.data.table.TableOwner w = list.get(i);
                if (!(w instanceof Window) || ((Window) w).isShowing()) {
                    return w;
                }
                if (!((Window) w).isDisplayable()) {
                    list.remove(i);
                }
            }
        }
        return () -> null;
    }
}
