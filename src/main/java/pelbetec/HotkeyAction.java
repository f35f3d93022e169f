package pelbetec;


import pelbetec.selection.SelectionProvider;

import trader.common.hotkey.HotkeyContext;

import java.awt.Component;
import java.io.Serializable;

import jclient.ApplicationMode;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import jclient.Report;
import jclient.Session;

import pelbetec.selection.ContractSelector;
import pelbetec.selection.Selection;

import trader.common.tag.ColumnTag;
import trader.tab.TabFrame;

/**
 * An action a hotkey, button or menu item runs on the component that has the focus. An action
 * overrides perform, or one of the execute forms that perform leads to.
 */
public abstract class HotkeyAction implements Serializable {

    private final String id;
    private final transient ColumnTag nameTag;
    private final transient ColumnTag descriptionTag;
    private final boolean option;
    private final ApplicationMode mode;

    protected HotkeyAction() {
        this((String) null, false, ApplicationMode.FINANCIAL_DATA);
    }

    public HotkeyAction(String id, ApplicationMode mode) {
        this(id, false, mode);
    }

    public HotkeyAction(String id, boolean option, ApplicationMode mode) {
        this.id = id;
        this.nameTag = null;
        this.descriptionTag = null;
        this.option = option;
        this.mode = mode;
    }

    public HotkeyAction(ColumnTag name, ApplicationMode mode) {
        this(name, name, mode);
    }

    public HotkeyAction(ColumnTag name, ColumnTag description, ApplicationMode mode) {
        this.id = name == null ? null : name.getText();
        this.nameTag = name;
        this.descriptionTag = description;
        this.option = false;
        this.mode = mode;
    }

    /**
     * Runs the action for the component that had the focus. The forms below lead into each
     * other, so an action overrides the one that suits it:
     * perform(app) - execute(app) - onInvoke(app) - perform(session) - execute(session).
     */
    public void perform(ClientApplication app, Component source) throws ActionException {
        execute(app, source);
    }

    public void execute(ClientApplication app, Component source) throws ActionException {
        onInvoke(app, source);
    }

    public void onInvoke(ClientApplication app, Component source) throws ActionException {
        perform(Session.getInstance(), source);
    }

    public void perform(Session session, Component source) throws ActionException {
        execute(session, source);
    }

    public void execute(Session session, Component source) throws ActionException {
    }

    /**
     * Runs the action on the rows selected in a window with that window's hotkey handler; an action
     * the handler has an order method for overrides this.
     */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        perform(handler.getContext(), handler.getFrame());
    }

    /** Text of the action's menu item. */
    public String getMenuText() {
        return getName();
    }

    public String getId() {
        return id;
    }

    /** The name; an action made with no name is named by its description. */
    public String getName() {
        return nameTag != null ? nameTag.getText() : id != null ? id : getDescription();
    }

    public String getDescription() {
        return descriptionTag != null ? descriptionTag.getText() : nameTag != null ? nameTag.getText() : id;
    }

    /** The application mode the action needs to be offered. */
    public ApplicationMode requiredMode() {
        return mode;
    }

    /** True for an action that is a user option (a toggled setting) rather than a command. */
    public boolean isOption() {
        return option;
    }

    /** True for an order action that transmits the order it creates. */
    public boolean isTransmit() {
        return false;
    }

    public String toString() {
        return getClass().getName() + "[" + id + "]";
    }

    public static ClientApplication getApplication() {
        return ClientApplication.getInstance();
    }

    public static ClientApplication currentClient() {
        return ClientApplication.getInstance();
    }

    /** The nearest component around c, c included, that is an instance of cls. */
    /**
     * The hotkey handler of the window the component is in, or null.
     */
    protected trader.common.hotkey.HotkeyHandler findHandler(Component c) {
        for (Component p = c; p != null; p = p.getParent())
            if (p instanceof HotkeyRegistryOwner)
                return ((HotkeyRegistryOwner) p).getHotkeyHandler();
        return null;
    }

    public static Component findParent(Class cls, Component c) {
        for (Component p = c; p != null; p = p.getParent()) {
            if (cls.isInstance(p)) {
                return p;
            }
        }
        return null;
    }

    public static TabFrame findFrame(Component c) {
        Object frame = findParent(TabFrame.class, c);
        return (TabFrame) frame;
    }

    public static Selection getSelection(Component c) {
        return ContractSelector.getSelection(c);
    }

    public static ErrorCodes errorCodesAt(Component c) {
        return ContractSelector.getSelectedContract(c);
    }

    public static Order orderAt(Component c) {
        return ContractSelector.getOrder(c);
    }

    /** The report shown by the nearest component around c that is one. */
    public static Report reportAt(Component c) {
        Object report = findParent(Report.class, c);
        return (Report) report;
    }

    /** The owner when it is a hotkey context itself; else none. */
    public static HotkeyContext contextFor(Object owner) {
        return owner instanceof HotkeyContext ? (HotkeyContext) owner : null;
    }

    /** The owner when it provides the selection itself, else the selection of the hotkey target it is; else none. */
    public static SelectionProvider selectionProviderFor(Object owner) {
        if (owner instanceof SelectionProvider)
            return (SelectionProvider) owner;
        return owner instanceof HotkeyTarget ? ((HotkeyTarget) owner).getSelectionProvider() : null;
    }

    /** The hotkey handler of the window the component is in; else the program's. */
    public static trader.common.hotkey.HotkeyHandler getHandler(Component c) {
        for (Component p = c; p != null; p = p.getParent())
            if (p instanceof HotkeyRegistryOwner)
                return ((HotkeyRegistryOwner) p).getHotkeyHandler();
        ClientApplication app = ClientApplication.getInstance();
        return app == null || app.getActionManager() == null ? null : app.getActionManager().getHotkeyHandler();
    }
}
