/*
 * Creates and caches one ColumnNode menu per class in the given list, building each by reflection
 * through its ClientView constructor. Reset, logon, refresh and selector calls are passed on to
 * every cached menu. buildMenu assembles a ToolMenuBar in list order and gives each menu a
 * MenuStateListener and a hotkey registration under the given name. The cache is a LinkedHashMap,
 * so these calls reach the menus in the order they were first created.
 */
package jclient.action;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import feature.selector.Selector;

import jclient.ClientView;
import jclient.ViewHolder;

import pelbetec.HotkeyMenus;

import veldaren.ToolMenuBar;

import jutils.Logger;

public class MenuRegistry {

    public Collection getMenus() {
        return menus.values();
    }

    public MenuRegistry(List items, ClientView owner) {
        // items must hold Class objects of ColumnNode subclasses with a public ClientView
        // constructor, because buildMenu casts each element to Class and getMenu looks up that
        // constructor.
        this.items = items;
        viewHolder = owner.getViewHolder();
    }

    public void applySelector(Selector selection) {
        final Collection menus0 = menus.values();

        for (final Iterator iter = menus0.iterator(); iter.hasNext(); ) {
            final ColumnNode next = (ColumnNode) iter.next();

            next.applySelector(selection);
        }
    }

    public ToolMenuBar buildMenu(String name) {
        final ToolMenuBar main = new ToolMenuBar();

        for (final Iterator i = items.iterator(); i.hasNext(); ) {
            final Class clazz = (Class) i.next();
            final ColumnNode o = getMenu(clazz);

            o.addMenuListener(new MenuStateListener(this));
            HotkeyMenus.register(o, name);
            main.add(o);
        }

        return main;
    }

    /**
     * The first request builds the menu with the holder's current view, caches it, then calls
     * init; later requests return the cached menu. If construction fails, the error is logged,
     * null is returned and nothing is cached, so the next call tries again. If init throws, the
     * menu stays cached without a completed init.
     */
    public ColumnNode getMenu(Class clazz) {
        ColumnNode cand = (ColumnNode) menus.get(clazz);

        if (cand == null)
            try {
                cand = (ColumnNode) clazz.getConstructor(new Class[]{ClientView.class}).newInstance(new Object[]{
                        viewHolder.getView()});

                menus.put(clazz, cand);

                cand.init();
            } catch (Exception ex) {
                Logger.logError(ex);
            }

        return (ColumnNode) clazz.cast(cand);
    }

    /**
     * Like the other broadcast methods below, this reaches only menus already created through
     * getMenu or buildMenu.
     */
    public void resetMenus() {
        final Collection values = menus.values();

        for (final Iterator i = values.iterator(); i.hasNext(); ) {
            final ColumnNode o = (ColumnNode) i.next();

            o.reset();
        }
    }

    public void onHandleNormalLogon() {
        final Collection values = menus.values();

        for (final Iterator i = values.iterator(); i.hasNext(); ) {
            final ColumnNode o = (ColumnNode) i.next();

            o.onHandleNormalLogon();
        }
    }

    public void onHandleLogonUpdate() {
        final Collection values = menus.values();

        for (final Iterator i = values.iterator(); i.hasNext(); ) {
            final ColumnNode o = (ColumnNode) i.next();

            o.onHandleLogonUpdate();
        }
    }

    public void refreshMenus() {
        final Collection values = menus.values();

        for (final Iterator i = values.iterator(); i.hasNext(); ) {
            final ColumnNode o = (ColumnNode) i.next();

            o.refresh();
        }
    }

    private final List items;

    private final Map menus = new LinkedHashMap();

    private ViewHolder viewHolder;
}
