/*
 * Runs every image request on one shared background thread, so loads happen one at a time in
 * submission order; load makes the request its own callback.
 */
package feature.demo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader
{
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();


    public static void load(ImageRequest request)
    {
        loadWithCallback(request, request);
    }


    public static void loadWithCallback(ImageRequest request, ImageLoadCallback callback)
    {
        Runnable task = new ImageLoadTask(request, callback);
        executor.execute(task);
    }
}
