package trader.order.proc;

import jclient.Report;

import trader.order.ProcessingContext;

/**
 * Takes the report of an order once it is processed.
 */
public interface ReportHandler {
    void handle(ProcessingContext processingContext, Report report);
}
