/*
 * Callback that receives ConnectorClient messages and may throw any exception.
 */
package connector;

public interface MessageListener 
{
	void onData(ConnectorClient message) throws Exception;
}
