/*
 * Select menu item that reports, through ModeAware, the fixed application mode chosen at
 * construction.
 */
package jclient.action;

import javax.swing.Icon;

import jclient.ApplicationMode;
import jclient.ModeAware;
import jclient.selectmenu.SelectMenuItem;

public class ModeSelectMenuItem extends SelectMenuItem implements ModeAware {

    public ApplicationMode requiredMode() {
        return mode;
    }

    /**
     * The three-argument form passes a null icon to the full constructor.
     */
    public ModeSelectMenuItem(String s1, String s2, ApplicationMode mode) {

        this(s1, s2, mode, null);
    }

    public ModeSelectMenuItem(String s1, String s2, ApplicationMode mode, Icon icon) {
        super(s1, s2, icon);

        this.mode = mode;
    }

    private final ApplicationMode mode;
}
