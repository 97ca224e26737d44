package sdk.game.shaw.able;

/**
 * The platform's payment side; a PayResultsListening hears how each purchase ended.
 */
public interface Payable {

	public interface PayResultsListening {

		void payOk(int id);

		void payFail(int id);
	}
}
