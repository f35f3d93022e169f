package investment.analysis;

import java.util.HashMap;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.service.ServiceRegistry;

import ia.dependency.Dependency;
import ia.dependency.DependencyState;

/**
 * The primary dependency of each underlying: its market data. Once that is there the
 * dependency is resolved.
 */
public class ContractDependencies {

	private final Map byContract = new HashMap();

	public synchronized Dependency forContract( final ContractID contract ) {
		Dependency d = (Dependency) byContract.get( contract );
		if ( d == null ) {
			d = new Dependency() {
				public String getName() {
					return "market data " + contract;
				}

				protected boolean isMet() {
					return AppContext.getInstance().getMarketData().get( contract ) != null;
				}

				protected void request() {
					ServiceRegistry.getInstance().request( contract );
				}

				public DependencyState getState() {
					DependencyState s = super.getState();
					if ( s != DependencyState.IDLE && s != DependencyState.FAILED && isMet() ) {
						setState( DependencyState.RESOLVED );
						return DependencyState.RESOLVED;
					}
					return s;
				}
			};
			byContract.put( contract, d );
		}
		return d;
	}
}
