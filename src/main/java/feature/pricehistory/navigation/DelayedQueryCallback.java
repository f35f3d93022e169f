/*
 * Receives the outcome of a delayed-data request made for a failed query and routes it back to its
 * QueryRunner. When delayed data can be scanned, the query is registered with the client's
 * delayed-query handler and resubmitted through the runner's requester. Otherwise the original
 * error is reported against the stored request key through the runner's handleError.
 */
package feature.pricehistory.navigation;

import feature.mdbuttons.ButtonStateListener;

import solleza.delayed.DelayedCallback;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.QueryKey;

import java.awt.Window;

import jutils.Logger;

class DelayedQueryCallback implements DelayedCallback {
    final QueryKey requestId;
    final QueryRunner owner;

    DelayedQueryCallback(QueryRunner owner, QueryKey requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    @Override
    public Window getParentWindow() {
        return null;
    }

    @Override
    public void onDelayedData(Query query, QueryError queryError, boolean scanData) {
        if (scanData) {
            Logger.debug("Requesting delayed data for " + query);
            QueryRunner.getClient().getDelayedQueryHandler().register(query, queryError);
            QueryRunner.getRequester(owner).submit(new Query[]{query});
            // After a resubmission, handling ends here, so no error is reported for that query.
            if (!PriceHistoryNavigator.controlFlag)
                return;
        }

        this.onDelayedError(query, queryError);
    }

    @Override
    public void onDelayedError(Query query, QueryError queryError) {
        this.owner.handleError(requestId, queryError);
    }
	
	@Override
    public ButtonStateListener getButtonBar() {
		return QueryRunner.getFrame(owner).getMdButtons();
	}
}
