/*
 * Wraps a native tokenizer through JNI calls keyed by swigCPtr: it is created from a name,
 * tokenize turns a text buffer into a word list flagged as owning its pointer, and delete releases
 * the native object at most once, whether called directly or from finalize.
 */
package edu.upc.freeling;

public class Tokenizer {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Tokenizer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Tokenizer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        freelingJNI.delete_Tokenizer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Tokenizer(String name) {
    this(freelingJNI.new_Tokenizer(name), true);
  }

  public ListWord tokenize(String buffer) {
    return new ListWord(freelingJNI.Tokenizer_tokenize__SWIG_0(swigCPtr, this, buffer), true);
  }

  /**
   * Same as the one-argument form, but it also passes the raw pointer taken from ipos.
   */
  public ListWord tokenize(String buffer, SWIGTYPE_p_unsigned_long ipos) {
    return new ListWord(freelingJNI.Tokenizer_tokenize__SWIG_1(swigCPtr, this, buffer, SWIGTYPE_p_unsigned_long.getCPtr(ipos)), true);
  }

}
