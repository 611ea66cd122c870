/*
 * Tests ConnectorClient without a server. It checks the date and time-key helpers, and the checks
 * that invoke makes before it connects. The tests go through a Client subclass whose service name
 * is fixed in the constructor.
 */
package connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class ConnectorClientTest
{
    static class Client extends ConnectorClient
    {
        private final String service;
        Client(String service) { this.service = service; }
        public String getServiceName() { return service; }
    }

    @Test
    public void dateHelpersGiveTodayInTheirOrder()
    {
        LocalDate today = LocalDate.now();
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyyMMdd")), ConnectorClient.getDate_AAAAMMGG());
        assertEquals(today.format(DateTimeFormatter.ofPattern("ddMMyyyy")), ConnectorClient.getDate_GGMMAAAA());
        String key = ConnectorClient.getKey_HHMMSSmmm();
        // Hours 00–23, then minutes and seconds 00–59, then three more digits; for example,
        // 235959123 matches.
        assertTrue(key, key.matches("([01][0-9]|2[0-3])[0-5][0-9][0-5][0-9][0-9]{3}"));
    }

    @Test
    public void invokeWithoutServiceNameIsRefused() throws Exception
    {
        try
        {
            // A name made only of a blank is refused in the same way as a missing one.
            new Client(" ").invoke();
            fail();
        }
        catch (ConnectionException x)
        {
            assertEquals("Service Name not found", x.getMessage());
        }
    }

    @Test
    public void serverTypeSetOnTheObjectChoosesRmi() throws Exception
    {
        // Both properties are cleared so that the type can come only from setServerTypeValue and
        // no server name exists. The RMI path then fails on the missing name instead of
        // connecting.
        System.clearProperty("connector.server.type");
        System.clearProperty("connector.server.name");
        Client client = new Client("Echo");
        client.setServerTypeValue("rmi");
        try
        {
            client.invoke();
            fail();
        }
        catch (ConnectionException x)
        {
            assertEquals("Server Name not found", x.getMessage());
        }
    }
}
