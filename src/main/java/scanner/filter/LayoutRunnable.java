package scanner.filter;

/**
 * Shows the range row's fields for its chosen mode.
 */
class LayoutRunnable implements Runnable
{
    final RangeFilterPanel owner;

    LayoutRunnable(RangeFilterPanel owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        RangeFilterPanel.updateVisibility(owner);
    }
}
