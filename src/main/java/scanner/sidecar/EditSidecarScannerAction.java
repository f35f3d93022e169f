/*
 * Hotkey action, bound to the financial-data application mode, that opens template editing for the
 * sidecar scanner tab it was built with.
 */
package scanner.sidecar;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.Session;

import pelbetec.ActionException;
import pelbetec.HotkeyAction;

import trader.common.tag.DateTimeTags;

@SuppressWarnings("serial")
public class EditSidecarScannerAction extends HotkeyAction {

    private final SidecarScannerTab m_scannerTabable;

    public EditSidecarScannerAction(final SidecarScannerTab tabable) {
        super(DateTimeTags.EDIT_SIDECAR_SCANNER, ApplicationMode.FINANCIAL_DATA);
        m_scannerTabable = tabable;
    }

    @Override
    public void execute(Session session, final Component source) throws ActionException {
        // A null tab makes the action do nothing instead of failing.
        if (m_scannerTabable != null) {
            m_scannerTabable.editTemplate();
        }
    }
}
