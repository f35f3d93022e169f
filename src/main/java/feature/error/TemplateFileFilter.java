package feature.error;

import java.io.File;
import java.io.FileFilter;

/**
 * This file filter will filter files of type .tpl and .def extensions.
 * Used for zipping up Template files for diagnostics bundle.
 */
class TemplateFileFilter implements FileFilter {

    /**
     * Accepts names ending in ".tpl" or ".def". The match is case-sensitive, so "a.TPL" is
     * rejected. With skipChecks set, only ".tpl" is accepted.
     */
    public boolean accept(File file) {
        final boolean skipChecks = ResultListener.skipChecks;
        final String fileName = file.getName();
        boolean tmpFile = fileName.endsWith(".tpl");
        if (!skipChecks) {
            if (!tmpFile) {
                tmpFile = fileName.endsWith(".def");
                if (skipChecks) {
                    return tmpFile;
                }
                if (tmpFile) {
                    tmpFile = true;
                }
                else {
                    tmpFile = false;
                }
            }
        }
        return tmpFile;
    }

}
