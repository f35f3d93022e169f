/*
 * Private hotkey action that opens a tape query from the text typed as its label and numbers each
 * query from a per-instance session counter. With an empty label it instead writes the expected
 * query format, field meanings and examples to its target's log.
 */
package com.ib.chart;

import java.awt.Component;

import jclient.ClientApplication;

import pelbetec.privatehk.PrivateHotkeyAction;

import jutils.Logger;

class ChartSourceSimulationMgr$1 extends PrivateHotkeyAction
{
  /**
   * Incremented after each launch, so successive queries from this action get session ids 0, 1, 2
   * and so on; the counter is not shared between instances.
   */
  private int m_sessionIdGenerator = 0;

  ChartSourceSimulationMgr$1(String str) { super(str); }

  @Override
  public void onInvoke(ClientApplication clientApplication, Component component)
  {
    String str = getLabel().trim();

    if (Logger.isNotEmpty(str) && (ChartWindow.flowControl == 0))
    {
      try {
        TapeQueryLauncher.openTapeQuery(str, this.m_sessionIdGenerator++, getTarget(), feature.selector.menu.MenuSource.DEFAULT);
      }
      catch (Exception e)
      {
        // A failed launch is reported on the target's log, and the method returns without printing
        // the format help.
        getTarget().log("Error: " + e.getMessage());
      }
      return;
    }

    char delim = '&';
    getTarget().log("Format: clientId;(B,BS,A,AS,L,LS,V,W);conid;exchange;(b|f);refTime;ticks[;minPrice" + delim + "maxPrice" + delim + "minSize" + delim + "maxSize]");
    getTarget().log("Details: B-bid, BS-bidsize, A-ask, AS-ask size, L-last, LS-last size, V-volume, W-vwap");
    getTarget().log("Details: b-backward(refTime=endTime), f-forward(refTime=startTime)");
    getTarget().log("Details: refTime=yyyyMMdd-HH:mm:ss (in UTC) - 20120808-20:27:55");
    getTarget().log("Details: sessionId is auto-generated via counter");
    getTarget().log("Example: 1;B,A,L;8314;SMART;b;20120808-20:27:55;120");
    getTarget().log("Example: 1;L,LS,;8314;SMART;b;20120808-20:27:55;120;20.01" + delim + "20.05");
    getTarget().log("Example: 2;L,LS,V;8314;SMART;b;20120808-20:27:55;120;" + delim + "" + delim + "1" + delim + 5);
  }
}// class  ChartSourceSimulationMgr$1
