package pelbetec;

import java.awt.Component;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import ji18n.Language;
import jclient.ApplicationMode;
import jclient.ClientApplication;

/**
 * Shows the hotkeys of a window.
 */
public class ShowHotkeyPopup extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Hotkeys";

    public static final MenuFactory FACTORY = new MenuFactory();

    private final Object scope;

    public ShowHotkeyPopup() {
        this(null);
    }

    public ShowHotkeyPopup(Object scope) {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
        this.scope = scope;
    }

    public void perform(ClientApplication app, Component source) {
        StringBuilder text = new StringBuilder();
        Object shown = scope != null ? scope : windowHotkeys(source);
        if (shown instanceof HotkeyMgr) {
            List<Hotkey> hotkeys = ((HotkeyMgr) shown).getHotkeys();
            for (Hotkey h : hotkeys) {
                text.append(h.getKeyStroke()).append("  ").append(h.getAction().getDescription()).append('\n');
            }
        }
        if (text.length() == 0) {
            text.append(Language.get("No_hotkeys"));
        }
        JOptionPane.showMessageDialog(source, text.toString(), Language.get(HOTKEY_NAME), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Pressed as a hotkey: the hotkeys of the window it was pressed in, those of its selection's
     * hotkey handler (a rebalance window's), else of the handler getHandler finds.
     */
    private static HotkeyMgr windowHotkeys(Component source) {
        HotkeyTarget target = (HotkeyTarget) findParent(HotkeyTarget.class, source);
        Object selection = target == null ? null : target.getSelectionProvider();
        Object handler = selection instanceof pelbetec.selection.SelectionManager
                ? ((pelbetec.selection.SelectionManager) selection).getHotkeys() : getHandler(source);
        return handler instanceof trader.common.hotkey.HotkeyHandler ? ((trader.common.hotkey.HotkeyHandler) handler).getHotkeyMgr() : null;
    }

    /** Makes the Help menu item that shows the hotkeys of a scope. */
    public static class MenuFactory {
        public JMenuItem createMenuItem(Object scope) {
            JMenuItem item = new JMenuItem(Language.get(HOTKEY_NAME));
            item.addActionListener(e -> new ShowHotkeyPopup(scope).perform(getApplication(), item));
            return item;
        }
    }
}
