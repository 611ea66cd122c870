/*
 * Checked exception declared by the RMI LOOP and CICS invocations.
 */
package connector;

public class TimeoutException extends java.lang.Exception
{

	public TimeoutException() {}

	public TimeoutException(String s)
	{
		super(s);
	}

}
