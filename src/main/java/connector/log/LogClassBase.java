/*
 * Holds the configuration of one log target and leaves the actual writing to subclasses through
 * writeIN and writeOUT. The destination kind in type is not set directly by callers in most cases:
 * each MQ, database or file setter switches it when given a non-null value, so the last such
 * setter called decides it. The inbound and outbound text fields are kept non-null so that
 * subclasses can use them without null checks. An alternate instance can be linked in, and the
 * connector client is fixed once at construction.
 */
package connector.log;

import connector.ConnectorClient;

import javax.sql.DataSource;

abstract public class LogClassBase
{
    /**
     * Only stored and returned here, so any fallback to this alternate target is up to the
     * callers.
     */
    private LogClassBase logClassBaseAlt                    = null;

    /**
     * Has no setter, so it stays null when the no-argument constructor is used.
     */
    private ConnectorClient jdo		                        = null;         /* base class */
    private String level		                                = null;
    private String logger		                                = null;         /* path - name */
    private DataSource dataSource	                            = null;
    private String queue			                            = null;
    private String host			                                = null;
    private String qmgr			                                = null;
    private String port			                                = null;
    private String channel		                                = null;

    private int cnt		                                        = 0;
    private String service		                                = null;
    private String alt			                                = null;
    private String groupName                                    = null;

    /**
     * Example: setQueue("Q") followed by setLogger("f") leaves FILE; a later setDataSource(null)
     * leaves it unchanged, since null never switches the kind.
     */
    private String type                                         = "NO";         /* MQ/DB/FILE/NO */
    private String io						                    = "IO";         /* I or O or IO */

    /**
     * Starts empty and is never null, because the setters turn null into an empty string.
     */
    private String stringOUT					                =  "";
    private String stringIN						                =  "";

    /* error writing */
    private boolean error                                       = false;

    public String getStringIN()
    {
        return stringIN;
    }
    public void setStringIN(String stringIn)
    {
        // Null becomes "" so that concatenation never produces the text "null".
        stringIN = stringIn != null ? stringIn : "";
    }

    public String getStringOUT()
    {
        return stringOUT;
    }
    public void setStringOUT(String stringOut)
    {
        stringOUT = stringOut != null ? stringOut : "";
    }

    public String getGroupName()
    {
        return groupName;
    }
    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public String getService()
    {
        return service;
    }
    public void setService(String service)
    {
        this.service = service;
    }

    public String getAlt()
    {
        return alt;
    }
    public void setAlt(String alt)
    {
        this.alt = alt;
    }

    public int getCnt()
    {
        return cnt;
    }
    public void setCnt(int cnt)
    {
        this.cnt = cnt;
    }

    public String getChannel()
    {
        return channel;
    }
    public void setChannel(String channel)
    {
        // Channel, queue manager and queue all select MQ, so setting any one of them is enough to
        // switch the kind.
        if(channel!= null)
            type = "MQ";
        this.channel = channel;
    }

    public DataSource getDataSource()
    {
        return dataSource;
    }
    public void setDataSource(DataSource dataSource)
    {
        if(dataSource!= null)
            type = "DB";
        this.dataSource = dataSource;
    }

    public String getLogger()
    {
        return logger;
    }
    public void setLogger(String logger)
    {
        if(logger!= null)
            type = "FILE";
        this.logger = logger;
    }

    public String getHost()
    {
        return host;
    }
    public void setHost(String host)
    {
        this.host = host;
    }

    public String getLevel()
    {
        return level;
    }
    public void setLevel(String level)
    {
        this.level = level;
    }

    public String getPort()
    {
        return port;
    }
    public void setPort(String port)
    {
        this.port = port;
    }

    public String getQmgr()
    {
        return qmgr;
    }
    public void setQmgr(String qmgr)
    {
        if(qmgr!= null)
            type = "MQ";
        this.qmgr = qmgr;
    }

    public String getQueue()
    {
        return queue;
    }
    public void setQueue(String queue)
    {
        if(queue!= null)
            type = "MQ";
        this.queue = queue;
    }

    public ConnectorClient getJdoBase()
    {
        return jdo;
    }

    public String getType()
    {
        return type;
    }
    /**
     * Assigns the value unchecked and overrides the kind the other setters chose, but a later
     * non-null MQ, DB or FILE setter changes it again.
     */
    public void setType(String type)
    {
        this.type = type;
    }

    public String getIo()
    {
        return io;
    }
    public void setIo(String io)
    {
        this.io = io;
    }

    public boolean getError()
    {
        return error;
    }
    public void setError(boolean error)
    {
        this.error = error;
    }

    public LogClassBase getLogClassBaseAlt()
    {
        return logClassBaseAlt;
    }
    public void setLogClassBaseAlt(LogClassBase logClassBaseAlt)
    {
        this.logClassBaseAlt = logClassBaseAlt;
    }
    
    public LogClassBase()
    {
        super();
    }
    
    public LogClassBase(ConnectorClient jdo)
    {
        super();
        this.jdo = jdo;
    }

    /**
     * Subclasses write the inbound text to their destination and report the outcome in a
     * LogReturn.
     */
    abstract public LogReturn writeIN();

    /**
     * The time is passed in by the caller; its unit is not fixed by this class.
     */
    abstract public LogReturn writeOUT(long time);
    
    /**
     * Returns null for every exception and records nothing, so callers must accept a null result.
     */
    public LogReturn onError(Exception e)
    {
        //not implemented yet
        
        return(null);
    }
}
