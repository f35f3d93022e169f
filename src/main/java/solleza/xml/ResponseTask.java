/*
 * Delivers one parsed response on whichever thread the dispatcher picked. Result sets first go
 * through the owner's pending-query check and are dropped if claimed. Otherwise they are split
 * into chunks when the endOfQuery field is set, or passed whole. Query errors go to the owner's
 * error handling.
 */
package solleza.xml;

import solleza.QueryProcessor;

import jutils.Logger;

class ResponseTask implements Runnable {
	
    final XmlResponseProcessor owner;
    final QueryResponse response;
    final QueryKey queryKey;
    final boolean endOfQuery;
    final QueryProcessor processor;
    final int chunkCount;
    
    ResponseTask( XmlResponseProcessor owner, QueryResponse response, 
            QueryKey queryKey, boolean endOfQuery, 
            QueryProcessor processor, int chunkCount) {
        this.owner = owner;
        this.response = response;
        this.queryKey = queryKey;
        this.endOfQuery = endOfQuery;
        this.processor = processor;
        this.chunkCount = chunkCount;
    }

    public void run() {
        
        if (response instanceof ResultSet) {
            ResultSet rs = (ResultSet) response;
            // Only the exact string "true" counts as end of query; null or any other text means
            // more data follows.
            boolean eoq = "true".equals( rs.getEndOfQuery());
            boolean lost = owner.consumePendingQuery( queryKey, eoq);
            if (lost) {
                // the response is dropped
            } else if (endOfQuery) {
                ResultSetSplitter.dispatchResultSet( queryKey, rs, processor, chunkCount);
            } else {
                processor.onResult( queryKey, rs);
            }
        } else if (response instanceof QueryError) {
            owner.handleQueryError( queryKey, (QueryError)response, processor);
        } else {            
            Logger.err( "Unexpected type of response:" + response);
        }
    }
	
}
