/*
 * Holds a handle to a native analyzer. The public constructor builds one through freelingJNI from
 * two strings and owns it, and both analyze overloads pass this handle plus the argument's handle
 * to native code.
 */
package edu.upc.freeling;

public class Quantities {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected Quantities(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Quantities obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The owner flag is cleared before the free and the handle is zeroed after it, so a second call,
   * or a later finalize(), frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_Quantities(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public Quantities(String arg0, String arg1) {
    this(freelingJNI.new_Quantities(arg0, arg1), true);
  }
  
  public void analyze(Sentence arg0) {
    freelingJNI.Quantities_analyze__SWIG_0(swigCPtr, this, Sentence.getCPtr(arg0), arg0);
  }
  
  public void analyze(ListSentence arg0) {
    freelingJNI.Quantities_analyze__SWIG_1(swigCPtr, this, ListSentence.getCPtr(arg0), arg0);
  }
  
}
