/*
 * QuoteRecord with no behaviour of its own beyond binding bid, ask and both sizes to the
 * GENERIC_RFQ change kinds.
 */
package jclient.record;

import jclient.RecordData;

public class GenericRfqRecord extends QuoteRecord {

    public GenericRfqRecord(RecordData data) {
        super(data, 
            RecordChangeEnum.GENERIC_RFQ_BID,
            RecordChangeEnum.GENERIC_RFQ_ASK,
            RecordChangeEnum.GENERIC_RFQ_BID_SIZE,
            RecordChangeEnum.GENERIC_RFQ_ASK_SIZE);        
    }
    
}
