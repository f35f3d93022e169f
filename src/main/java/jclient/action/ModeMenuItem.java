/*
 * Icon menu action whose required application mode and display size both come from the ModeInfo
 * given at construction, letting it act as both ModeAware and Sized.
 */
package jclient.action;

import java.awt.Dimension;

import javax.swing.Icon;

import jclient.ApplicationMode;
import jclient.ModeAware;
import jclient.action.ui2menu.IconMenuAction;

import pelbetec.Sized;

import obtator.trader.common.tag.MenuTag;

public final class ModeMenuItem extends IconMenuAction implements ModeAware, Sized {

    public ApplicationMode requiredMode() {
        return menu.requiredMode();
    }

    public Dimension getDisplaySize() {
        Dimension size = menu.getDisplaySize();
        return size;
    }

    private ModeMenuItem(MenuTag tag, Icon icon, ModeInfo menu
    ) {
        super(tag, icon);
        this.menu = menu;
    }

    private final ModeInfo menu;

}
