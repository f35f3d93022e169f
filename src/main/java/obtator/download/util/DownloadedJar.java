package obtator.download.util;

import java.io.File;

public class DownloadedJar {
    private final String name;
    private final File file;

    public DownloadedJar(String name, File file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }
}
