/*
 * Popup menu for choosing a news details window's window group. The menu is rebuilt each time it
 * is populated. GROUP_NONE always appears. Groups 1 to 7 appear only when free or already current.
 * A separator and a settings item follow, and then the base populateMenu runs.
 */
package feature.rss.details;

import java.awt.Component;
import java.awt.Container;

import belvalio.WindowGroup;

import trader.common.GroupPopupMenu;
import trader.common.tag.ColumnTag;

class WindowGroupMenu extends GroupPopupMenu {

    public WindowGroupMenu(NewsDetailsWindow frame,
                           Container store, WindowGroup group,
                           ColumnTag persistant) {

      super(store, group, persistant);
      window = frame;
    }

    @Override
    public void populateMenu(Component c, int x, int y) {

      // Clearing first keeps items from piling up across repeated openings.
      getMenu().removeAll();

      getMenu().add(createGroupItem(WindowGroup.GROUP_NONE));
      addGroupItem(WindowGroup.GROUP_1);
      addGroupItem(WindowGroup.GROUP_2);
      addGroupItem(WindowGroup.GROUP_3);
      addGroupItem(WindowGroup.GROUP_4);
      addGroupItem(WindowGroup.GROUP_5);
      addGroupItem(WindowGroup.GROUP_6);
      addGroupItem(WindowGroup.GROUP_7);
      getMenu().addSeparator();

      getMenu().add(createSettingsItem());

      super.populateMenu(c, x, y);

    }

    /**
     * A group is offered when the manager has no details frame in it or when it is this menu's
     * current group, so a window cannot move into a group that another details window already
     * holds.
     */
    private void addGroupItem(WindowGroup group) {

      if (NewsDetailsWindow.client().features().newsreadManager().findFrame(
              group) == null
              || group.equals(getGroup()))
        getMenu().add(
                        createGroupItem(group));
    }

    final NewsDetailsWindow window;
}
