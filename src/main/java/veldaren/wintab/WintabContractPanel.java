package veldaren.wintab;

import jclient.Contract2;
import jclient.ErrorCodes;

import veldaren.contract.ContractEditor;
import veldaren.contract.ContractSelector;

import obtator.trader.common.FocusAware;

/**
 * The contract entry of a tab: the contract picked in its editor goes to the tab's model.
 */
public class WintabContractPanel implements FocusAware, ContractSelector.Listener {

    private final WintabContext context;
    private final ContractEditor editor;

    public WintabContractPanel(WintabContext context) {
        this.context = context;
        this.editor = new ContractEditor(this);
    }

    public ContractEditor getEditor() {
        return editor;
    }

    public void onContractSelected(ErrorCodes contract) {
        if (context.getModel() instanceof ContractModel) {
            ((ContractModel) context.getModel()).setContract(Contract2.of(contract));
        }
    }

    public void destroy() {
        editor.setContract(ErrorCodes.EMPTY);
    }
}
