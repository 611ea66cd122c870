/*
 * Wraps a TranslationCorbaException so CORBA streams can read and write it, handing marshalling
 * and type lookup to the helper class.
 */
package connector;

public final class TranslationCorbaExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public TranslationCorbaException value = null;

  public TranslationCorbaExceptionHolder()
  {
  }

  public TranslationCorbaExceptionHolder(TranslationCorbaException initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with a newly read instance rather than filling in the existing one.
   */
  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = TranslationCorbaExceptionHelper.read(i);
  }

  /**
   * Writes whatever value currently holds, including null if nothing was ever set.
   */
  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    TranslationCorbaExceptionHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return TranslationCorbaExceptionHelper.type();
  }

}
