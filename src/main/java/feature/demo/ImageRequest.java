/*
 * Describes one image to fetch, with its file name, folder, candidate URLs and target size, and
 * serves as its own load callback. onLoaded reads the file into an ImageIcon and hands it to an
 * async ImageScaleTask. That task draws the icon into a buffer of width by height and stores the
 * result through setImage. getImage stays null until then, and after any failure.
 */
package feature.demo;

import java.awt.Image;

import javax.swing.ImageIcon;

import jutils.Logger;

public class ImageRequest implements ImageLoadCallback
{
    private final String folder;
    private final String name;
    private final String[] urls;
    private final int width, height;
    private Image image;
    /**
     * When true, the icon is stretched to fill width by height; otherwise it is centred at its own
     * size.
     */
    private boolean scaled;

    public String getName() { return name; }
    public String[] getUrls() { return urls; }
    public String getFolder() { return folder; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Image getImage() { return image; }


    public ImageRequest(String name, String url, String folder, int width, int height)
    {
        // Single-URL form that never scales.
        this(name, new String[]{url}, folder, width, height, false);
    }


    public ImageRequest(String name, String[] urls, String folder, int width, int height, boolean scaled)
    {
        this.name = name;
        this.urls = urls;
        this.folder = folder;
        this.width = width;
        this.height = height;
        this.scaled = scaled;
    }


    @Override
    public void onLoaded(String fileName)
    {
        ImageIcon image = new ImageIcon(fileName);
        Logger.runAsync(new ImageScaleTask(this, image));
    }


    /**
     * Failures leave the image null and go no further.
     */
    @Override
    public void onError(String error)
    {

    }


    static int widthOf(ImageRequest request)
    {
        return request.width;
    }


    static int heightOf(ImageRequest request)
    {
        return request.height;
    }


    static boolean isScaled(ImageRequest request)
    {
        return request.scaled;
    }


    static Image setImage(ImageRequest request, Image image)
    {
        request.image = image;
        return image;
    }
}
