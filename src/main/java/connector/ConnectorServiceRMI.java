/*
 * RMI remote interface of the connector server, looked up by name in the registry. ConnectorClient
 * calls remoteInvoke, remoteInvokeLOOP and remoteInvokeCICS; the LOOP and CICS variants also
 * declare TimeoutException.
 */
package connector;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ConnectorServiceRMI extends Remote 
{
	ConnectorClient remoteInvoke(String service, ConnectorClient input)
										throws
												RemoteException,
												TranslationException,
												ConnectionException,
                        						connector.security.SecurityException,
                        						MalformedRoutingException;
	ConnectorClient remoteInvokeLOOP(String service, ConnectorClient input)
										throws
												RemoteException,
												TranslationException,
												ConnectionException,
												TimeoutException;
	/**
	 * Besides the request, the CICS variant carries the gateway URL, server, login, program name,
	 * commarea size and timeout as separate arguments.
	 */
	ConnectorClient remoteInvokeCICS(String service, ConnectorClient input,
				String gwurl, String gwserver, String userlogin, String programname,
				int commareasize, int timeout)
										throws
												RemoteException,
												TranslationException,
												ConnectionException,
												TimeoutException,
												connector.security.SecurityException,
                        						MalformedRoutingException;
	
	ConnectorClient remoteInvokeAvus(String service, ConnectorClient input)
										throws
												RemoteException,
												TranslationException,
												ConnectionException,
                        						connector.security.SecurityException,
                        						MalformedRoutingException;	
}
