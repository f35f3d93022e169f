package feature.tape;

import jhmds.data.TimeFrame;

import veldaren.chart.ChartBarListener;

/**
 * A span picked on the tape's chart bar: the default span takes the tape back to live, another
 * shows the tape at the span's end.
 */
class TapeChartListener implements ChartBarListener {

    final TapePanel panel;

    TapeChartListener(TapePanel panel) {
        this.panel = panel;
    }

    public void onTimeFrameSelected(TimeFrame frame) {
        panel.getContext().getNavigator().seekTo(TimeFrame.isDefault(frame) ? 0L : frame.getEnd());
    }
}
