package veldaren.wintab;

import jtoolbar.ToolbarGroup;

/**
 * Supplies the toolbar groups shown for a wintab.
 */
public interface WintabToolbarProvider {

    ToolbarGroup[] getToolbarGroups();

}
