/*
 * Wraps a native object built from a configuration path. Each analyze overload passes the raw
 * pointer of either a single Sentence or a ListSentence together with its Java reference, and
 * returns nothing.
 */
package edu.upc.freeling;

public class UkbWrap {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected UkbWrap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(UkbWrap obj) {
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
        freelingJNI.delete_UkbWrap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public UkbWrap(String ukbcfg) {
    this(freelingJNI.new_UkbWrap(ukbcfg), true);
  }

  public void analyze(Sentence s) {
    freelingJNI.UkbWrap_analyze__SWIG_0(swigCPtr, this, Sentence.getCPtr(s), s);
  }

  /**
   * Java picks this overload over the Sentence one from the argument's static type.
   */
  public void analyze(ListSentence ls) {
    freelingJNI.UkbWrap_analyze__SWIG_1(swigCPtr, this, ListSentence.getCPtr(ls), ls);
  }

}
