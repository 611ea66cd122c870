package connector;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ConnectorServiceHome extends EJBHome
{
 	/**
 	 * Istanzia la remote dell' EJB e restituisce l' interfaccia verso di essa.<br>
	 * @return interface per la remote dell' EJB.
	 * @throws java.rmi.RemoteException  
	 * @throws javax.ejb.CreateException
	 */
	connector.ConnectorService create()
							throws
								RemoteException,
								CreateException ;
}
