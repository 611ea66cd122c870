package connector;

// ConnectorService "mappato" su CORBA.
public interface ConnectorServiceCorbaOperations 
{
  byte[] remoteInvoke (String service, byte[] input) throws connector.TranslationCorbaException, connector.ConnectionCorbaException;
} // interface ConnectorServiceCorbaOperations
