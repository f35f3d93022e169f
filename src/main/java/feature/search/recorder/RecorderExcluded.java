package feature.search.recorder;

/**
 * Marks a window the search recorder leaves out.
 */
public interface RecorderExcluded {
}
