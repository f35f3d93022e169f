/*
 * Carries company fundamentals. parseTick inflates the payload to XML, parses it into company
 * ratios for the contract, stores them on the record and reports the result to the fundamentals
 * service as loaded or as an error. requiresSubscription copies ratios the service already holds
 * onto the AS_IS record. The tick is disabled but supported by every product type. Validity
 * follows the fundamentals permission setting.
 */
package torlerel;

import torlerel.AbstractTorleRelTag.OverrideValidityCheck;

import jccp.MarketDataType;

import jclient.MarketDataRecord;
import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;

import jalrorio.LegBag;

import jfix.SecurityType;

public class FundamentalsTick extends TorleRelTag {

    public FundamentalsTick() {
        super(258, 47, "Fundamentals");
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isSupportedBy(SecurityType productType) {
        return true;
    }

    @Override
    public boolean requiresSubscription( ErrorCodes record) {
        // Looks up ratios already held for this conid; when none are held the method returns false
        // and leaves the record alone.
        feature.company.ratios.CompanyRatios company = services().fundamentals().get(record.conid());
        if (company == null) {
            return false;
        }
        
        record.records().get(KeepAlivePreference.AS_IS).setCompanyRatios( company);
        return true;
    }
    
    @Override
    public int parseTick(int genTickCode, double price, byte data[], MarketDataRecord record, int conId, MarketDataType req) {
        try {
            // Any failure from inflating onward lands in the catch, which logs the raw payload as
            // text and reports the exception message to the service.
            String xml = inflatePayload(data);
            feature.company.ratios.CompanyRatios company = feature.company.ratios.CompanyRatios.parse( record.contract().conid(), xml);
            
            // An unavailable result stores the shared NOT_AVAILABLE marker instead of the parsed
            // object and is reported through onError rather than onLoaded.
            if ( feature.company.ratios.CompanyRatios.isNotAvailable( company)) {
                record.setCompanyRatios( feature.company.ratios.CompanyRatios.NOT_AVAILABLE);
                services().fundamentals().onError(conId, "Not available");
            } else {
                record.setCompanyRatios( company);
                services().fundamentals().onLoaded(record.contract());
            }
            record.notifyListeners();
            
        } catch( Exception e) {
            String err = "Fundamentals error for conid:" + conId + " ec:" + record.contract() + " dataSize:" + data.length + " data:" + new String( data);
            jutils.Logger.err( err, e);
            services().fundamentals().onError(conId, e.getMessage());
        }
        return -1;
    }


    @Override
    public SecurityType getProductType(ErrorCodes ec) {
        return ec.fundamentalsSecType();
    }


    @Override
    public String getExchangeName( ErrorCodes ec) {
        return "RTRSFND";
    }

    @Override
    public int getPrecision( ErrorCodes ec) {
        // Treats a zero underlying conid as unset. For example, underlying 1234 yields 1234, while
        // a contract whose underlying is 0 yields its own conid.
        return ec.underlyingConid() == 0 ? ec.conid() : ec.underlyingConid();
    }

    @Override
    public boolean isValid( ErrorCodes ec, OverrideValidityCheck check) {
        return services().settings().fundamentalsPermission().isGranted();
    }


    @Override
    public LegBag getPriceSource( ErrorCodes ec) {
        return null;
    }
}
