package jhmds.settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.ChartWindow;

import jclient.ErrorCodes;

/**
 * The open chart windows: a new chart's window is made here, and the wizard looks here for a chart
 * with the layout of its settings to add contracts to.
 */
public class ChartWindows {

    private static final List windows = new ArrayList();

    private ChartWindows() {
    }

    public static synchronized void add(ChartWindow window) {
        if (!windows.contains(window))
            windows.add(window);
    }

    public static synchronized void remove(ChartWindow window) {
        windows.remove(window);
    }

    public static synchronized List getWindows() {
        return new ArrayList(windows);
    }

    /** The settings of a new chart of the contract: its main graph is the contract's. */
    public static void applyDefaults(ErrorCodes contract, TwsChartSettings settings) {
        if (settings.getPrimary() == null && contract != null) {
            settings.getMainGraph().setContract(contract);
            settings.getGraphs().put(settings.getMainGraph().getKey(), settings.getMainGraph());
        }
    }

    /**
     * The open chart whose main graph has the layout of these graph settings (the same kind of
     * prices and studies); the one opened last when there are several, null when none.
     */
    public static synchronized ChartWindow findWithLayout(TwsGraphSettings graph) {
        for (int i = windows.size() - 1; i >= 0; i--) {
            ChartWindow w = (ChartWindow) windows.get(i);
            TwsGraphSettings main = w.getChartSettings().getMainGraph();
            if (w.isDisplayable() && main.getGraphType() == graph.getGraphType()
                    && Objects.equals(main.getStudies(), graph.getStudies()))
                return w;
        }
        return null;
    }

    /** A new chart window of the setting, not shown yet; null when its settings have no contract. */
    public static ChartWindow create(ChartWindowSetting setting) {
        TwsChartSettings settings = setting.getChartSettings();
        if (settings == null || settings.getPrimary() == null)
            return null;
        return new ChartWindow(setting);
    }
}
