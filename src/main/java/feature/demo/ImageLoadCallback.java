package feature.demo;

/**
 * Told how the download of an image ended: the path of the saved file, or the error message.
 */
public interface ImageLoadCallback
{
    void onLoaded(String fileName);

    void onError(String error);
}
