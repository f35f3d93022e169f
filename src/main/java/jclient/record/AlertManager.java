/*
 * Holds at most one Alarms instance behind this object's monitor and forwards queries and actions
 * to it. The ten letter-named flags return false, and l does nothing, while no Alarms exists.
 * trigger creates the Alarms on the first call after construction or a clear, and each call then
 * sets its row action. clear and destroy unbind the Alarms, report its state to the listener and
 * set the field to null, so the next trigger starts a fresh instance.
 */
package jclient.record;

import jclient.Alarms;
import jclient.AlertECTriggerable;
import jutils.Logger;
import obtator.trader.common.FocusAware;

public class AlertManager implements AlertHolder, FocusAware {

    /**
     * Written by setListener without the monitor; trigger passes the current value into each new
     * Alarms, and clear reports to it.
     */
    private AlarmsListener listener;
    private Alarms alarms;
    
    public synchronized boolean a() {
        return alarms == null ? false : alarms.n();
    }
    
    public synchronized boolean b() {
        return alarms == null ? false : alarms.o();
    }
    
    public synchronized boolean c() {
        return alarms == null ? false : alarms.p();
    }
    
    public synchronized boolean d() {
        return alarms == null ? false : alarms.q();
    }
    
    public synchronized boolean e() {
        return alarms == null ? false : alarms.m();
    }
    
    public synchronized boolean f() {
        return alarms == null ? false : alarms.v();
    }    
    
    public synchronized boolean g() {
        return alarms == null ? false : alarms.w();
    }    
    
    public synchronized boolean h() {
        return alarms == null ? false : alarms.x();
    }
    
    public synchronized boolean i() {
        return alarms == null ? false : alarms.y();
    }
    
    public synchronized boolean j() {
        return alarms == null ? false : alarms.z();
    }

    public void setListener(AlarmsListener listener) {
        this.listener = listener;
    }
    
    public synchronized void setAlarms(Alarms alarms) {
        this.alarms = alarms;
    }
    
    public synchronized Alarms getAlarms() {
        return alarms;
    }
    
    public synchronized void l() {
        if (alarms == null) {
            return;
        }
        alarms.u();
    }
    
    /**
     * Unbinds the alarms' records, reports their state to the listener and then drops the alarms; does nothing if
     * none exist.
     */
    public synchronized void clear() {
        if (alarms == null) {
            return;
        }
        alarms.unbindAll();

        if (listener != null) {
            listener.alarmsCleared(alarms.getState());
        }
        alarms = null;
    }     
    
    public synchronized void trigger(AlertECTriggerable alertEC) {
        if (alarms == null) {
            // Kind, text and sound come only from the first trigger after a clear; later triggers
            // keep them.
            alarms = new Alarms(alertEC.getKind(), alertEC.getText(), alertEC.getSound(), listener);
        }
        if (alarms.getRowAction() != null) {
            Logger.log("replacing previous row action [" + alarms.getRowAction() + "]");
        }
        // Replaces any earlier row action; the previous one is only logged.
        alarms.setRowAction(alertEC);
    }
    
    

    public void destroy() {
        clear();
    }
}
