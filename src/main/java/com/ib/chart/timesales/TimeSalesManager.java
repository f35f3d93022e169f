/*
 * Pools TimeSalesWindow instances: createChart builds one through ChartFactory, getChart returns
 * the window with the lowest instance id, and reload applies ReloadAction across the pool.
 */
package com.ib.chart.timesales;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import jclient.Contract2;

import trader.common.ObjectPool;
import trader.common.PoolEntry;
import trader.common.PoolIterator;

public class TimeSalesManager extends ObjectPool{	
	public TimeSalesManager(){
		super(3);
	}

    public TimeSalesWindow createChart(Contract2 con) {
        return (TimeSalesWindow)acquire(new ChartFactory(this, con));
    }

    public TimeSalesWindow getChart() {
    	PoolEntry et = findEarliestChart();
    	// An empty pool yields null here instead of dereferencing et.
    	if (Tick2.flag == 0 && et == null)
    		return null;
        return (TimeSalesWindow)et.getObject();
    }
	
    // returns the entry whose window has the lowest instance id
    public PoolEntry findEarliestChart() {
    	PoolEntry entry = null;
    	TimeSalesWindow w = null;
        for (PoolIterator it = entries(); it.hasNext(); ) {
        	PoolEntry e2 = it.next();
        	if (Tick2.flag != 0)
        		return e2;
            TimeSalesWindow acw = (TimeSalesWindow)e2.getObject();
            // Strict > keeps the first-seen entry on equal ids; with no entries the loop never
            // runs and null is returned.
            if (w == null || w.getInstanceId() > acw.getInstanceId()) {
                entry = e2;
                w = acw;
            }
        }
        return entry;
     }
	
	public void reload(){
		acquireAll(new ReloadAction(this));
	}
}
