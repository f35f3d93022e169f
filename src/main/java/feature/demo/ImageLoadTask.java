/*
 * Tries a request's URLs in order, sharing one ImageResult across attempts. The first attempt that
 * yields a path goes to the callback and stops the loop. Otherwise the callback gets the last
 * attempt's error, or null if there are no URLs.
 */
package feature.demo;

class ImageLoadTask implements Runnable
{
    final ImageRequest request;
    final ImageLoadCallback callback;

    ImageLoadTask(ImageRequest request, ImageLoadCallback callback)
    {
        this.request = request;
        this.callback = callback;
    }


    @Override
    public void run()
    {
        ImageResult response = new ImageResult();

        for (String baseUrl : request.getUrls())
        {
            ImageDownloader.loadImage(baseUrl, request.getName(), request.getFolder(), response);

            if (response.hasPath())
            {
                callback.onLoaded(response.getPath());
                break;
            }
        }
        if (!response.hasPath())
        {
            callback.onError(response.getError());
        }
    }
}
