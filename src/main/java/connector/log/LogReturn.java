/*
 * Carries the result of a log write as three parallel untyped lists: strings, parameters and
 * parameter numbers. Each list is null until a setter supplies it, and the getters return the
 * stored list itself, so changes made through a getter are seen by every holder of this object.
 */
package connector.log;

import java.util.ArrayList;

public class LogReturn
{
    /**
     * Raw ArrayList, so element types are neither checked nor kept in step with the other two
     * lists.
     */
    private ArrayList returnString = null;
    private ArrayList returnParameter = null;
    private ArrayList returnParameterNumbers = null;

    public ArrayList getReturnParameter() 
    {
        return returnParameter;
    }

    public void setReturnParameter(ArrayList returnParameter) 
    {
        this.returnParameter = returnParameter;
    }

    public ArrayList getReturnParameterNumbers() 
    {
        return returnParameterNumbers;
    }

    public void setReturnParameterNumbers(ArrayList returnParameterNumbers) 
    {
        this.returnParameterNumbers = returnParameterNumbers;
    }

    public ArrayList getReturnString() 
    {
        return returnString;
    }

    public void setReturnString(ArrayList returnString) 
    {
        this.returnString = returnString;
    }

}
