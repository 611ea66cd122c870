/*
 * Declares the contract for translating connector messages: setting up input and output (the
 * output with a reply destination), running the log, CRM, input, output and return steps, managing
 * a string buffer and transcoding flags, and calling a named service.
 */
package connector;

import java.util.TreeMap;

public interface Transformer
{
    public void initInput() throws TranslationException;
    public void initOutput(String replyDestination) throws TranslationException;

    public String logSequence() throws TranslationException;
    public String crmSequence() throws TranslationException;
    public void inputSequence() throws TranslationException;
    public void outputSequence() throws TranslationException;
    public void returnSequence(Object returnValue) throws TranslationException;

    public void resetBuffer();
    public void setBuffer(String buf);
    public String getBuffer();
    public String getBuffer(int i, int j);

    public void setInputTranscoding(boolean flag);
    public boolean getInputTranscoding();
    public void setOutputTranscoding(boolean flag);
    public boolean getOutputTranscoding();

    public String getMQQueueRoot();

    /**
     * classInfo is a raw TreeMap, so the compiler checks neither its key nor its value types;
     * failures surface as either declared exception.
     */
    public void callService(TreeMap classInfo, String serviceName) throws ConnectionException, TranslationException;

    public void setConversion(boolean flag);
} // Transformer
