/*
 * Change record for a quote record that marks only the NATIVE_LAST change, with every other slot
 * NONE.
 */
package jclient.record;

import jclient.QuoteRecord;

public class NativeLastChangeRecord extends ChangeRecord {
	
	public NativeLastChangeRecord(QuoteRecord record) {
		super(record, RecordChangeEnum.NONE, RecordChangeEnum.NONE, RecordChangeEnum.NONE, RecordChangeEnum.NONE, RecordChangeEnum.NATIVE_LAST);
	}
}
