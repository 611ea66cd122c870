package connector;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ConnectorServiceLocalHome extends EJBLocalHome
{
 	/**
 	 * Istanzia la local dell' EJB e restituisce l' interfaccia verso di essa.<br>
	 * @return interface per la local dell' EJB.
	 * @throws javax.ejb.CreateException
	 */
	connector.ConnectorServiceLocal create()
							throws
								CreateException ;
}
