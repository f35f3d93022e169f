/*
 * Downloads one image over HTTP into a folder, reusing the local copy when the server reports it
 * unchanged. downloadImage returns null on success or on a not-modified reply; otherwise it
 * returns an error text that it has also logged. loadImage turns that result into a callback
 * carrying either the error or the file's absolute path.
 */
package feature.demo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import jutils.Logger;
import jutils.TextUtil;

import obtator.jutils.UrlConnector;

public class ImageDownloader
{
    public static void loadImage(String baseUrl, String name, String folder, ImageLoadCallback callback)
    {
        String error = downloadImage(baseUrl, name, folder);

        if (error != null)
        {
            callback.onError(error);
        } else
        {
            String path = new File(folder, name).getAbsolutePath();
            callback.onLoaded(path);
        }
    }


    /**
     * Fetches baseUrl + name into folder + name. Both pairs are joined by plain string
     * concatenation, with no separator added.
     */
    public static String downloadImage(String baseUrl, String name, String folder)
    {
        String error = null;

        try
        {
            HttpURLConnection conn = new UrlConnector(baseUrl + name).open();

            conn.setDoOutput(true);
            conn.setRequestMethod("GET");
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);

            File file = new File(folder + name);
            // Sends the local file's modification time as the If-Modified-Since condition; a
            // missing file yields 0.
            conn.setIfModifiedSince(file.lastModified());

            // Only a 200 reply writes the file. A 304 keeps the existing copy and counts as
            // success, and any other code becomes an error.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                InputStream is = conn.getInputStream();
                OutputStream os = new FileOutputStream(file);

                int count;
                byte[] bytes = new byte[4096];

                try
                {
                    // Copies in 4096-byte chunks until read returns no more bytes.
                    while ((count = is.read(bytes)) > 0)
                    {
                        os.write(bytes, 0, count);
                    }
                } catch (Exception e)
                {
                    // A partial file is removed so that the next request fetches the image in full.
                    try
                    {
                        os.close();
                    } finally
                    {
                        file.delete();
                    }
                    // The rethrown exception reaches the outer catch, which turns it into an error
                    // text.
                    throw e;
                }

                os.close();
                is.close();
            } else if (conn.getResponseCode() != HttpURLConnection.HTTP_NOT_MODIFIED)
            {
                error = TextUtil.concat(new String[]{"http image loader: response code ", String.valueOf(conn.getResponseCode())});

                Logger.warning(error + " for " + baseUrl + name);
            }
        } catch (SocketTimeoutException ex)
        {
            error = TextUtil.concat(new String[]{ "http image loader: timeout exception ", baseUrl });

            Logger.error(error);
        } catch (Exception ex)
        {
            // Any other failure, including an IO error rethrown from the copy loop, is reported
            // with the exception message.
            error = TextUtil.concat(new String[]{ "http image loader: ", ex.getMessage() });

            Logger.error(error);
        }

        return error;
    }
}
