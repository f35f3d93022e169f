/*
 * Hotkey action that stores its label, as a whole number of milliseconds, in the login settings
 * under the keep-alive key, or removes that key when the label is empty.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jutils.Logger;

/**
 * Sets the keep-alive timeout from the label, or resets it to the default when the label is empty.
 */
class SimulationMgr$1 extends PrivateHotkeyAction {
    final SimulationMgr simulationMgr;

    SimulationMgr$1(SimulationMgr simulationMgr, String label) {
      super(label);
      this.simulationMgr = simulationMgr;
    }

    @Override
    public void perform(ClientApplication app, Component component) {
      String label = getLabel();
      if (Logger.isNotEmpty(label)) {
        try {
          // A parse or settings failure goes to the catch, which logs the message and returns
          // before the reset message is logged; for example, label "abc" reaches setProperty
          // never, so the stored value stays as it was.
          int timeout = Logger.parseInt(label);
          ((obtator.jclient.login.LoginSettings)getApp().getSettings()).setProperty("uiKeepAliveTimeout", "" + timeout);
          getLog().log("Keep-alive-timeout: " + timeout + " ms");
          return;
        } catch (Exception ex) {
          getLog().log("ERRROR: " + ex.getMessage());
          return;
        }
      } else if (getApp().getSettings().getProperties() != null) {
        getApp().getSettings().getProperties().remove("uiKeepAliveTimeout");
      }

      getLog().log("Reset to default (30sec)");
    }
  }
