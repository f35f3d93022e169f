/*
 * Base for hotkey actions with a fixed description and a target and text set after construction.
 * Subclasses read those fields through several getters that return the same values, and reach the
 * client application's instance and its preferences statically. Until setTarget and setLabel are
 * called, the getters return null.
 */
package pelbetec.privatehk;

import jclient.ApplicationMode;
import jclient.ClientApplication;

import pelbetec.HotkeyAction;

import obtator.jutils.ActionTarget;

public abstract class PrivateHotkeyAction extends HotkeyAction {

    private final String m_description;

    /**
     * Being transient, target and label are skipped by Java serialization and come back null after
     * deserialization.
     */
    private transient ActionTarget target;
    private transient String label;

    /**
     * Shared by all instances; nothing in this class changes it.
     */
    public static int counter = 0;

    /** Flags the code reads and never sets. */
    public static int guard;
    public static int controlFlag;

    /** Where the action writes: the target set by the window that runs it. */
    protected ActionTarget getLog() {
        return target;
    }

    protected ActionTarget getLogger() {
        return target;
    }

    /** The parameters typed for the action. */
    protected String getInputText() {
        return label;
    }

    /**
     * These four static getters each return ClientApplication.getInstance(), so they are
     * interchangeable.
     */
    protected static ClientApplication getApp() {
        return ClientApplication.getInstance();
    }

    protected static ClientApplication getClient() {
        return ClientApplication.getInstance();
    }

    protected static ClientApplication getCurrentClient() {
        return ClientApplication.getInstance();
    }

    protected static ClientApplication getCurrentApplication() {
        return ClientApplication.getInstance();
    }

    @Override
    public String getDescription() {
        return m_description;
    }

    protected ActionTarget getTarget() {
        return target;
    }

    protected String getLabel() {
        return label;
    }

    public void setTarget( ActionTarget target) {
        this.target = target;
    }

    public void setLabel( String label ) {
        this.label = label;
    }

    public PrivateHotkeyAction( String description ) {
        // The cast makes the null pick the superclass constructor that takes a String.
        super( (String) null, ApplicationMode.FINANCIAL_DATA);
        m_description = description;
    }

    /** The user's preferences, kept in the program's settings. */
    protected static belvalio.Settings getPreferences() {
        return jclient.ClientApplication.getInstance().getPreferences();
    }
}
