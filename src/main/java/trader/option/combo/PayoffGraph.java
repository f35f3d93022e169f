/*
 * Draws a small payoff chart for a combo. setCombo turns the stock and option legs into ComboLegs,
 * and computePoints sorts them, numbers the distinct strikes and totals the payoff at each level.
 * It stores those totals with their minimum and maximum, and setCombo then asks for a repaint.
 * paintComponent draws the axes and, when there is more than one point, the payoff line from that
 * stored state.
 */
package trader.option.combo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;

import jclient.ErrorCodes;

import jalrorio.Combo;
import jalrorio.ContractRecord;

import jfix.OrderSide;
import jfix.SecurityType;

/**
 * Small payoff chart of an option combo.
 */
public class PayoffGraph extends JComponent 
{
    private static final Color lineColor = new Color( 0x6a, 0, 0);
    /**
     * Payoff totals, one per price level; empty until a combo with legs is set.
     */
    private int [] points = {};
    private int minValue, maxValue;

    
    @Override 
    public Dimension getPreferredSize()
    {
        return new Dimension( SIZE, SIZE);
    }

    
    public void setCombo( Combo combo)
    {
        // prepare the combo data
        List<ComboLeg> legs = buildLegs( combo);
        computePoints( legs);
        repaint();
    }  

    
    @Override    
    protected void paintComponent( Graphics g)
    {
        // Work on a copy of the graphics context.
        Graphics2D g2 = (Graphics2D)g.create();
        // Clamped to between 20 and SIZE after a 2-pixel margin; a 100-pixel-wide component draws
        // 70 wide, and a 10-pixel one still draws 20.
        int width = Math.max( 20, Math.min( getSize().width - 2, SIZE));  // min width is 20
        int height = Math.max( 20, Math.min( getSize().height - 2, SIZE));
        int mid = height / 2;
        
        // paint the axes
        g2.setColor( getForeground());
        g2.drawLine( 0, mid, width, mid);  // x axis
        g2.drawLine( 0, 0, 0, height);  // y axis
        
        // computePoints yields either no points or at least three, so in practice this only skips
        // an empty chart.
        if ( points.length > 1) {
            int h = height - 2 * PADDING;
            int w = width - 2 * PADDING;
            drawPayoff( g2, w, h, mid);
        }
        g2.dispose();
    }


    private void drawPayoff( Graphics2D g2, int w, int h, int mid)
    {
        final int [] pts = points;
        final int min = minValue, max = maxValue;
        g2.setStroke( new BasicStroke( 1.5f));  
        g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor( lineColor);
    
        int len = pts.length - 1;
        // A flat payoff becomes one line on the x axis, which also keeps a zero range out of the
        // scale below.
        if ( max == min) {
            g2.drawLine( 0, mid, w, mid);  // constant payoff
            return;
        }
        
        // Integer division drops the remainder, so the line can stop short of w; w 60 with four
        // levels (len 3) gives steps of 20.
        int delta = w / len;
        // The negative scale puts the maximum at the top (PADDING) and the minimum at h + PADDING;
        // with h 60, max 2 and min -1, off is -20 and -1 lands at 65.
        double off = (double) h / ( min - max);
        int x = PADDING;
        int y = (int) Math.round( off * ( pts [0] - max)) + PADDING;
        for ( int j = 1; j < pts.length; ++j, x += delta) {
            int newY = (int) Math.round( off * ( pts [j] - max)) + PADDING;
            g2.drawLine( x, y, x + delta, newY);
            y = newY;
        }
        
    }

    
    private static List<ComboLeg> buildLegs( Combo combo)
    {
        if ( combo == null) {
            return Collections.emptyList();
        }
        
        if ( combo.size() == 0) {
            return Collections.emptyList();
        }
        
        final List<ComboLeg> legs = new ArrayList<ComboLeg>();
        // Legs without a contract are skipped, and security types other than stock and option add
        // nothing.
        for ( ContractRecord leg: (Iterable<ContractRecord>)combo) {
            ErrorCodes c = leg.getContract();
            if ( c == null) {
                continue;
            }
            
            SecurityType type = c.getSecurityType();
            if ( type == SecurityType.STOCK) {
                // Stock legs use the current price as their strike and count quantity in hundreds
                // by integer division, so fewer than 100 shares gives quantity 0.
                legs.add( new ComboLeg( leg.getSide() == OrderSide.BUY.getCode(),
                    c.getStock().getPrice(), leg.getQuantity() / 100));
            }
            // A right char of '0' makes the leg a put; any other value makes it a call.
            if ( c.getSecurityType() == SecurityType.OPTION) {
                // add this option
                legs.add( new ComboLeg( leg.getSide() == OrderSide.BUY.getCode(),
                    c.getStrike(), c.getRightChar() == '0', leg.getQuantity()));
            }
        }
        
        return legs;
    }


    // Gives each distinct strike an index and totals the payoff at each index.
    private void computePoints( List<ComboLeg> legs)
    {
        if ( legs.isEmpty()) {
            points = new int [0];
            return;
        }
        
        // Sorting by strike places equal strikes side by side, so the loop below counts each
        // distinct strike once; strikes 40, 40, 45 get offsets 1, 1, 2.
        Collections.sort( legs);
        
        // Index the distinct strikes, starting at 1.
        double lastStrike = -1.;
        int offset = 0;
        for ( ComboLeg leg: legs) {
            double k = leg.getStrike();
            if ( k != lastStrike) {
                ++offset;
            }
            leg.setOffset( offset);
            lastStrike = leg.getStrike();
        }

        // Total up the payoffs at the available price levels.
        final int size = offset + 2;  // one level per strike plus one on each side
        int [] pv = new int [size];
        int minVal = Integer.MAX_VALUE;
        int maxVal = Integer.MIN_VALUE;
        
        // One bought call at offset 1 with quantity 1 gives totals -1, -1, 0 at levels 0 to 2.
        for ( int j = 0; j < size; ++j) {
            int sum = 0, k = j;
            for ( ComboLeg leg : legs) {  
                sum += leg.payoffAt( k);
            }
            pv [j] = sum;
            minVal = Math.min( minVal, sum);
            maxVal = Math.max( maxVal, sum);
        }
        
        // The minimum and maximum set the vertical scale and the flat-line case in drawPayoff.
        minValue = minVal; 
        maxValue = maxVal; 
        points = pv;
    }

    
    private static final int SIZE = 70;
    
    private static final int PADDING = 5;
    
} // end of class PayoffGraph
