/*
 * Tests LogClassBase through a subclass whose writeIN and writeOUT do nothing. It checks how
 * getType picks among NO, FILE, DB and MQ as destinations are set, and that the message strings
 * turn null into an empty string.
 */
package connector.log;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.sql.DataSource;

import org.junit.Test;

public class LogClassBaseTest
{
    static class Log extends LogClassBase
    {
        public LogReturn writeIN() { return null; }
        public LogReturn writeOUT(long time) { return null; }
    }

    @Test
    public void typeFollowsTheLastNonNullSetting()
    {
        Log log = new Log();
        assertEquals("NO", log.getType());
        log.setLogger("app.log");
        assertEquals("FILE", log.getType());
        // A null setting leaves the type as it was; it never clears a destination.
        log.setChannel(null);
        log.setQueue(null);
        log.setQmgr(null);
        log.setDataSource(null);
        log.setLogger(null);
        assertEquals("FILE", log.getType());
        log.setDataSource((DataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { DataSource.class }, (p, m, a) -> null));
        assertEquals("DB", log.getType());
        log.setQueue("Q1");
        assertEquals("MQ", log.getType());
        log.setLogger("app.log");
        // Host and port don't choose a type, so the logger set just before still wins.
        log.setHost("mqhost");
        log.setPort("1414");
        assertEquals("FILE", log.getType());
        log.setQmgr("QM1");
        assertEquals("MQ", log.getType());
        log.setLogger("app.log");
        // Channel selects MQ, as queue and queue manager do.
        log.setChannel("CH1");
        assertEquals("MQ", log.getType());
    }

    @Test
    public void messageStringsAreNeverNull()
    {
        Log log = new Log();
        log.setStringIN(null);
        log.setStringOUT(null);
        assertEquals("", log.getStringIN());
        assertEquals("", log.getStringOUT());
        log.setStringIN("in");
        assertEquals("in", log.getStringIN());
    }
}
