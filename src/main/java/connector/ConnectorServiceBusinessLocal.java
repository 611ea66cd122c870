/*
 * Local counterpart of the business methods, used through the local EJB interface. No method
 * declares RemoteException, and the string form of remoteInvoke also declares
 * TranslationException.
 */
package connector;

public interface ConnectorServiceBusinessLocal  
{
	ConnectorClient remoteInvoke(String service, ConnectorClient input)
										throws
												TranslationException,
												ConnectionException,
                        						connector.security.SecurityException,
                        						MalformedRoutingException;
	String remoteInvoke(String service, String input)
										throws
												TranslationException,
												ConnectionException,
                        						connector.security.SecurityException,
                        						MalformedRoutingException;
	ConnectorClient onMessage(String service, String input)
										throws
												java.lang.Exception;
}
