/*
 * Callback that writes a fixed price into a quote row and raises a shared flag, but only when the
 * row matches the owner's record key.
 */
package jclient.record;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.QuoteRow;

import jutils.ValueCallback;

class FlagSettingCallback implements ValueCallback<QuoteRow>
    {
    final double price;
    final AtomicBoolean done;
    final RowPriceUpdater owner;
    FlagSettingCallback(RowPriceUpdater owner ,double price,AtomicBoolean done)
    {
        this.owner = owner;
        this.price = price;
        this.done = done;
    }
    /**
     * Outside debug mode, a row that does not match the owner's key returns early, leaving both
     * the row and the flag as they were.
     */
    public void applyPrice(QuoteRow IBook)
    {
        if (!RecordUtil.DEBUG)
        {
            if(!RecordUtil.matches(RecordKeys.keyFor(owner.record),IBook))
            {
                return;
            }
            IBook.setPrice(price);
        }
        done.set(true);
    }
}
