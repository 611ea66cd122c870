/*
 * A checked exception for security failures within the connector.
 */
package connector.security;

public class SecurityException extends Exception
{
    public SecurityException()
    {
        super();
    }
    
    public SecurityException(String m)
    {
        super(m);
    }
}
