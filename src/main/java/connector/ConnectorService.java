/*
 * Remote EJB view combining EJBObject with the connector business methods.
 */
package connector;

import javax.ejb.EJBObject;

public interface ConnectorService extends EJBObject, ConnectorServiceBusiness
{

}
