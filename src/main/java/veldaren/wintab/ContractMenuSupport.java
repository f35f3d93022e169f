package veldaren.wintab;

import javax.swing.JComponent;

import jclient.selectmenu.ContractMenuFlavour;

import veldaren.contract.ContractInput;

/**
 * What a tab's contract menu works on: the contract input, the component it opens at, the content
 * holder it loads into and the kinds of contract it offers.
 */
public interface ContractMenuSupport extends LockOwnerFilter {

    WintabContentHolder getHolder();

    JComponent getComponent();

    ContractInput getContractInput();

    boolean isEnabled();

    ContractMenuFlavour getMenuFlavour();
}
