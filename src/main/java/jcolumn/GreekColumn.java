package jcolumn;

import javax.swing.SwingConstants;

import jclient.ClientApplication;
import jclient.OrderRow;
import jclient.TopView;

import optionmodel.GreeksModel;

/**
 * A greek of a combo row (delta, gamma, theta or vega), summed over its legs by the application's
 * option model; the row's greeks are followed from the first time the column shows it. A row
 * without them shows an empty cell.
 */
public class GreekColumn extends TickerColumn {
    public static final int DELTA = 0;
    public static final int GAMMA = 1;
    public static final int THETA = 2;
    public static final int VEGA = 3;

    private final int greek;

    public GreekColumn(int id, int greek, String title) {
        super(id, greek, ColumnNode.NUMBER);
        this.greek = greek;
        setTitle(title);
        m_headerText = title;
        m_alignment = SwingConstants.RIGHT;
    }

    private static GreeksModel model() {
        ClientApplication app = ClientApplication.getInstance();
        trader.common.factory.ApplicationFactory factory = app == null ? null : app.service(trader.common.factory.ApplicationFactory.class);
        return factory == null ? null : factory.getOptionModel();
    }

    public Object getValue(OrderRow row) {
        GreeksModel model = model();
        if (model == null || row == null || row.getContract() == null || row.getContract().getLegs() == null) {
            return null;
        }
        model.setEnabled(row, true);
        switch (greek) {
        case DELTA:
            return model.deltaText(row, TopView.REGULAR, 2);
        case GAMMA:
            return model.gammaText(row, TopView.REGULAR, 4);
        case THETA:
            return model.thetaText(row, TopView.REGULAR, 4);
        default:
            return model.vegaText(row, TopView.REGULAR, 4);
        }
    }
}
