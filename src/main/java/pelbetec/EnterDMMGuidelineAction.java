package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Enter DMM Guideline" hotkey: opens the depth guideline dialog for the first selected row's contract, when it has depth.
 */
public class EnterDMMGuidelineAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Enter_DMM_Guideline";

    public EnterDMMGuidelineAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (records == null || records.length == 0 || records[0].getContract() == null) {
            throw ActionException.invalidSelection();
        }
        feature.dmm.DmmController dmm = handler.getContext().service(trader.common.factory.ApplicationFactory.class).getDmm().getController();
        if (!dmm.isEnabledFor(records[0].getContract())) {
            throw ActionException.invalidSelection();
        }
        dmm.scheduleDialog(records[0].getContract());
    }
}
