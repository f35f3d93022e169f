package feature.rss.research;

import jclient.SymbolPopupMenu;
import jclient.selectmenu.ContractMenuFlavour;

import jsecdef.SecDefCallback;

/**
 * The research panel's menu of the contracts its typed symbol stands for.
 */
class ResearchSymbolMenu extends SymbolPopupMenu {
  final ResearchPanel owner;

  ResearchSymbolMenu(ResearchPanel owner, SecDefCallback listener, ContractMenuFlavour flavour) {
    super(listener, flavour);
    this.owner = owner;
  }
}
