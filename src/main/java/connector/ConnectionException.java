/*
 * Checked exception for connection failures, such as a missing service or server name.
 */
package connector;

public class ConnectionException extends java.lang.Exception
{

	public ConnectionException() {}
	public ConnectionException(String s){super(s);}

}
