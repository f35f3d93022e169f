package feature.ui;

import java.awt.Component;

import trader.common.tag.ColumnTag;

/**
 * A collapsible section of a window (see ResizablePanel) that its window subclasses.
 */
public class ApplyFiltersTask extends ResizablePanel {

    public ApplyFiltersTask(ColumnTag tag, boolean primary, Component content) {
        super(tag, primary, content);
    }
}
