/*
 * Variant of the base delayed source that reports delayed data as not supported and does nothing
 * when permissions change.
 */
package jclient.record;

import solleza.IHmdsDataClient$DelayedState;

class DelayedUnsupportedSource extends BaseDelayedDataSource
{
    @Override
    public IHmdsDataClient$DelayedState getDelayedState() {
        return IHmdsDataClient$DelayedState.NOT_SUPPORTED;
    }

    public void onPermissionsChanged()
    {}
}
