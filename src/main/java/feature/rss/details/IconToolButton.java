/*
 * Tool button for the newsread toolbar action, using a flat button UI and shared tool-button
 * styling, with icons and tooltip taken from fixed registries.
 */
package feature.rss.details;

import javax.swing.JButton;
import javax.swing.plaf.ButtonUI;

import veldaren.plaf.FlatButtonUI;

import trader.common.Colors;
import trader.common.ActionContext;
import trader.common.IconRegistry;
import trader.common.tag.DateTimeTags;

class IconToolButton extends JButton {

    IconToolButton(NewsreadToolbarAction action) {

      super();
      toolbarAction = action;
      setUI((ButtonUI) FlatButtonUI.createUI(this));
      Colors.styleToolButton( this);

      // Icons and tooltip come from fixed registries rather than from the action, so every such
      // button looks the same; the tooltip text is also used as the component name.
      ActionContext context = IconRegistry.TOOLBAR_ACTION;
      setIcon(context.getIcon());
      setRolloverIcon(context.getRolloverIcon());
      String tip = DateTimeTags.TOOLBAR_ACTION.text();
      setToolTipText(tip);
      setName(tip);

      // Clicks go to a ToolButtonListener that holds both this button and the action.
      addActionListener(new ToolButtonListener(
              this, action));
    }

    final NewsreadToolbarAction toolbarAction;
}
