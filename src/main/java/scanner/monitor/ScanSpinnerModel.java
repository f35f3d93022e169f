/*
 * Spinner model for monitor values. getSuggestions asks the context's formatter for suggested
 * strings near the current value, parses each one back to a double, and keeps the strings the
 * MonitorHelper state reports as in range.
 */
package scanner.monitor;

import java.util.List;

import javax.swing.JComponent;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import veldaren.spinner.DoubleSpinnerModel;

import jutils.ArString;

import obtator.jutils.DebugFlags;

class ScanSpinnerModel extends DoubleSpinnerModel {

    final MonitorHelper state;

    ScanSpinnerModel(MonitorHelper state, ErrorCodes errorCodes, JComponent jc) {
      super(errorCodes, jc);
      this.state = state;
    }

    @Override
    public List getSuggestions(Number value) {
      int mode = MonitorHelper.mode;

      ArString res = getContext()
          .getFormatter().suggest(value.doubleValue(), getContext(), ClientApplication.getInstance().getPreferences(), false);
      ArString sug = new ArString();
      for (String s : (Iterable<String>) res)
      {
        // A string that fails to parse keeps Double.MAX_VALUE, and the range check then decides
        // whether that string is kept.
        double d = Double.MAX_VALUE;
        try
        {
          d = parseValue(s, false).doubleValue();
        } catch (Exception ex)
        {
          // ignore
        }

        boolean isInRange = state.isInRange(d);
        if (mode == 0 && isInRange)
        {
          sug.add(s);
        }

        if (mode != 0)
        {
          DebugFlags.flag = !DebugFlags.flag;
          break;
        }
      }

      return sug;
    }

  }
