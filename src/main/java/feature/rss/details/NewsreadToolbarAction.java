/*
 * Toolbar action for the news details window whose tool button is an IconToolButton; the base
 * class gets the frame and the settings key.
 */
package feature.rss.details;

import javax.swing.AbstractButton;

import trader.common.SettingsKey;
import trader.common.ToolbarActionBase;

public class NewsreadToolbarAction extends ToolbarActionBase {

    public NewsreadToolbarAction(NewsDetailsWindow frame,
                                 SettingsKey persistent) {

      super(frame, persistent);

    }

    /**
     * Each call builds a new button bound back to this action.
     */
    @Override
    protected AbstractButton createToolButton() {

      return new IconToolButton( this);
    }
}
