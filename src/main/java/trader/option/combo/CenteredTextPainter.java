package trader.option.combo;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import veldaren.HintOverlay;
import veldaren.HintSource;

import jutils.Logger;

import obtator.veldaren.plaf.TextPainter;

/**
 * Paints the hint text centred horizontally over a filled band.
 */
class CenteredTextPainter extends HintOverlay {
    final OptionComboPanel combo;


    CenteredTextPainter( OptionComboPanel combo, Component jc, HintSource ts)
    {
        super( jc, ts);
        this.combo = combo;
    }

    
    @Override
    protected void paintHint( Graphics2D g2)
    {
        final String drugText = OptionComboLayout.getTextSource( combo).getText();
        if ( Logger.isEmpty( drugText)) {
            return; 
        }
        Graphics2D drugGraphics = ( Graphics2D)g2.create();
        drugGraphics.setFont( OptionComboLayout.getTextFont());
        Rectangle2D t1 = OptionComboLayout.getTextFont().getStringBounds( drugText, drugGraphics.getFontRenderContext());
        // Centres the text horizontally; y puts the baseline half a text height above the bottom
        // edge.
        int x = ( int)( getWidth() - t1.getWidth()) / 2;
        int y = ( int)( getHeight() - t1.getHeight() / 2d);
        drugGraphics.setPaint( OptionComboLayout.getTextBackground());
        // The band starts 0.75 of a text height above the baseline, for a rough fit over
        // ascenders, and is padded 5 pixels on each side.
        drugGraphics.fillRect( x - 5 /*width of the border*/, y - ( int)( t1.getHeight() * .75d), ( int)t1.getWidth() + 2 * 5 /* border on both sides */,  ( int)t1.getHeight());
        drugGraphics.setPaint( OptionComboLayout.getTextForeground());
        TextPainter.drawString( drugGraphics, drugText, x, y);
        // Disposes of the copy only; the caller's graphics settings stay as they were.
        drugGraphics.dispose();
    } // end of paintHint()
    
} // end of class  CenteredTextPainter
