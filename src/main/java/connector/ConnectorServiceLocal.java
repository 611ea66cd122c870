/*
 * Local EJB view combining EJBLocalObject with the local connector business methods.
 */
package connector;

import javax.ejb.EJBLocalObject;

public interface ConnectorServiceLocal extends EJBLocalObject, ConnectorServiceBusinessLocal
{

}
