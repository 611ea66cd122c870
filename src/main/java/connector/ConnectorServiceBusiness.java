/*
 * Declares the business methods of the remote EJB interface: remoteInvoke on a ConnectorClient or
 * on a plain string, and onMessage, which turns a string input into a ConnectorClient. Every
 * method declares RemoteException.
 */
package connector;

import java.rmi.RemoteException;

public interface ConnectorServiceBusiness 
{
	ConnectorClient remoteInvoke(String service, ConnectorClient input)
										throws
												RemoteException,
												TranslationException,
												ConnectionException,
                        						connector.security.SecurityException,
                        						MalformedRoutingException;
	String remoteInvoke(String service, String input)
										throws
												RemoteException,
												ConnectionException,
                        						connector.security.SecurityException,
                        						MalformedRoutingException;
	ConnectorClient onMessage(String service, String input)
										throws
												RemoteException,
												java.lang.Exception;
}
