/*
 * Writes the contents of the message recorder, then the primary and then the secondary messaging
 * channel of the current connection, into the shared MessageLog instance, and logs when done.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import obtator.jutils.MessageLog;

/**
 * Dumps the message logs.
 */
class DumpMessageLogAction extends PrivateHotkeyAction {
    DumpMessageLogAction( final String key) {
        super( key);
    }
    @Override
    public void perform( final ClientApplication app, final Component requester) {
        // All three dumps target the same MessageLog.INSTANCE, so their output ends up together
        // there.
        app.getMessageRecorder().dump( MessageLog.INSTANCE);
        app.getConnection().getMessaging().getPrimaryChannel().dump( MessageLog.INSTANCE);
        app.getConnection().getMessaging().getSecondaryChannel().dump( MessageLog.INSTANCE);
        getLogger().log( "Dump completed"); //$NON-NLS-1$
    }
}
