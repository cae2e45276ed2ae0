/*
 * Holds a handle to a native object built from one string and owned by this wrapper. Each analyze
 * overload forwards this handle and the Sentence or ListSentence handle; delete() frees the native
 * side at most once.
 */
package edu.upc.freeling;

public class REMap {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected REMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * A null object maps to handle 0, so analyze(null) passes 0 to native code.
   */
  protected static long getCPtr(REMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_REMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public REMap(String arg0) {
    this(freelingJNI.new_REMap(arg0), true);
  }
  
  public void analyze(Sentence arg0) {
    freelingJNI.REMap_analyze__SWIG_0(swigCPtr, this, Sentence.getCPtr(arg0), arg0);
  }
  
  public void analyze(ListSentence arg0) {
    freelingJNI.REMap_analyze__SWIG_1(swigCPtr, this, ListSentence.getCPtr(arg0), arg0);
  }
  
}
