/*
 * Receives changes to a record set: membership changes together with edits, or edits alone.
 */
package jclient.record;

import java.util.Set;

public interface RecordListener
{
    public void onRecordsChanged( Set added, Set removed, Set changed);
    
    public void onRecordsUpdated( Set changed);
}
