/*
 * Holds the outcome of download attempts for ImageLoadTask. A later error overwrites an earlier
 * one, and hasPath alone decides success.
 */
package feature.demo;

class ImageResult implements ImageLoadCallback
{
    private String path;
    private String error;

    public String getPath() { return path; }
    public String getError() { return error; }
    public boolean hasPath() { return path != null; }

    public void onLoaded(String fileName)
    {
        path = fileName;
    }

    public void onError(String error)
    {
        this.error = error;
    }

}
