/*
 * Hotkey action that switches the config uploader singleton on and logs the enabled state read
 * back from it afterward.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import feature.configupload.ConfigUploader;

class SimulationMgr$109 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$109(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      ConfigUploader.getInstance().setEnabled(true);
      // The state is read back rather than assumed, so the log shows whether enabling took effect.
      getLog().log("New Amazon S3 state:" + ConfigUploader.getInstance().isEnabled());
    }
  }
