package obtator.download.util;

import java.util.ArrayList;
import java.util.List;

public class JarList {
    private final List<DownloadedJar> entries = new ArrayList<>();

    public List<DownloadedJar> getEntries() {
        return entries;
    }
}
