/*
 * Stand-in for the application server's JNDI inside its own JVM (EJB local mode): the name
 * ConnectorServiceLocal answers the stand-in ConnectorServer running in this JVM.
 */
package standin;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class LocalContextFactory implements InitialContextFactory
{
	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException
	{
		return new InitialContext(true)
		{
			public Object lookup(String name) throws NamingException
			{
				if ("ConnectorServiceLocal".equals(name) && ConnectorServer.running != null)
					return ConnectorServer.running;
				throw new NameNotFoundException(name);
			}
		};
	}
}
