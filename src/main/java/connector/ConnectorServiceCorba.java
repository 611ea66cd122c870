package connector;

import org.omg.CORBA.portable.IDLEntity;

// ConnectorService "mappato" su CORBA.
public interface ConnectorServiceCorba extends ConnectorServiceCorbaOperations, org.omg.CORBA.Object, IDLEntity
{
} // interface ConnectorServiceCorba
