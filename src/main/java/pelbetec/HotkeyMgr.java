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
    private int contextMask;
    private String settingsKey;
    private final List<Runnable> changeListeners = new ArrayList<Runnable>();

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

    /** The hotkeys the user assigned, from the settings ("hotkeys." + the manager's key). */
    public void loadUserHotkeys() {
        String saved = settingsKey == null ? null : app().settings().getValue("hotkeys." + settingsKey);
        if (saved == null || saved.isEmpty()) {
            return;
        }
        for (String item : saved.split(";")) {
            String[] f = item.split(",");
            try {
                HotkeyAction action = (HotkeyAction) Class.forName(f[2]).getDeclaredConstructor().newInstance();
                if (action instanceof CreateOrderAction && f.length > 4) {
                    ((CreateOrderAction) action).setQuantity(Integer.parseInt(f[3]));
                    ((CreateOrderAction) action).setPrice(OrderPrice.valueOf(f[4]));
                }
                if (action instanceof ReversePositionAction && f.length > 3 && !f[3].isEmpty()) {
                    ((ReversePositionAction) action).setPositionType(pelbetec.order.PositionType.valueOf(f[3]));
                }
                addHotkey(new Hotkey(Integer.parseInt(f[0]), Integer.parseInt(f[1]), action));
            } catch (Exception e) {
                Logger.log("hotkey not loaded: " + item + " (" + e + ")");
            }
        }
    }

    /** Keeps the hotkeys in the settings, each as key code, modifiers, action class and, for an order hotkey, its size and price, for a reverse position hotkey, its position type. */
    public void saveUserHotkeys() {
        if (settingsKey == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Hotkey h : getHotkeys()) {
            text.append(text.length() > 0 ? ";" : "").append(h.getKeyCode()).append(',').append(h.getModifiers()).append(',')
                    .append(h.getAction().getClass().getName());
            if (h.getAction() instanceof CreateOrderAction) {
                CreateOrderAction order = (CreateOrderAction) h.getAction();
                text.append(',').append(order.getQuantity()).append(',').append(order.getPrice().name());
            }
            if (h.getAction() instanceof ReversePositionAction && ((ReversePositionAction) h.getAction()).getPositionType() != null) {
                text.append(',').append(((ReversePositionAction) h.getAction()).getPositionType().name());
            }
        }
        app().settings().put("hotkeys." + settingsKey, text.toString());
    }

    private ClientApplication app() {
        return application != null ? application : ClientApplication.getInstance();
    }

    /** The key the user's hotkeys are kept under in the settings; none: they are not kept. */
    public void setSettingsKey(String settingsKey) {
        this.settingsKey = settingsKey;
    }

    /** The context bits (HotkeyRegistry.BIT_n) of the window: the catalogue offers the entries that have them all. */
    public int getContextMask() {
        return contextMask;
    }

    public void setContextMask(int contextMask) {
        this.contextMask = contextMask;
    }

    public synchronized void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    /** Binds the key to the action in place of what it ran before, keeps the hotkeys and tells the listeners. */
    public void assign(int keyCode, int modifiers, HotkeyAction action) {
        addHotkey(new Hotkey(keyCode, modifiers, action));
        changed();
    }

    /** Removes the keys bound to an action of the class. */
    public void unassign(Class actionClass) {
        synchronized (this) {
            for (int i = hotkeys.size() - 1; i >= 0; i--) {
                if (hotkeys.get(i).getAction() != null && hotkeys.get(i).getAction().getClass() == actionClass) {
                    hotkeys.remove(i);
                }
            }
        }
        changed();
    }

    private void changed() {
        saveUserHotkeys();
        List<Runnable> listeners;
        synchronized (this) {
            listeners = new ArrayList<Runnable>(changeListeners);
        }
        for (Runnable r : listeners) {
            r.run();
        }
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

    private jclient.ErrorCodes selectedContract;
    private pelbetec.selection.HotkeySelection selection;

    /** The contract the next hotkey acts on, chosen in the selection's window group. */
    public synchronized void handle(jclient.ErrorCodes contract, pelbetec.selection.HotkeySelection selection) {
        this.selectedContract = contract;
        this.selection = selection;
        Logger.info("hotkey contract " + contract + " in " + (selection == null ? null : selection.getGroup()));
    }

    public synchronized jclient.ErrorCodes getSelectedContract() {
        return selectedContract;
    }

    public synchronized pelbetec.selection.HotkeySelection getSelection() {
        return selection;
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

    /**
     * Performs the action bound to the pressed key, on the component it was pressed in, and
     * consumes the key; a key with no hotkey is left alone.
     */
    public boolean processKeyEvent(HotkeyKeyEvent e) {
        Hotkey hotkey = find(e.getKeyCode(), e.getModifiers());
        if (hotkey == null || hotkey.getAction() == null) {
            return false;
        }
        try {
            hotkey.getAction().perform(application != null ? application : ClientApplication.getInstance(), e.getComponent());
        } catch (Exception ex) {
            Logger.error(ex);
        }
        e.consume();
        return true;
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
