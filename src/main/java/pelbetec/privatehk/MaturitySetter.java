package pelbetec.privatehk;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import feature.liquidhours.ResultHandler;
import feature.liquidhours.SessionResult;

import jclient.ErrorCodes;

import jutils.Logger;
import jutils.MarketCalendar;

import obtator.jutils.TimeZoneUtil;

/**
 * Sets the maturity entered by the user on the contract,
 * using the time zone of the liquid hours result.
 */
class MaturitySetter implements ResultHandler {

    final ErrorCodes contract;
    final SimulationMgr$32 action;

    MaturitySetter(SimulationMgr$32 action, ErrorCodes e) {
        this.action = action;
        contract = e;
    }

    /**
     * Parses the label as a maturity in the session's time zone and writes the date, and the time
     * if one was given, onto the contract.
     */
    public void onResult(SessionResult r) {
        String maturity = action.getLabel();
        // An empty label stops here and changes nothing on the contract.
        if (Logger.isEmpty(maturity)) {
            action.getTarget().append("Please enter the new maturity");
            return;
        }

        String timezone = r.getTimeZoneId();
        // All parsing and formatting below uses this zone, so the stored date and time are
        // wall-clock values in the exchange's zone.
        TimeZone tzCopy = TimeZoneUtil.getTimeZone(timezone);
        MarketCalendar newDate = new MarketCalendar();
        newDate.setTimeZone(tzCopy);

        boolean withTime = true;
        try {
            // The full date and time forms (with and without a colon) are tried first. If both
            // fail, the date-only form is tried.
            DateFormat sdfCopy = new SimpleDateFormat("yyyyMMdd HH:mm");
            sdfCopy.setTimeZone(tzCopy);
            try {
                newDate.setTime(sdfCopy.parse(maturity));
            } catch (ParseException pe) {
                sdfCopy = new SimpleDateFormat("yyyyMMdd HHmm");
                sdfCopy.setTimeZone(tzCopy);
                newDate.setTime(sdfCopy.parse(maturity));
            }
        } catch (Exception ex) {
            try {
                // fall back to a date without time
                DateFormat sdfCopy = new SimpleDateFormat("yyyyMMdd");
                sdfCopy.setTimeZone(tzCopy);
                newDate.setTime(sdfCopy.parse(maturity));
                // Only reached when the date-only parse succeeded, so the stored expiry time is
                // cleared further down.
                withTime = false;
            } catch (Exception e) {
                newDate = null;
            }
        }

        if (newDate == null) {
            // The hint shows the "HHmm" form; "HH:mm" is accepted as well.
            action.getTarget().append("Please enter the new maturity in the format yyyyMMdd HHmm");
            return;
        }

        DateFormat formatterDate = new SimpleDateFormat("yyyyMMdd");
        formatterDate.setTimeZone(tzCopy);
        // The same formatted date goes into both the details and the option info, so the two stay
        // equal.
        contract.getDetails().setExpiryDate(formatterDate.format(newDate.getTime()));

        contract.getOptionInfo().setExpiry(formatterDate.format(newDate.getTime()));

        if (withTime) {
            DateFormat timeFormatter = new SimpleDateFormat("HHmm");
            timeFormatter.setTimeZone(tzCopy);
            contract.getDetails().setExpiryTime(timeFormatter.format(newDate.getTime()));
        } else {
            contract.getDetails().setExpiryTime(null);
        }

        // The message echoes the raw input rather than the reformatted value.
        action.getTarget().append("Expiration date/time set to " + maturity + " " + r.getTimeZoneLabel() + " for " + contract.getDisplayName());

    }

    public void onFailure() {
        action.getTarget().append("Liquid hours query failed");
    }

}
