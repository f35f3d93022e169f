package feature.pegtobench.inline;

import jclient.Report;

import trader.order.ProcessingContext;
import trader.order.proc.ReportHandler;

/**
 * Passes the reports of the order on to the hotkey handler of the bar.
 */
class PegToBenchOrderListener implements ReportHandler {
    /**
     * Every report is forwarded, whatever the processing context.
     */
    public void handle(ProcessingContext processingContext, Report report) {
        PegToBenchInlineBar.forwardToHotkeyHandler(m_bar, report);
    }

    PegToBenchOrderListener(PegToBenchInlineBar pegToBenchInlineBar) {
        m_bar = pegToBenchInlineBar;
    }

    final PegToBenchInlineBar m_bar;
}
