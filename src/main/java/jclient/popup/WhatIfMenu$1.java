package jclient.popup;

import static trader.common.tag.Tags.FMT_DATE_AND_TIME;
import static trader.common.tag.Tags.SHORT_ENGLISH_DATE_AND_TIME;

import java.awt.Component;
import java.util.Date;

import jclient.ApplicationMode;
import jclient.ErrorCodes;
import jclient.ClientApplication;
import jclient.Report;

import pelbetec.ActionException;
import pelbetec.HotkeyAction;
import pelbetec.HotkeySource;

class WhatIfMenu$1 extends HotkeyAction {
    final WhatIfMenu menu;

    WhatIfMenu$1(WhatIfMenu menu, String id, boolean option, ApplicationMode mode) {
        super(id, option, mode);
        this.menu = menu;
    }

    /*
    * The menu text depends on the current mode of the what-if menu.
    */
    @Override
    public String getMenuText() {
        // The label depends on whether the what-if mode is active when the menu is built.
        return WhatIfMenu.isWhatIfActive() ? FMT_DATE_AND_TIME.text() :
                SHORT_ENGLISH_DATE_AND_TIME.text();
    }
    /**
     * Opens the what-if view for the report under the component, or
     * else for its error codes, named after the current date.
     *
     * @param client a reference to the {@link jclient.ClientApplication}
     * @param parent the component the action was invoked on
     * @throws ActionException
     */
    @Override
    public void perform(ClientApplication client, Component parent) throws ActionException{

        ErrorCodes robotAtFocus = null;
        // The report path is taken only when the flag is off. Otherwise, or when no report is
        // found, the error codes are used.
        Report portfolioAtFocus = reportAt(parent);
        boolean dataPipeline=PopupFlags.enabled;

        if (!dataPipeline) {
            if (portfolioAtFocus != null) {
                // Named with Date.toString(), the current time in the default time zone. The
                // method returns here, so the error-codes path is skipped.
                WhatIfMenu.openForReport(new Date().toString(), portfolioAtFocus, HotkeySource.current());
                return;
            }
        }
        robotAtFocus = errorCodesAt(parent);

        // Does nothing when neither a report nor error codes are found.
        if (robotAtFocus != null) {
            WhatIfMenu.openForErrorCodes(new Date().toString(), robotAtFocus, HotkeySource.current());
        }
    }
}
