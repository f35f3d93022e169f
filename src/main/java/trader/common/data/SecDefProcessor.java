/*
 * Turns security definition replies into contracts and hands them to a contracts listener. Both
 * entry points, process and onResponse, feed handleContracts. That method resolves each definition
 * through the current session's definition cache, removes duplicates while keeping order, then
 * calls either the contracts listener or the empty-response handler. The frame is exposed as the
 * owning window until releaseFrame clears it.
 */
package trader.common.data;

import java.awt.Window;
import java.util.LinkedHashSet;

import jclient.ErrorCodes;
import jclient.LockableFrame;
import jclient.QuerySource;
import jclient.SecDefCache;
import jclient.SecDefQuery;
import jclient.Session;
import jclient.WindowOwner;

import jsecdef.Contract2;
import jsecdef.SecDefListener;
import jsecdef.SecDefReply;
import jsecdef.SecurityDefinition;

import jutils.Logger;

import obtator.jutils.DebugFlags;

public class SecDefProcessor implements SecDefListener, WindowOwner {
    private final ContractsListener responseHandler;
    private LockableFrame frame;
    private final EmptyResponseListener emptyHandler;

    public ContractsListener getResponseHandler() {
        return responseHandler;
    }

    private Session getConnection() {
        return Session.current();
    }

    /**
     * Uses the default empty handler, which only logs a warning.
     */
    public SecDefProcessor(LockableFrame frame, ContractsListener responseHandler) {
        this(frame, responseHandler, new DefaultEmptyResponseHandler());
    }

    public SecDefProcessor(LockableFrame frame, ContractsListener responseHandler, EmptyResponseListener emptyHandler) {
        this.frame = frame;
        this.responseHandler = responseHandler;
        this.emptyHandler = emptyHandler;
    }

    public Window getWindow() {
        return this.frame;
    }

    /**
     * The session and frame arguments are not used; handleContracts resolves through the current
     * session instead.
     */
    public final void process(SecDefReply request, Session session, LockableFrame frame) {
        this.handleContracts(request.getDefinitions());
    }

    /**
     * An empty reply logs an error and never reaches handleContracts, so the empty handler is not
     * called on this path.
     */
    public final void onResponse(SecDefQuery request, Contract2 descriptions, QuerySource requester) {
        if (descriptions.size() != 0) {
            this.handleContracts(descriptions);
            if (SessionTransferHandler.controlFlag == 0) {
                return;
            }
        }

        Logger.error("Error: no sec defs returned");
    }

    protected void handleContracts(Contract2 defs) {
        int flowFlag = SessionTransferHandler.controlFlag;
        // LinkedHashSet drops repeated contracts while keeping reply order; for example,
        // definitions resolving to A, B, A give [A, B].
        LinkedHashSet<ErrorCodes> contractsList = new LinkedHashSet<>();
        SecDefCache secDefCache = this.getConnection().getSecDefCache();

        for (int descriptionIndex = 0; descriptionIndex < defs.size(); ++descriptionIndex) {
            SecurityDefinition description = (SecurityDefinition) defs.get(descriptionIndex);
            ErrorCodes contract = secDefCache.getContract(description);
            if (flowFlag != 0) {
                break;
            }

            contractsList.add(contract);
        }

        ErrorCodes[] contracts = contractsList.toArray(new ErrorCodes[contractsList.size()]);
        // Only a non-empty array reaches the contracts listener; everything else goes to the empty
        // handler.
        if (flowFlag == 0 && contracts.length > 0) {
            this.responseHandler.receiveContracts(contracts);
        } else {
            this.emptyHandler.onEmptyRepsonse();
        }

        contractsList.clear();
        // With debug flags active, increments the shared controlFlag that the handlers in this
        // package read.
        if (DebugFlags.active) {
            ++flowFlag;
            SessionTransferHandler.controlFlag = flowFlag;
        }

    }

    /**
     * After this call, getWindow returns null.
     */
    public void releaseFrame() {
        this.frame = null;
    }
}
