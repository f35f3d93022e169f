/*
 * Private hotkey action that dumps tape cache contents to a log file in the directory given by
 * Settings.b(). The label chooses the scope: "conid@exchange" or a bare conid limits the dump to
 * that contract through completeFor, while an empty label dumps everything through complete. The
 * file name includes the label, and when the dump finishes the target's log shows that file name.
 */
package com.ib.chart;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import feature.tape.query.TapeQueryBuilder;

import jclient.ClientApplication;

import jfix.ConidExchangePair;

import pelbetec.privatehk.PrivateHotkeyAction;

import belvalio.Settings;

import jutils.Logger;

class ChartSourceSimulationMgr$2 extends PrivateHotkeyAction
{
  private int m_sessionIdGenerator = 0;

  ChartSourceSimulationMgr$2(String str) { super(str); }

  @Override
  public void onInvoke(ClientApplication clientApplication, Component component)
  {
    try
    {
      String line = getLabel().trim();
      TapeQueryBuilder tqb = (TapeQueryBuilder)getApplication().getServices().lookup("HMDSTapeInterface");

      File tapeFile = null;

      if (Logger.isNotEmpty(line) || (ChartWindow.flowControl != 0))
      {
        int atOffset = line.indexOf("@");
        if ((atOffset > 0) || (ChartWindow.flowControl != 0))
        {
          ConidExchangePair cxp = new ConidExchangePair(Integer.parseInt(line.substring(0, atOffset)), line
            .substring(atOffset + 1).trim());

          tapeFile = new File(Settings.b(), "tape_cache_" + line + ".log");
          PrintStream out = new PrintStream(new FileOutputStream(tapeFile));
          tqb.completeFor(cxp, new ConsoleLineSink(this, out));
          out.close();
        }
        else
        {
          ConidExchangePair cxp = new ConidExchangePair(Integer.parseInt(line), null);

          tapeFile = new File(Settings.b(), "tape_cache_" + line + ".log");
          PrintStream out = new PrintStream(new FileOutputStream(tapeFile));
          tqb.completeFor(cxp, new ConsoleLineSink(this, out));
          out.close();
        }

      }
      else
      {
        tapeFile = new File(Settings.b(), "tape_cache_ALL.log");
        PrintStream out = new PrintStream(new FileOutputStream(tapeFile));
        tqb.complete(new ConsoleLineSinkAlt(this, out));
        out.close();
      }
      getTarget().log("Ready: " + tapeFile.getName());
    }
    catch (Exception e)
    {
      // Any failure, such as a non-numeric conid, is shown on the target's log and also passed to
      // the error logger.
      getTarget().log(e.getMessage());
      Logger.error(e);
    }
  }
}// class ChartSourceSimulationMgr$2
