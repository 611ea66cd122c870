/*
 * Checked exception that the connector service methods declare for malformed routing.
 */
package connector;

public class MalformedRoutingException extends java.lang.Exception
{

	public MalformedRoutingException() {}

	public MalformedRoutingException(String s)
	{
		super(s);
	}

}
