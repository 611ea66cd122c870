package connector;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import example.Greeting;
import standin.ConnectorServer;

public class CorbaInvokeTest
{
    static class NoTransformer extends ConnectorClient
    {
        public String getServiceName() { return "example.NoSuchService"; }
    }

    @BeforeClass
    public static void startServer() throws Exception
    {
        // Set before the server starts, so the client's ORB looks for its name service on port
        // 21050, where start binds it.
        System.setProperty("org.omg.CORBA.ORBInitialPort", "21050");
        ConnectorServer.start(21099, 21050);
        System.setProperty("connector.server.type", "corba");
        System.setProperty("connector.server.name", ConnectorServer.NAME);
    }

    @Test
    public void invokeBringsTheAnswerBackThroughTheTransformer() throws Exception
    {
        EjbLocalInvokeTest.assertInvokeAnswers(new Greeting());
    }

    @Test
    public void serviceWithoutTransformerArrivesAsTranslationException() throws Exception
    {
        try
        {
            new NoTransformer().invoke();
            fail();
        }
        catch (TranslationException x)
        {
            // The server finds no example.NoSuchService_Transformer, and the message comes back to
            // the caller as a TranslationException.
            assertTrue(x.getMessage(), x.getMessage().contains("example.NoSuchService_Transformer"));
        }
    }
}
