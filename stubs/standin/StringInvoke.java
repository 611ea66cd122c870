/*
 * Part of the stand-in connector server. An RMI proxy calls only methods declared in a Remote
 * interface, and ConnectorServiceBusiness is not one: this declares its remoteInvoke(String, String)
 * again, so that ConnectorServer, which lists it ahead of ConnectorService, answers it over RMI.
 */
package standin;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface StringInvoke extends Remote
{
	String remoteInvoke(String service, String input) throws RemoteException;
}
