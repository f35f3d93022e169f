/*
 * Records one transfer of a contract between two positions of an account at a given price, under a
 * sequence number. apply() creates a CurrencyTransferOrder leg for each position, asks the
 * destination leg to transfer the contract from the source leg, and logs the update; getSequence
 * lets OrderRequestWrapper stamp that number on orders of its legs.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import jclient.ErrorCodes;
import jclient.currency.TransferLeg;

import jcolumn.style.StyleDecoratedRenderer;

import jutils.Logger;

class PositionUpdate
{
    private final int fromPosition;
    private final int toPosition;
    private final AccountSpec account;
    private final ErrorCodes contract;
    private final double price;
    private final int sequence;
    
    private static String describeContract(final ErrorCodes ec) {
        return StyleDecoratedRenderer.getTextContractDesc(ec);
    }
    
    public PositionUpdate(final int sequence, final AccountSpec account, final ErrorCodes contract, final double price, final int fromPosition, final int toPosition) {
        this.sequence = sequence;
        this.account = account;
        this.contract = contract;
        this.price = price;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }
    
    void apply() {
        this.createUpdate(this.toPosition).transfer(this.contract, this.createUpdate(this.fromPosition));
        Logger.log(this.toString());
    }
    
    @Override
    public String toString() {
        // %12.2f pads the price to twelve characters with two decimals, so 1234.5 prints as
        // 1234.50 after five spaces.
        return String.format("%s Update %s %s at %12.2f from %s to %s", this.sequence, this.account, describeContract(this.contract), this.price, this.fromPosition, this.toPosition);
    }
    
    private TransferLeg createUpdate(final int n) {
        return new CurrencyTransferOrder(this, n, this.price, this.account);
    }
    
    static int getSequence(final PositionUpdate positionUpdate) {
        return positionUpdate.sequence;
    }
}
