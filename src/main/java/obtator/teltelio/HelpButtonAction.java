/*
 * Hands the stored button to its UrlOpener's open method when the action is performed.
 */
package obtator.teltelio;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import obtator.trader.action.BaseAction;
import obtator.trader.common.tag.Tag;
import obtator.trader.common.url.UrlOpener;

class HelpButtonAction extends BaseAction
{

    HelpButtonAction(Tag tag, UrlOpener urlopener, JButton jbutton)
    {
        super(tag);
        urlOpener = urlopener;
        button = jbutton;
    }

    @Override
    public void perform(ActionEvent actionevent)
    {
        urlOpener.open(button);
    }

    final UrlOpener urlOpener;
    final JButton button;
}
