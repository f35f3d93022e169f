/*
 * Passes the label text to the simulation manager's simulateNoDataPermissions, so the label
 * carries the simulation parameters. Any exception is logged as an error and does not leave
 * perform.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jutils.Logger;

/**
 * Simulate No Data Permissions condition for trading contract
 */
class SimulateNoDataPermissionsAction extends PrivateHotkeyAction {
    private final SimulationMgr simulationMgr;

    SimulateNoDataPermissionsAction( final SimulationMgr simulationMgr, final String label) {
        super( label);
        this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(final ClientApplication app, final Component requester) {
        try {
            // Catching Exception here means a failed simulation only produces a log line.
            simulationMgr.simulateNoDataPermissions( getLabel() );
        } catch (final Exception e) {
            Logger.error( "Simulation of 'No MD permissions' failed:" + e.getMessage() );
        }

    }
}
