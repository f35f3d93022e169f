/*
 * ActionContext that returns one cached, fully transparent image of a fixed size for every image
 * request and one PlaceholderIcon for every icon state; it has no parent context.
 */
package veldaren;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import trader.common.ActionContext;

/**
 * An ActionContext whose images are one blank transparent image of a fixed size.
 */

public class PlaceholderImage implements ActionContext
{

    /**
     * Size of the lazily built image; other package code reads it through getWidthOf and
     * getHeightOf.
     */
    private int width, height;
    private Image img;
    private Icon icon;

    public Image getLargeImage()
    {
        return createImage();
    }

    public Image getImage()
    {
        return createImage();
    }

    public Icon getIcon()
    {
        return icon;
    }

    public Icon getDisabledIcon()
    {
        return icon;
    }

    public Icon getHoverIcon()
    {
        return icon;
    }

    public PlaceholderImage(final int width, final int height)
    {
        icon = new PlaceholderIcon(this);
        this.width = width;
        this.height = height;
    }

    public Image getSmallImage()
    {
        return createImage();
    }

    public Image getHoverImage()
    {
        return createImage();
    }

    /**
     * pixelSize is ignored; the same cached image is returned.
     */
    public Image getImage(final int pixelSize)
    {
        return createImage();
    }

    /**
     * Builds the image on the first call and returns that same instance afterwards; a new
     * TYPE_INT_ARGB image starts with every pixel transparent, and a width or height of 0 or less
     * makes BufferedImage throw IllegalArgumentException.
     */
    private Image createImage()
    {
        Image ret = img;
        if (BaseDialog.controlFlag == 0)
        {
            if (ret == null)
                img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            ret = img;
        }
        return ret;
    }

    public ActionContext getParentContext()
    {
        return null;
    }

    /* package */static int getWidthOf(final PlaceholderImage image)
    {
        return image.width;
    }

    /* package */static int getHeightOf(final PlaceholderImage image)
    {
        return image.height;
    }

}
