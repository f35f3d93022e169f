/*
 * Writes each DataRecord it receives into a message log, adding a heading first when the record is
 * one of the owning RecordBook's special records.
 */
package jclient.record;

import jclient.DataRecord;

import obtator.jutils.MessageLog;

class DisplayRecordCallback implements jutils.Callback<DataRecord>
{
    final MessageLog log;
    final RecordBook owner;

    
    DisplayRecordCallback( RecordBook owner, MessageLog log) {
        this.owner = owner;
        this.log = log;
    }

    @Override
    public void call( DataRecord client) {
        // The checks compare by identity and run in order, so a record matching more than one gets
        // the first heading; other records are dumped without a heading.
        if (client == RecordBook.recordOf( owner))
        {
            log.add( "Record:");
            client.dump( log);
        } else if (client == RecordBook.displayRecordOf( owner))
        {
            log.add( "DisplayRecord:");
            client.dump( log);
        } else if (client == RecordBook.apiRecordOf( owner)) {
            log.add( "APIESignalNoPacingRecord:");
            client.dump( log);
        } else {
            client.dump( log);
        }
    }

}
