/*
 * File chooser filter that accepts files for which ChartWindow.hasExtension matches ".png", and is
 * described by the PNG_FILES tag label.
 */
package com.ib.chart;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import trader.common.tag.Tags;

class PngFileFilter extends FileFilter {

    private PngFileFilter() {
    }

    @Override
    public boolean accept(File f) {
        return ChartWindow.hasExtension(f, ".png");
    }

    @Override
    public String getDescription() {
        return Tags.PNG_FILES.getLabel();
    }

    /**
     * The argument is ignored; this constructor only delegates to the private no-argument one.
     */
    PngFileFilter(ChartSettingsSaveListener unused) {
        this();
    }
}
