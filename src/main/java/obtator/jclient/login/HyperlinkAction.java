/*
 * Link action that, when clicked, opens the stored URL handler against the stored text pane; the
 * name goes to the superclass.
 */
package obtator.jclient.login;

import javax.swing.JTextPane;

import obtator.jutils.NameComparator;
import obtator.trader.common.url.UrlHandler;

class HyperlinkAction extends NameComparator
{
  HyperlinkAction(String name, UrlHandler url, JTextPane pane)
  {
    super(name);
    _url = url;
    _pane = pane;
  }

  @Override
  public void onLinkClicked()
  {
    _url.open(_pane);
  }

  final UrlHandler _url;

  final JTextPane _pane;
}
