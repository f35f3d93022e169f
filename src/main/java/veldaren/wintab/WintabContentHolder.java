package veldaren.wintab;

import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.Contract2;
import jclient.ErrorCodes;

import jfix.ConidExchangePair;

import trader.common.data.ContractListener;

/**
 * Loads saved content into a tab context: the contract the content names is asked from the server
 * by conid and exchange, and set on the context's model when it arrives.
 */
public class WintabContentHolder {

    private final WintabContext context;
    private WintabECContextContent content;

    public WintabContentHolder(WintabContext context) {
        this.context = context;
    }

    public WintabECContextContent getContent() {
        return content;
    }

    public void load(WintabECContextContent content) {
        this.content = content;
        ConidExchangePair pair = content.getConidExchangePair();
        if (pair == null || pair.getConid() == 0) {
            return;
        }
        ClientApplication.getInstance().getContractService().requestContract(pair, "content", new Loaded(this, content));
    }

    private void onContract(WintabECContextContent loaded, ErrorCodes contract) {
        // A content replaced while its contract was asked for is not applied.
        if (loaded != content) {
            return;
        }
        if (context.getModel() instanceof ContractModel) {
            ((ContractModel) context.getModel()).setContract(Contract2.of(contract));
        }
    }

    private static final class Loaded implements ContractListener, Runnable {
        private final WintabContentHolder holder;
        private final WintabECContextContent content;
        private ErrorCodes contract;

        Loaded(WintabContentHolder holder, WintabECContextContent content) {
            this.holder = holder;
            this.content = content;
        }

        public void onContract(ErrorCodes contract) {
            this.contract = contract;
            SwingUtilities.invokeLater(this);
        }

        public void run() {
            holder.onContract(content, contract);
        }
    }
}
