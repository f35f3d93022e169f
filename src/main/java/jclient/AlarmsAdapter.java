/*
 * Record source that hands each bind of a record element on to the wrapped Alarms object.
 */
package jclient;

import jclient.record.RecordSourceBase;

class AlarmsAdapter extends RecordSourceBase
{
    final Alarms alarms;
    
    AlarmsAdapter(final Alarms alarms) {
        this.alarms = alarms;
    }
    
    @Override
    public void bind(final RecordElement entry) {
        this.alarms.bind(entry);
    }
}
