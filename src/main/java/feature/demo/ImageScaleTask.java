/*
 * Renders a loaded icon into a new premultiplied ABGR buffer of the request's width and height,
 * then stores that buffer on the request as its image.
 */
package feature.demo;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import jutils.Logger;

class ImageScaleTask implements Runnable
{
    final ImageRequest request;
    final ImageIcon icon;

    ImageScaleTask(ImageRequest request, ImageIcon icon)
    {
        this.request = request;
        this.icon = icon;
    }


    @Override
    public void run()
    {
        try
        {
            BufferedImage image = new BufferedImage(ImageRequest.widthOf(request), ImageRequest.heightOf(request), BufferedImage.TYPE_4BYTE_ABGR_PRE);
            Graphics2D g2 = image.createGraphics();

            // Fills the whole buffer with the graphics context's background colour before drawing.
            g2.clearRect(0, 0, ImageRequest.widthOf(request), ImageRequest.heightOf(request));

            if (ImageRequest.isScaled(request))
            {
                // The factors map the icon onto the target box, so the aspect ratio is not kept.
                // For example, a 200x100 icon drawn into 400x300 gets factors of 2.0 and 3.0.
                double scaleWidthFactor = (double) ImageRequest.widthOf(request) / icon.getIconWidth(); //calculating how much the original image is scaled by each side
                double scaleHeightFactor = (double) ImageRequest.heightOf(request) / icon.getIconHeight(); //calculating how much the original image is scaled by each side
                g2.scale(scaleWidthFactor, scaleHeightFactor); //actual scaling
                g2.drawImage(icon.getImage(), 0, 0, null);
            }
            else
            {
                // center the icon without scaling
                int iconWidth = icon.getIconWidth();
                int iconHeight = icon.getIconHeight();
                // Integer halves of the spare room centre the icon: a 400-wide target and a
                // 300-wide icon give x = 50. A larger icon gives a negative shift, clamped to 0,
                // so it is drawn from the corner and cut off on the right and bottom.
                int XpositionShift = (ImageRequest.widthOf(request) - iconWidth) / 2;
                int YpositionShift = (ImageRequest.heightOf(request) - iconHeight) / 2;

                g2.drawImage(icon.getImage(), Math.max(XpositionShift, 0), Math.max(0, YpositionShift), null);
            }

            g2.dispose();
            Image scaled = image;
            ImageRequest.setImage(request, scaled);
        }
        catch (Exception ex)
        {
            // Any failure is only logged, and the request's image is left as it was.
            Logger.error(ex.getMessage());
        }
    }
}
