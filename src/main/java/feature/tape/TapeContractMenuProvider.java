/*
 * Supplies the contract menu for a tape tab. The holder is the context's content holder. The
 * context's contract panel editor serves as both the menu's component and its contract input. The
 * menu is always enabled and uses the TIME_AND_SALES flavour.
 */
package feature.tape;

import javax.swing.JComponent;

import jclient.selectmenu.ContractMenuFlavour;

import veldaren.contract.ContractInput;
import veldaren.wintab.ContractMenuSupport;
import veldaren.wintab.WintabContentHolder;

class TapeContractMenuProvider
implements ContractMenuSupport {
    final TapeContext tab;

    TapeContractMenuProvider(TapeContext tapeContext) {
        this.tab = tapeContext;
    }

    @Override
    public WintabContentHolder getHolder() {
        return TapeContext.getContentHolder(this.tab);
    }

    @Override
    public JComponent getComponent() {
        return TapeContext.getTabWindow(this.tab).getEditor();
    }

    @Override
    public ContractInput getContractInput() {
        return TapeContext.getTabWindow(this.tab).getEditor();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public ContractMenuFlavour getMenuFlavour() {
        return ContractMenuFlavour.TIME_AND_SALES;
    }
}
