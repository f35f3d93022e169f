/*
 * On a privileged session, appends a special dividend payment of 0.6 to the dividend schedule of
 * the contract selected in the main panel, then recalculates that schedule. The payment is dated
 * 30 days ahead by a new market calendar. A missing selection is logged as an error; failed
 * permission or eligibility checks end the action silently.
 */
package pelbetec.privatehk;

import feature.dividends.DerivedSchedule;
import feature.dividends.DividendPayment;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;
import jutils.MarketCalendar;

import optionmodel.Expiry;

/**
 * Forcibly adds mocked future special dividend
 */
class AddSpecialDividendAction extends PrivateHotkeyAction {
    
    AddSpecialDividendAction( final String key) {
        super( key);
    }
    
    @Override
    public void perform( final ClientApplication app, final Component requester) {
        if ( !app.getPermissions().isPrivileged() ) {
            return;
        }
        final ErrorCodes ec = app.getMainPanel().getSelectedContract();
        if ( ec == null) {
            Logger.error( "select ec"); //$NON-NLS-1$
            return;
        }
        if ( !ec.getSecurityType().isEligible( ec) ) {
            return;
        }
        final DerivedSchedule schedule = getApplication().getDividendManager().getSchedule( ec);
        // A contract with no schedule gets nothing added and nothing logged.
        if ( schedule != null) {
            final var calendar = new MarketCalendar();
            // plusDays(30) on a fresh MarketCalendar sets the payment date 30 days ahead.
            final var expiry = new Expiry( calendar.plusDays( 30) );
            final var dividendPayment = new DividendPayment( 0.6, expiry, null, null, null, true);
            schedule.add( dividendPayment);
            // Recalculation follows the add so the schedule's derived values include the new
            // payment.
            schedule.recalculate();
            Logger.info( "fake special dividend added"); //$NON-NLS-1$
        }
    }
}
