package pelbetec;

import feature.selector.SelectorConstants;

import jclient.ApplicationMode;

import trader.common.tag.ColumnTag;

/**
 * One hotkey of the catalogue: the contexts (window kinds, as bits) it is offered in, its name and
 * category, the action class a key assigned to it runs, the feature it belongs to and the
 * application mode it needs (none: every mode). The classes are those of the entries it stands for
 * in that mode.
 */
public class HotkeyEntry {

    private final int contextFlags;
    private final String name;
    private final HotkeyCategory category;
    private final Class actionClass;
    private final SelectorConstants feature;
    private final ApplicationMode mode;
    private final Class[] replaces;
    private boolean hidden;

    public HotkeyEntry(int contextFlags, String name, HotkeyCategory category, Class actionClass, SelectorConstants feature) {
        this(contextFlags, name, category, actionClass, feature, null, null);
    }

    public HotkeyEntry(int contextFlags, String name, HotkeyCategory category, Class actionClass, SelectorConstants feature, ApplicationMode mode) {
        this(contextFlags, name, category, actionClass, feature, mode, null);
    }

    public HotkeyEntry(int contextFlags, String name, HotkeyCategory category, Class actionClass, SelectorConstants feature, ApplicationMode mode, Class[] replaces) {
        this.contextFlags = contextFlags;
        this.name = name;
        this.category = category;
        this.actionClass = actionClass;
        this.feature = feature;
        this.mode = mode;
        this.replaces = replaces != null ? replaces : new Class[0];
    }

    public HotkeyEntry(int contextFlags, ColumnTag name, HotkeyCategory category, Class actionClass, SelectorConstants feature) {
        this(contextFlags, name.getText(), category, actionClass, feature, null, null);
    }

    public HotkeyEntry(int contextFlags, ColumnTag name, HotkeyCategory category, Class actionClass, SelectorConstants feature, ApplicationMode mode) {
        this(contextFlags, name.getText(), category, actionClass, feature, mode, null);
    }

    public HotkeyEntry(int contextFlags, ColumnTag name, HotkeyCategory category, Class actionClass, SelectorConstants feature, ApplicationMode mode, Class[] replaces) {
        this(contextFlags, name.getText(), category, actionClass, feature, mode, replaces);
    }

    public int getContextFlags() {
        return contextFlags;
    }

    public String getName() {
        return name;
    }

    /** The name as the catalogue shows it: "Add_Target_Limit_Order" is "Add Target Limit Order". */
    public String getDisplayName() {
        return name.replace('_', ' ');
    }

    public HotkeyCategory getCategory() {
        return category;
    }

    public Class getActionClass() {
        return actionClass;
    }

    public SelectorConstants getFeature() {
        return feature;
    }

    public ApplicationMode getMode() {
        return mode;
    }

    public Class[] getReplacedClasses() {
        return replaces;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** A new instance of the entry's action, which a key assigned to the entry runs. */
    public HotkeyAction createAction() throws ReflectiveOperationException {
        return (HotkeyAction) actionClass.getDeclaredConstructor().newInstance();
    }

    public String toString() {
        return getDisplayName();
    }
}
