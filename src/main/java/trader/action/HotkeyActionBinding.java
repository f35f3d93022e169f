package trader.action;

import javax.swing.KeyStroke;

import pelbetec.Hotkey;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;

import trader.common.tag.ColumnTag;

/**
 * An action bound to its default key in a hotkey manager.
 */
public class HotkeyActionBinding {

    private final HotkeyMgr owner;
    private final HotkeyAction action;
    private final ColumnTag name;
    private final KeyStroke key;

    public HotkeyActionBinding(HotkeyMgr owner, HotkeyAction action, ColumnTag name, KeyStroke key) {
        this.owner = owner;
        this.action = action;
        this.name = name;
        this.key = key;
        if (owner != null && key != null) {
            owner.addHotkey(new Hotkey(key.getKeyCode(), key.getModifiers(), action));
        }
    }

    public HotkeyAction getAction() {
        return action;
    }

    public ColumnTag getName() {
        return name;
    }

    public KeyStroke getKey() {
        return key;
    }

    public HotkeyMgr getOwner() {
        return owner;
    }
}
