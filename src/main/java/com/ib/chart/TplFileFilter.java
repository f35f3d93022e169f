/*
 * File chooser filter that accepts files for which ChartWindow.hasExtension matches ".tpl", and is
 * described by the TEMPLATE_FILES tag label.
 */
package com.ib.chart;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import trader.common.tag.Tags;

class TplFileFilter extends FileFilter {

    private TplFileFilter() {
    }

    @Override
    public boolean accept(File f) {
        return ChartWindow.hasExtension(f, ".tpl");
    }

    @Override
    public String getDescription() {
        return Tags.TEMPLATE_FILES.getLabel();
    }

    /**
     * The argument is ignored; this constructor only delegates to the private no-argument one.
     */
    TplFileFilter(ChartSettingsSaveListener unused) {
        this();
    }
}
