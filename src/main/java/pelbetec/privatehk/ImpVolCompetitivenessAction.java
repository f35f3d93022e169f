/*
 * Reads up to six semicolon-separated numbers from the label and passes them, with the selected
 * contract's market data, to ImpVolCompetitiveness.simulate. The order is ibIv, competitorIv,
 * ibRank, competitorRank, ibIv2, competitorIv2. The IV values are doubles and the ranks are ints.
 * A value that is absent or cannot be parsed is passed as the MAX_VALUE of its type. If no
 * contract is selected, only a message is shown.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.util.StringTokenizer;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.Logger;

class ImpVolCompetitivenessAction extends PrivateHotkeyAction{
    ImpVolCompetitivenessAction(String label){
        super(label);
    }

    @Override
    public void execute(ClientApplication application,Component invoker){
        int flag=PrivateHotkeyAction.controlFlag;
        ErrorCodes ec=application.getMainTable().getSelectedEc();
        String parameters=getLabel();
        if(flag==0){
            if(ec!=null){
                StringTokenizer tokenizer=new StringTokenizer(parameters,";");
                // MAX_VALUE is the default for every value, so a label with fewer than six tokens
                // still reaches simulate: "0.25;0.3" sends the two IVs and MAX_VALUE for both
                // ranks and both second IVs.
                double ibIv=Double.MAX_VALUE;double competitorIv=Double.MAX_VALUE;int ibRank=Integer.MAX_VALUE;int competitorRank=Integer.MAX_VALUE;double ibIv2=Double.MAX_VALUE;double competitorIv2=Double.MAX_VALUE;
                // nextToken consumes a token even when parsing fails, so later values keep their
                // positions. StringTokenizer does skip empty fields, though, so "0.25;;0.3" puts
                // 0.3 into competitorIv rather than ibRank.
                try{
                    ibIv=tokenizer.hasMoreTokens()||flag!=0?Double.valueOf(tokenizer.nextToken().trim()):Double.MAX_VALUE;
                }catch (NumberFormatException e){
                    Logger.logError("IB warrant Imp Vol Competitiveness column(dp 10516) simulation failed: IB Iv should be double", e);
                }
                try{
                    competitorIv=tokenizer.hasMoreTokens()||flag!=0?Double.valueOf(tokenizer.nextToken().trim()):Double.MAX_VALUE;
                }catch (NumberFormatException e){
                    Logger.logError("IB warrant Imp Vol Competitiveness column(dp 10516) simulation failed: Competitor's IV should be double", e);
                }

                // Ranks go through Integer.valueOf, so a decimal such as "2.0" is rejected and
                // logged, and the rank stays at Integer.MAX_VALUE.
                try{
                    ibRank=tokenizer.hasMoreTokens()||flag!=0?Integer.valueOf(tokenizer.nextToken().trim()):Integer.MAX_VALUE;
                }catch (NumberFormatException e){
                    Logger.logError("IB warrant Imp Vol Competitiveness column(dp 10516) simulation failed: Competitor's IV should be double", e);
                }

                try{
                    competitorRank=tokenizer.hasMoreTokens()||flag!=0?Integer.valueOf(tokenizer.nextToken().trim()):Integer.MAX_VALUE;
                }catch (NumberFormatException e){
                    Logger.logError("IB warrant Imp Vol Competitiveness column(dp 10516) simulation failed: Competitor's IV should be double", e);
                }

                try{
                    ibIv2=tokenizer.hasMoreTokens()||flag!=0?Double.valueOf(tokenizer.nextToken().trim()):Double.MAX_VALUE;
                }catch (NumberFormatException e){
                    Logger.logError("IB warrant Imp Vol Competitiveness column(dp 10516) simulation failed: IB Iv should be double", e);
                }
                try{
                    competitorIv2=tokenizer.hasMoreTokens()||flag!=0?Double.valueOf(tokenizer.nextToken().trim()):Double.MAX_VALUE;
                }catch (NumberFormatException e){
                    Logger.logError("IB warrant Imp Vol Competitiveness column(dp 10516) simulation failed: Competitor's IV should be double", e);
                }

                new torlerel.ImpVolCompetitiveness().simulate(ibIv,competitorIv,ibRank,competitorRank,ibIv2,competitorIv2,ec.getMarketData());
            }else{
                Logger.showMessage("EC must be selected");
            }
        }
    }
}
