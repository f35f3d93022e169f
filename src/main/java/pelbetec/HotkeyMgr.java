package pelbetec;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientApplication;
import jutils.Logger;
import trader.configuration.data.ConfigType;

/**
 * The hotkeys of one kind of window: the defaults it creates, the user's own, and lookup of the
 * action bound to a key.
 */
public class HotkeyMgr {

    private final ConfigType configType;
    private final List<Hotkey> hotkeys = new ArrayList<Hotkey>();
    private ClientApplication application;
    private boolean initialized;

    public HotkeyMgr(ConfigType configType) {
        this.configType = configType;
    }

    public ConfigType getConfigType() {
        return configType;
    }

    /** Binds the manager to the application and creates its hotkeys on first use. */
    public void attach(ClientApplication application) {
        this.application = application;
        ensureInitialized();
    }

    public ClientApplication getApplication() {
        return application;
    }

    private synchronized void ensureInitialized() {
        if (!initialized) {
            initialized = true;
            initHotkeys();
        }
    }

    public void initHotkeys() {
        createDefaultHotkeys();
        loadUserHotkeys();
        removeObsoleteHotkeys();
    }

    public void createDefaultHotkeys() {
    }

    public void loadUserHotkeys() {
    }

    public void removeObsoleteHotkeys() {
    }

    public synchronized void addHotkey(Hotkey hotkey) {
        for (int i = hotkeys.size() - 1; i >= 0; i--) {
            Hotkey h = hotkeys.get(i);
            if (h.matches(hotkey.getKeyCode(), hotkey.getModifiers())) {
                hotkeys.remove(i);
            }
        }
        hotkeys.add(hotkey);
    }

    /** Binds a key to a new instance of the action class; an action that cannot be made is logged. */
    public void registerHotkey(int keyCode, int modifiers, Class actionClass) {
        try {
            HotkeyAction action = (HotkeyAction) actionClass.getDeclaredConstructor().newInstance();
            addHotkey(new Hotkey(keyCode, modifiers, action));
        } catch (ReflectiveOperationException e) {
            Logger.error(e);
        }
    }

    public synchronized void removeHotkey(Hotkey hotkey) {
        hotkeys.remove(hotkey);
    }

    public synchronized List<Hotkey> getHotkeys() {
        ensureInitialized();
        return new ArrayList<Hotkey>(hotkeys);
    }

    public synchronized Hotkey find(int keyCode, int modifiers) {
        ensureInitialized();
        for (Hotkey h : hotkeys) {
            if (h.matches(keyCode, modifiers)) {
                return h;
            }
        }
        return null;
    }

    /** The first bound action of the class, or null. */
    public synchronized HotkeyAction findAction(Class actionClass) {
        ensureInitialized();
        for (Hotkey h : hotkeys) {
            if (h.getAction() != null && h.getAction().getClass() == actionClass) {
                return h.getAction();
            }
        }
        return null;
    }
}
